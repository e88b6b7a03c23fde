// Stand-in for the NumberPickerView library: only the members this app calls.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/** Wheel of strings; the value is the index of the shown string. */
public class NumberPickerView extends NumberPicker {

    /**
     * The library's NumberPickerView is its own View that draws the wheel; this stub reuses
     * Android's NumberPicker instead.
     */
    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Values are only picked on the wheel, never typed.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Shows these strings, with values 0 to length - 1. */
    public void refreshByNewDisplayedValues(String[] values) {
        // The old strings are dropped first, as NumberPicker checks them against the new range.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
    }
}
