/*
 * NumberPicker that gives its inner EditText a fixed text color and an 18 sp size whenever that
 * child is added. It also has a static helper that replaces the selection divider through
 * reflection.
 */
package com.telvovel.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.telvovel.android.R;

import java.lang.reflect.Field;

/**
 * 统一文字样式的 NumberPicker，并可设置选中框分割线的颜色
 */
public class MyNumberPicker extends NumberPicker {

    public MyNumberPicker(Context context) {
        super(context);
    }

    public MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Only EditText children are restyled; every other child added to the picker keeps its
        // defaults.
        if (child instanceof EditText) {
            EditText editText = (EditText) child;
            editText.setTextColor(Color.parseColor("#333333"));
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    /** 把分割线设成主题色；系统不支持时保持原样 */
    public static void setNumberPickerDividerColor(NumberPicker picker, Context context) {
        try {
            // Reaches into the platform NumberPicker's private mSelectionDivider field. Any
            // failure, such as the field missing or access being refused, is caught and printed,
            // and the picker keeps its existing divider.
            Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(picker, new ColorDrawable(ContextCompat.getColor(context, R.color.colorPrimary)));
            picker.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
