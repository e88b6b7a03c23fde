/*
 * builder() creates every view up front, hidden; the setters only fill in text and reveal views,
 * so builder() must run before any setter or show(). The buttons sit in one row with equal weight,
 * so only the visible ones share the width. Each button click first dismisses the dialog, then
 * runs a wrapper that calls the caller's listener only if one was given.
 */
package com.telvovel.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovel.android.R;

/**
 * Alert with a title, a message and up to three buttons (negative, middle, positive). Build it
 * with builder(), then chain the setters and call show(). A button shows only once it is set;
 * tapping one closes the dialog and then calls its listener, if any.
 */
public class CommonDialog {

    protected final Context context;
    /**
     * Created in builder(); null until then.
     */
    private Dialog dialog;
    /** Vertical content: title, message, then the button row last. */
    protected LinearLayout body;
    private TextView titleView;
    private TextView msgView;
    private TextView negativeBtn;
    private TextView middleBtn;
    private TextView positiveBtn;

    public CommonDialog(Context context) {
        this.context = context;
    }

    /**
     * Children are added in a fixed order: title, message, then the button row. Subclasses rely on
     * this order when inserting views before the last child.
     */
    public CommonDialog builder() {
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(Color.WHITE);
        titleView = addText(17, Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        msgView = addText(15, 0xFF333333);
        LinearLayout buttons = new LinearLayout(context);
        body.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        int primary = ContextCompat.getColor(context, R.color.colorPrimary);
        // Left to right, the row holds negative, middle and positive; the last two share the
        // primary color.
        negativeBtn = addButton(buttons, 0xFF666666);
        middleBtn = addButton(buttons, primary);
        positiveBtn = addButton(buttons, primary);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content is fixed at 280dp wide and as tall as its children.
        dialog.setContentView(body, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    private TextView addText(int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        // Top and side padding only, so the text lines stack with a 16dp gap above each.
        tv.setPadding(dp(20), dp(16), dp(20), 0);
        tv.setVisibility(View.GONE);
        body.addView(tv);
        return tv;
    }

    private TextView addButton(LinearLayout row, int color) {
        TextView btn = new TextView(context);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btn.setTextColor(color);
        btn.setGravity(Gravity.CENTER);
        btn.setVisibility(View.GONE);
        // Zero width with weight 1 splits the row evenly among the visible buttons. With two
        // shown, each takes half; a GONE button takes no space.
        row.addView(btn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return btn;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** An empty text leaves the default label. */
    private void setButton(TextView btn, String text, String defaultText, final View.OnClickListener action) {
        btn.setText(TextUtils.isEmpty(text) ? defaultText : text);
        btn.setVisibility(View.VISIBLE);
        // Dismissal comes first, so the listener runs with the dialog already closing. Calling a
        // setter twice replaces the earlier listener.
        btn.setOnClickListener(v -> {
            dialog.dismiss();
            action.onClick(v);
        });
    }

    /** An empty title hides the title line. */
    public CommonDialog setTitle(String title) {
        titleView.setText(title);
        // Null counts as empty here too, since TextUtils.isEmpty accepts null.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setContentMsg(String msg) {
        msgView.setText(msg);
        // Same rule as the title: a null or empty message hides its line.
        msgView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setPositiveBtn(String text, final OnPositiveListener listener) {
        // The listener is wrapped, so a null one still lets the button close the dialog.
        setButton(positiveBtn, text, "确定", v -> {
            if (listener != null)
                listener.onPositive(v);
        });
        return this;
    }

    public CommonDialog setNegativeBtn(String text, final OnNegativeListener listener) {
        setButton(negativeBtn, text, "取消", v -> {
            if (listener != null)
                listener.onNegative(v);
        });
        return this;
    }

    public CommonDialog setMiddleBtn(String text, final OnMiddleListener listener) {
        // The middle button also defaults to 确定, the same as the positive one.
        setButton(middleBtn, text, "确定", v -> {
            if (listener != null)
                listener.onMiddle(v);
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnPositiveListener {
        void onPositive(View view);
    }

    public interface OnNegativeListener {
        void onNegative(View view);
    }

    public interface OnMiddleListener {
        void onMiddle(View view);
    }
}
