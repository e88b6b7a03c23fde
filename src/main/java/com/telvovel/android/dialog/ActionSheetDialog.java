/*
 * builder() must run first, because it creates the dialog and the items container that every other
 * method uses. Items are appended in call order above the cancel row, and each is numbered by its
 * place at the moment it is added.
 */
package com.telvovel.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Sheet of choices at the bottom of the screen with a "取消" button under them. Build it with
 * builder(), add items, then show(). Tapping an item closes the sheet and reports the item's
 * 1-based position.
 */
public class ActionSheetDialog {

    /**
     * Only one color is defined; its value is an ARGB int passed straight to setTextColor.
     */
    public enum SheetItemColor {
        Blue(0xFF037BFF);

        final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout items;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The grey background shows through the 1-pixel gaps between rows and the 8dp gap above
        // cancel, which draws the dividers.
        root.setBackgroundColor(0xFFEEEEEE);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        root.addView(items);
        // Added after the items container, so cancel stays below every item added later.
        TextView cancel = addRow(root, "取消", 0xFF333333);
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = dp(8);
        cancel.setOnClickListener(v -> dialog.dismiss());

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Anchors the sheet to the bottom edge at full screen width and content height.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    private TextView addRow(LinearLayout parent, String text, int color) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        // One raw pixel, not dp, separates each row from the next.
        lp.bottomMargin = 1;
        parent.addView(row, lp);
        return row;
    }

    /**
     * Converts dp to pixels for this display and truncates: at density 2.0, dp(50) is 100 and
     * dp(8) is 16.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Numbered before the row is added, so the first item reports 1 and the third reports 3.
        final int which = items.getChildCount() + 1;
        addRow(items, text, color.color).setOnClickListener(v -> {
            // The sheet closes before the listener runs, and it still closes when the listener is
            // null.
            dialog.dismiss();
            if (listener != null)
                listener.onClick(which);
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
