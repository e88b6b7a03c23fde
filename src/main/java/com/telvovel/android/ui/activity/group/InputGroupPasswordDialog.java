/*
 * A popup that asks for a group password in one text field: the constructor inflates the layout
 * into the inherited conentView, finds the field, then runs the base initview(). Showing the popup
 * also raises the soft keyboard on that field.
 */
package com.telvovel.android.ui.activity.group;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.telvovel.android.R;
import com.telvovel.android.util.InputMethodUtils;
import com.telvovel.android.widget.pop.BasePopView;

/**
 * Input Group Password
 */

public class InputGroupPasswordDialog extends BasePopView{
    private Activity activity;
    private EditText editText;

    public InputGroupPasswordDialog(Activity activity){
        super(activity);

        this.activity = activity;

        conentView = View.inflate(activity, R.layout.dialog_input_group_password, null);
        editText = (EditText) conentView.findViewById(R.id.editText);

        initview();

        setAnimationStyle(R.style.PopBottomToTop);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();

        // Called after super.showPopupWindow(), so the keyboard targets a field that is already on
        // screen.
        InputMethodUtils.show(activity, editText);
    }

}
