/*
 * Each constructor chains into the three-argument one, so every view gets the same condensed bold
 * typeface, applied on top of the default text view style.
 */
package com.telvovel.android.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 显示数字（里程、步数等）的 TextView，使用窄体粗字
 */
public class NumeralTextView extends AppCompatTextView {

    public NumeralTextView(Context context) {
        this(context, null);
    }

    public NumeralTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NumeralTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This is set after super, so it replaces any typeface that the style or XML attributes
        // chose.
        setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }
}
