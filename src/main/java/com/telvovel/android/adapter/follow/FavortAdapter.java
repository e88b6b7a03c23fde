/*
 * Shows the names of users who liked an item as a single row of views. setDatas installs the list,
 * and getCount and getItem read from it. getView inflates a row the first time and reuses it
 * afterwards through a ViewHolder stored in the view's tag. Each name shows itself in a short
 * toast when tapped, and the douhao view follows every name except the last.
 */
package com.telvovel.android.adapter.follow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telvovel.android.R;
import com.telvovel.android.entity.follow.FavortItem;
import com.telvovel.android.widget.custom.CustomAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞用户列表
 */
public class FavortAdapter extends CustomAdapter {
	private List<FavortItem> datas = new ArrayList<FavortItem>();
	private Context mContext;

	public FavortAdapter(Context context) {
		super();
		this.mContext = context;
	}

	/**
	 * A null argument empties the current list in place, so getCount returns 0. A non-null list is
	 * kept by reference, so the caller's later changes to it show through. No change notification
	 * is sent here.
	 */
	public void setDatas(List<FavortItem> datas) {
		if (datas==null){
			this.datas.clear();
		}else{
			this.datas = datas;
		}
	}

	public List<FavortItem> getDatas() {
		return datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A null convertView means there is no recycled row, so the layout is inflated and its
		// views are cached in the tag. Otherwise the cached holder is read back.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.im_item_dig, null);
			viewHolder.name = (TextView) convertView
					.findViewById(R.id.digName);
			viewHolder.douhao = (TextView) convertView
					.findViewById(R.id.douhao);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final String name = datas.get(position).getUser().getName();
		viewHolder.name.setText(name);

		//点击显示用户名
		viewHolder.name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Toast.makeText(mContext, name, Toast.LENGTH_SHORT).show();
			}
		});

		// With three names, positions 0 and 1 show douhao and position 2 hides it. A single name
		// never shows it. The else branch is needed because a recycled row may still be VISIBLE
		// from an earlier position.
		if (datas.size()>1&&position!=(datas.size()-1)){
			viewHolder.douhao.setVisibility(View.VISIBLE);
		}else{
			viewHolder.douhao.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		public TextView name;
		public TextView douhao;
	}
}
