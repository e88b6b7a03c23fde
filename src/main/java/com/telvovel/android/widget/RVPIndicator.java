/*
 * Tab strip for a ViewPager: one equal-width TextView per title, colored to mark the selected
 * page, plus a bar along the bottom drawn in dispatchDraw. setViewPager registers a page listener
 * that stores the current position and scroll offset for the bar and recolors the titles on
 * selection. Tab clicks call setCurrentItem. setTabItemTitles and setViewPager can be called in
 * either order, because both re-run highlight with the stored position.
 */
package com.telvovel.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovel.android.R;

import java.util.List;

/**
 * ViewPager 的标签栏：等分的标题，选中项变色，下方指示线随翻页滑动
 */
public class RVPIndicator extends LinearLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSelectedColor;
    private final int mNormalColor = Color.parseColor("#666666");
    private final float mLineHeight;
    private ViewPager mViewPager;
    private int mPosition;
    private float mOffset;

    public RVPIndicator(Context context) {
        this(context, null);
    }

    public RVPIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mSelectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
        mLineHeight = 2 * getResources().getDisplayMetrics().density;
        mPaint.setColor(mSelectedColor);
    }

    /** 按标题生成标签，点击切换到对应页 */
    public void setTabItemTitles(List<String> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            final int index = i;
            tab.setOnClickListener(v -> {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(index);
                }
            });
            // Zero width with weight 1 splits the strip evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        highlight(mPosition);
    }

    public void setViewPager(ViewPager viewPager, int position) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag, position is the left-hand page and positionOffset is the
                // fraction, from 0 to 1, moved toward the next page. Together they slide the bar.
                mPosition = position;
                mOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        });
        // The listener is attached before the jump, and mPosition and the highlight are also set
        // directly. This keeps the strip correct even when no callback fires, for example if the
        // page is already current.
        viewPager.setCurrentItem(position);
        mPosition = position;
        highlight(position);
    }

    /**
     * Casts every child to TextView, so only the tabs created in setTabItemTitles may be children
     * of this layout.
     */
    private void highlight(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? mSelectedColor : mNormalColor);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() == 0) {
            return;
        }
        float tabWidth = (float) getWidth() / getChildCount();
        // Example: 3 tabs across 900px are 300px each. At position 1 with offset 0.5, the bar
        // spans from 450 to 750.
        float left = (mPosition + mOffset) * tabWidth;
        canvas.drawRect(left, getHeight() - mLineHeight, left + tabWidth, getHeight(), mPaint);
    }
}
