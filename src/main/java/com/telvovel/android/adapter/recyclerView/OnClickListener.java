/*
 * Callback receiving a clicked view, its index and its MapList.DataBean.
 */
package com.telvovel.android.adapter.recyclerView;

import android.view.View;

import com.telvovel.android.entity.MapList;

public interface OnClickListener {

    void onClick(View v, int index, MapList.DataBean item);
}
