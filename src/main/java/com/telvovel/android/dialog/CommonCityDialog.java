/*
 * builder() creates the dialog from its layout and sets up a three-column grid. setAdapter then
 * fills the grid with a CityDetailAdapter over the given entities, and show() displays the dialog.
 * Both later calls depend on builder() having run.
 */
package com.telvovel.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.CityDetailAdapter;
import com.telvovel.android.entity.v3000.CityDetailEntity;

import java.util.List;

/**
 * A titled grid of names (the cities a user ran in, or their hobbies), closed by its button or a
 * tap outside.
 */
public class CommonCityDialog {

    private Activity mActivity;
    private String mTitle;
    private Dialog dialog;
    private RecyclerView recyclerView;

    public CommonCityDialog(Activity activity, String title) {
        mActivity = activity;
        mTitle = title;
    }

    public CommonCityDialog builder() {
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_common_city);
        dialog.setCanceledOnTouchOutside(true);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(mTitle);
        dialog.findViewById(R.id.btn_close).setOnClickListener(v -> dialog.dismiss());
        recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        // Three columns, so seven names fill two full rows and put one name on a third.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        return this;
    }

    public CommonCityDialog setAdapter(List<CityDetailEntity> list) {
        // Each call builds a new adapter over the given list, replacing any earlier one.
        recyclerView.setAdapter(new CityDetailAdapter(mActivity, list));
        return this;
    }

    public void show() {
        dialog.show();
    }
}
