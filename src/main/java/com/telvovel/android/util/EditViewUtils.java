/*
 * Keeps an EditText to money amounts by rewriting its text after each change. A leading dot gets a
 * 0, extra leading zeros go, digits past two decimals are cut, and with max above 0 larger values
 * become max.
 */
package com.telvovel.android.util;

import android.text.Editable;
import android.text.InputType;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 金额输入框：最多两位小数，可选上限
 */
public class EditViewUtils {

    public static void setPricePoint(EditText editText) {
        // Passing max 0 turns the upper limit off.
        setPricePoint(editText, 0);
    }

    /**
     * @param max 大于 0 时，超过的输入改为 max
     */
    public static void setPricePoint(final EditText editText, final double max) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                String fixed = text;
                if (fixed.startsWith(".")) {
                    fixed = "0" + fixed;
                }
                // 去掉多余的前导 0，如 "05" -> "5"
                while (fixed.length() > 1 && fixed.startsWith("0") && fixed.charAt(1) != '.') {
                    fixed = fixed.substring(1);
                }
                int point = fixed.indexOf('.');
                // Example: "3.14159" has its point at 1 and 5 digits after it, so it becomes
                // substring(0, 4) = "3.14".
                if (point >= 0 && fixed.length() - point - 1 > 2) {
                    fixed = fixed.substring(0, point + 3);
                }
                if (max > 0 && !fixed.isEmpty() && Double.parseDouble(fixed) > max) {
                    // Example: max 50 formats as "50" and 12.5 as "12.5"; Locale.US keeps the dot
                    // as the separator.
                    fixed = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US)).format(max);
                }
                // setText triggers this watcher again; the comparison ends the loop, because the
                // second pass finds nothing to change.
                if (!fixed.equals(text)) {
                    editText.setText(fixed);
                    editText.setSelection(fixed.length());
                }
            }
        });
    }
}
