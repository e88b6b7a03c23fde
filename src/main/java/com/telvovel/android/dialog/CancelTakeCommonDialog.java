/*
 * Extends the built CommonDialog by inserting one EditText between the message and the buttons.
 * Each edit copies the full text into des, so a caller can read des once typing is done.
 */
package com.telvovel.android.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * CommonDialog with an input for the reason of cancelling an order; des always holds the text as
 * typed so far.
 */
public class CancelTakeCommonDialog extends CommonDialog {

    /**
     * Starts empty, is never null, and is not trimmed.
     */
    public String des = "";

    public CancelTakeCommonDialog(Context context) {
        super(context);
    }

    @Override
    public CancelTakeCommonDialog builder() {
        // The base layout must exist first, since the input is inserted into its body.
        super.builder();
        EditText input = new EditText(context);
        input.setHint("请输入取消原因");
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                des = s.toString();
            }
        });
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are 16dp on the left, top and right and none below, so the input sits directly
        // above the buttons.
        lp.setMargins(margin, margin, margin, 0);
        // Above the button row, which is the last child.
        body.addView(input, body.getChildCount() - 1, lp);
        return this;
    }
}
