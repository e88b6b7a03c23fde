/*
 * Callback for a long press on an adapter item, with a boolean result.
 */
package com.telvovel.android.widget.custom;

import android.view.View;
import android.widget.AdapterView;

public interface OnItemLongClickListener {
  boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);

}
