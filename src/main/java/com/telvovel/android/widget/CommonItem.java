/*
 * Builds a settings-style row in code: an icon, a title that takes the remaining width, an
 * optional year-plan icon and progress text, an unread badge, and at the end either a detail text
 * or an arrow glyph. The title is read from android:text in the layout; everything else is set
 * through the public setters after inflation. setType switches which end view is visible, and the
 * constructor starts with the arrow.
 */
package com.telvovel.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovel.android.util.DensityUtils;

/**
 * 设置页式的一行：左侧图标和标题，右侧为箭头或说明文字，标题后可显示未读数
 */
public class CommonItem extends LinearLayout {

    /** 行的样式：右侧显示箭头（DetailImg）或说明文字（DetailTxt） */
    public enum Type {
        SummaryImgSummaryTxt_DetailImg, SummaryImgSummaryTxt_DetailTxt
    }

    private final ImageView mSummaryImg;
    private final TextView mSummaryText;
    private final TextView mMessCount;
    private final TextView mDetailText;
    private final TextView mDetailImg;
    /** Year-plan row: the plan's icon and progress, hidden until a plan is shown. */
    public final ImageView year_plan_icon;
    public final TextView year_plan_progress1;

    public CommonItem(Context context) {
        this(context, null);
    }

    public CommonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        setPadding(dp(16), 0, dp(16), 0);
        setClickable(true);

        mSummaryImg = new ImageView(context);
        LayoutParams imgParams = new LayoutParams(dp(24), dp(24));
        imgParams.rightMargin = dp(12);
        addView(mSummaryImg, imgParams);

        mSummaryText = text(context, 15, Color.parseColor("#333333"));
        // The title comes from the layout's android:text.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mSummaryText.setText(a.getText(0));
        a.recycle();
        // Width 0 with weight 1 lets the title take all spare space, pushing the later views to
        // the right edge.
        addView(mSummaryText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        year_plan_icon = new ImageView(context);
        year_plan_icon.setVisibility(GONE);
        addView(year_plan_icon, new LayoutParams(dp(24), dp(24)));
        year_plan_progress1 = text(context, 13, Color.parseColor("#999999"));
        year_plan_progress1.setVisibility(GONE);
        addView(year_plan_progress1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mMessCount = text(context, 11, Color.WHITE);
        mMessCount.setGravity(Gravity.CENTER);
        mMessCount.setMinWidth(dp(18));
        mMessCount.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        // A 9dp radius on an 18dp-high view rounds the ends fully, so one digit sits in a circle
        // and longer counts in a pill.
        badge.setCornerRadius(dp(9));
        mMessCount.setBackground(badge);
        mMessCount.setVisibility(GONE);
        addView(mMessCount, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(18)));

        mDetailText = text(context, 13, Color.parseColor("#999999"));
        LayoutParams detailParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        detailParams.leftMargin = dp(8);
        addView(mDetailText, detailParams);

        mDetailImg = text(context, 22, Color.parseColor("#999999"));
        mDetailImg.setText("›");
        // mDetailImg reuses detailParams, so both end views share the 8dp left margin and any
        // later change to that one object.
        addView(mDetailImg, detailParams);

        setType(Type.SummaryImgSummaryTxt_DetailImg);
    }

    private TextView text(Context context, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setSingleLine();
        return tv;
    }

    private int dp(float value) {
        return DensityUtils.dip2px(getContext(), value);
    }

    public void setType(Type type) {
        // Any value other than the DetailImg type, null included, shows the detail text.
        boolean detailImg = type == Type.SummaryImgSummaryTxt_DetailImg;
        mDetailImg.setVisibility(detailImg ? VISIBLE : GONE);
        mDetailText.setVisibility(detailImg ? GONE : VISIBLE);
    }

    public void setSummaryImg(int resId) {
        mSummaryImg.setImageResource(resId);
    }

    public void setSummaryText(CharSequence text) {
        mSummaryText.setText(text);
    }

    public void setDetailTextGone() {
        // Only hides the text; a later setType with the DetailTxt type shows it again.
        mDetailText.setVisibility(View.GONE);
    }

    /** 未读数，0 时隐藏 */
    public void setMess_count(int count) {
        // Zero or negative hides the badge; counts above 99 are capped, e.g. 150 shows "99+".
        mMessCount.setVisibility(count > 0 ? VISIBLE : GONE);
        mMessCount.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
