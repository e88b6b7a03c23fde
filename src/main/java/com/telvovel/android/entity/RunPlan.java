package com.telvovel.android.entity;

import java.util.List;

/**
 * Numeric plan values are strings. The units are noted on each field.
 */
public class RunPlan extends Base {

	/** 跑步计划ID */
	public String PlanNum;
	/** 费用ID */
	public String ProjectId;
	/** 跑步总里程，单位：米 */
	public String Mileage;
	/** 每次需要跑步的时间，单位：秒 */
	public String RunTime;
	/** 一次性支付金额 */
	public String Money;
	/** 每日单位数目金额 */
	public String SingleMoney;
	/** 每日时间单位，单位：秒 */
	public String SingleTime;
	/** true:标示是一次性支付,false:标示分用支付 */
	public boolean Pay;
	/** 已完成多少里程,提供给UI显示 */
	public int Completed;
	/** 还剩多少里程,提供给UI显示 */
	public int LastNum;
	/** true:已完成，false:未完成 */
	public boolean Complete;
	/** 计划开始时间 */
	public int StartTime;
	/** 计划结束时间 */
	public long EndTime;
	/** 完成里程 */
	public int FinishNum;
	/**计划跑步的进度*/
	public List<SetData.Items> Items;
}
