/*
 * Callback for a tap on an adapter item, with parent, view, position and id.
 */
package com.telvovel.android.widget.custom;

import android.view.View;
import android.widget.AdapterView;

public interface OnItemClickListener {
    public void onItemClick(AdapterView<?> parent, View view, int position, long id);

}
