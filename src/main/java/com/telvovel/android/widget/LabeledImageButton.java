/*
 * Image button that paints its content description as bold, centered text over the normal image.
 * Changing the description forces a redraw, and onDraw re-sizes and re-centers the text on every
 * pass.
 */
package com.telvovel.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * 图上写字的按钮：把 contentDescription 作为文字画在图片中央，没有图标的按钮也能看出是做什么的
 */
public class LabeledImageButton extends ImageButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabeledImageButton(Context context) {
        this(context, null);
    }

    public LabeledImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF212121);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void setContentDescription(CharSequence word) {
        super.setContentDescription(word);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (word == null || word.length() == 0) return;
        // 14sp，按钮太窄时缩小到放得下
        float size = 14 * getResources().getDisplayMetrics().scaledDensity;
        // The cap divides the width by the word length plus half a character. For example, a
        // 100px-wide button with a 4-character word caps the text at 100 / 4.5 ≈ 22px.
        paint.setTextSize(Math.min(size, getWidth() / (word.length() + 0.5f)));
        // ascent is negative, so subtracting the mean of ascent and descent puts the glyphs'
        // vertical middle at the view's center.
        float y = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2;
        canvas.drawText(word.toString(), getWidth() / 2f, y, paint);
    }
}
