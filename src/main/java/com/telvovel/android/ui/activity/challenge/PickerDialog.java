/*
 * Shows a bottom sheet with a title, a scrolling wheel of string values and a unit label, and
 * hands the chosen string to a listener. newInstance stores the title, unit, values and start
 * index in fields; initView fills the views from them and wires the two buttons. The wheel's value
 * serves as a position in values, so both the start index and the reported result index that list.
 */
package com.telvovel.android.ui.activity.challenge;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.telvovel.android.R;
import com.telvovel.android.ui.activity.base.BaseBottomSheetFragment;

import java.util.ArrayList;

public class PickerDialog extends BaseBottomSheetFragment {
    ImageView btnClose;
    TextView textTitle;
    NumberPickerView picker;
    TextView tvUnit;
    Button buttonPick;

    private String title;
    private String unit;
    private ArrayList<String> values;
    private Context context;
    private int defaultIndex;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValues(ArrayList<String> values) {
        this.values = values;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
    }

    /**
     * A negative defaultIndex is clamped to 0, so -1 opens on the first value; an index past the
     * end is passed on unchanged. values must be non-null, because initView converts it to an
     * array.
     */
    public static PickerDialog newInstance(Context context, String title, String unit, ArrayList<String> values,int defaultIndex) {
        PickerDialog fragment = new PickerDialog();
        fragment.setTitle(title);
        fragment.setUnit(unit);
        fragment.setValues(values);
        fragment.setContext(context);
        fragment.setDefaultIndex(defaultIndex<0?0:defaultIndex);
        return fragment;
    }

    @Override
    public void initView() {
        btnClose = getRootView().findViewById(R.id.btn_close);
        textTitle = getRootView().findViewById(R.id.text_title);
        picker = getRootView().findViewById(R.id.picker);
        tvUnit = getRootView().findViewById(R.id.tv_unit);
        buttonPick = getRootView().findViewById(R.id.button_pick);

        tvUnit.setText(unit);
        textTitle.setText(title);

        // The wheel itself is marked not clickable; a choice is confirmed only with buttonPick.
        picker.setClickable(false);
        // Replaces the displayed strings with values, after which the picker's value counts
        // positions in this array.
        picker.refreshByNewDisplayedValues(values.toArray(new String[0]));
        picker.setValue(defaultIndex);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        buttonPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; without one the dialog just closes. Example: values
                // ["5","10","15"] with the wheel at 1 reports "10".
                if (mOnDataSelectListener != null) {
                    mOnDataSelectListener.onDataSelect(values.get(picker.getValue()));
                }
                dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Set after construction through setOnDataSelectListener; called once per confirm tap with the
     * string at the wheel's position, never on close.
     */
    private OnDataSelectListener mOnDataSelectListener;
    public interface OnDataSelectListener{
        void onDataSelect(String value);
    }

    public void setOnDataSelectListener(OnDataSelectListener listener){
        mOnDataSelectListener = listener;
    }

    /**
     * The layout must contain btn_close, text_title, picker, tv_unit and button_pick, which
     * initView looks up by id.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.dialog_picker;
    }
}
