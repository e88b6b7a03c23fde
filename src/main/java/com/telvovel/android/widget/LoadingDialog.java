/*
 * Dialog whose content is built entirely in code: a vertical, centered box holding an
 * indeterminate ProgressBar above a white message. It uses the R.style.CustomDarkDialog theme and
 * shows the text passed to the constructor.
 */
package com.telvovel.android.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvovel.android.R;

/**
 * Small dark box with a spinner and a text, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity, String text) {
        super(activity, R.style.CustomDarkDialog);
        // Converts 20 dp to pixels with the activity's display metrics. The result pads all four
        // sides of the box, and half of it separates the message from the spinner.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, activity.getResources().getDisplayMetrics());
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xCC000000);
        box.addView(new ProgressBar(activity));
        TextView message = new TextView(activity);
        message.setText(text);
        message.setTextColor(Color.WHITE);
        message.setPadding(0, pad / 2, 0, 0);
        box.addView(message);
        setContentView(box);
    }
}
