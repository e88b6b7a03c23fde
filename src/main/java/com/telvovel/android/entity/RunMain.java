package com.telvovel.android.entity;

import com.telvovel.android.entity.run.RunRecord;
import com.orm.SugarRecord;

import java.util.List;

/**
 * Stored with SugarRecord. It groups run records under an item ID and an update ID.
 */
public class RunMain extends SugarRecord{

	/** 项目ID */
	public int mItemId;

	/** 更新ID */
	public int updateId;
	
	/** 跑步记录列表 */
	public List<RunRecord> mRecocdList;

	/**
	 * No-argument constructor kept for the ORM to build rows.
	 */
	public RunMain() {
	}
	
	/**
	 * 
	 * @param mItemId 项目ID
	 * @param updateId 更新ID
	 * @param list 跑步记录列表
	 */
	public RunMain(int mItemId,int updateId, List<RunRecord> list) {
		super();
		this.mItemId = mItemId;
		this.updateId = updateId;
		this.mRecocdList=list;
	}
	
}
