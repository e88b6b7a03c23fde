/*
 * Vertical pair of a text field at least three lines tall and a counter right-aligned under it,
 * showing the current length against the 30-character limit.
 */
package com.telvovel.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovel.android.util.MyTextWatcher;

/**
 * 带字数统计的多行输入框，如 “12/30”
 */
public class CountEditText extends LinearLayout {

    private static final int MAX_LENGTH = 30;

    private final EditText mEditText;
    private final TextView mCount;

    public CountEditText(Context context) {
        this(context, null);
    }

    public CountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mEditText = new AppCompatEditText(context);
        mEditText.setGravity(Gravity.TOP | Gravity.START);
        mEditText.setMinLines(3);
        // LengthFilter drops input past 30 chars, including text passed to setText, so the counter
        // never goes beyond 30/30.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mCount = new TextView(context);
        mCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mCount.setTextColor(Color.parseColor("#999999"));
        LayoutParams countParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countParams.gravity = Gravity.END;
        addView(mCount, countParams);

        // The watcher fires on every change, typed or set, keeping the counter in step with the
        // text.
        mEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        // Called once here so the counter reads 0/30 before any typing.
        updateCount();
    }

    private void updateCount() {
        // length() counts UTF-16 chars, so an emoji can count as 2.
        mCount.setText(mEditText.length() + "/" + MAX_LENGTH);
    }

    public void setValues(String values) {
        mEditText.setText(values);
        // Moves the cursor to the end of the text as the filter left it.
        mEditText.setSelection(mEditText.length());
    }

    public String getValues() {
        return mEditText.getText().toString();
    }
}
