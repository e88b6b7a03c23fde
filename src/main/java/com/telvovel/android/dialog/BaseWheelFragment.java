/*
 * Subclasses are created with arguments from initArgs and supply a dialog theme through
 * setStyleId. onCreate applies that theme and reads the preselected value and the wheel type back
 * from the arguments. mSureListener holds the callback a caller sets for the chosen value.
 */
package com.telvovel.android.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 底部滚轮选择框的基类：参数（已选值、类型）和确定回调
 */
public abstract class BaseWheelFragment extends DialogFragment {
    private static final String KEY_SELECTIONED = "selectioned";
    private static final String KEY_TYPE = "type";
    private static final String KEY_WHEEL_TYPE = "wheelType";

    protected Context mContext;
    /** 打开时已选的值，可为空 */
    protected String mSelectioned;
    /** 滚轮里放哪种数据 */
    protected int mType;
    protected SureListener mSureListener;

    /** type 原样留在参数里给调用方区分，wheelType 决定滚轮的数据 */
    protected static Bundle initArgs(String selectioned, int type, int wheelType) {
        Bundle args = new Bundle();
        args.putString(KEY_SELECTIONED, selectioned);
        args.putInt(KEY_TYPE, type);
        args.putInt(KEY_WHEEL_TYPE, wheelType);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is created, for the subclass theme to
        // apply.
        setStyle(STYLE_NO_TITLE, setStyleId());
        mSelectioned = getArguments().getString(KEY_SELECTIONED);
        // mType comes from the wheelType argument, not from type. A Bundle missing that key yields
        // 0, and the arguments must already have been set.
        mType = getArguments().getInt(KEY_WHEEL_TYPE);
    }

    /** 去掉窗口标题，贴在屏幕底部铺满宽度 */
    protected void initDialogTitle(View view) {
        // Needs the dialog to exist, so call it once the view is created, not in onCreate.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setSureListener(SureListener listener) {
        mSureListener = listener;
    }

    public abstract int setStyleId();

    /** 把滚轮转到给定的值 */
    public abstract void setSelectioned(String selectioned);

    public interface SureListener {
        void doSure(String selected);
    }
}
