/*
 * Provides a bottom-wheel picker dialog that lets the user choose one value from one of four fixed
 * lists: daily running distance, days between runs, total planned runs, or a start date. The lists
 * are built once in a static block and shared by every instance. newInstance stores the chosen
 * list type in the fragment arguments. onCreateView fills the wheel from the matching list and
 * applies any preselected value through setSelectioned. The wheel listener keeps currentItem in
 * step with the user's scrolling, and the confirm button passes that string to the sure listener.
 */
package com.telvovel.android.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.util.DateUtils;
import com.telvovel.android.widget.WheelView;
import com.socks.library.KLog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class CommonWheelSelectedDialog extends BaseWheelFragment {
    private static final String TAG = CommonWheelSelectedDialog.class.getSimpleName();
    /**
     * Each constant's constructor argument is ignored, so the numeric code comes only from
     * valueOf, which maps the constants onto the TYPE_ values below.
     */
    public enum Type {
        Mileage(0), PlanNum(2),SingleTime(1),Time(3);

        Type(int t) {
        }

        public static int valueOf(Type type) {
             switch (type) {
                case Mileage:
                    return 0;
                case SingleTime:
                    return 1;
                case PlanNum:
                    return 2;
                case Time:
                    return 3;
            }
            // Only reached if a constant is missing from the switch, and then it falls back to the
            // mileage code.
            return 0;
        }
    }
    private static final int TYPE_MILEAGE = 0;// 每天跑步量
    private static final int TYPE_SINGLETIME = 1;// 多久跑一次（天）
    private static final int TYPE_PLANNUM = 2;// 计划跑总次数
    private static final int TYPE_TIME= 3;// 开始时间

    private static final String[] mMileageArray;
    private static final String[] mPlanNumArray;
    private static final String[] mSingleTimeArray;
    private static final String[] mTimeArray;

    static {
        // Builds 168 distances in 0.25 km steps, so index 0 is "0.25", index 3 is "1.00" and index
        // 167 is 0.25 × 168 = "42.00".
        mMileageArray = new String[168];
        for (int i= 0; i <= 167;i++) {
             mMileageArray[i] = String.format("%.2f",0.25f * (i + 1));
        }
        mPlanNumArray = new String[30];
        for (int i= 1; i <= 30;i++) {
            mPlanNumArray[i-1] = String.valueOf(i);
        }

        mSingleTimeArray = new String[30];
        for (int i= 1; i <= 30;i++) {
            mSingleTimeArray[i-1] = String.valueOf(i);
        }
        // Holds 30 consecutive dates starting from the day the class was loaded, because this
        // block runs only once per class load.
        mTimeArray = new String[30];
        Calendar tody = Calendar.getInstance();
        for (int i= 1; i <= 30;i++) {
            mTimeArray[i-1] = DateUtils.formatDate(tody.getTimeInMillis());
            // The calendar is advanced after formatting, so the first entry is that day itself
            // rather than the next day.
            tody.add(Calendar.DAY_OF_MONTH,1);
        }

    }


    /**
     * Holds the string that the confirm button reports. It is seeded from the preselected value or
     * from the first list entry, then replaced on each wheel selection.
     */
    private String currentItem;

    private WheelView wheelView;

    public CommonWheelSelectedDialog() {

    }

    public static CommonWheelSelectedDialog newInstance(Context context,String selectioned,int type,Type mType) {
        CommonWheelSelectedDialog dialog = new CommonWheelSelectedDialog();
        dialog.mContext=context;
        // A null list type falls back to Mileage, which is converted to its int code before it is
        // stored in the arguments.
        dialog.setArguments(initArgs(selectioned,type,Type.valueOf(mType == null ? Type.Mileage : mType)));
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_wheel_selected, container,false);
        initDialogTitle(view);
        final TextView close = (TextView) view.findViewById(R.id.close);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        TextView conten = (TextView) view.findViewById(R.id.conten);
        wheelView = (WheelView) view.findViewById(R.id.wheel_view);
        // An offset of 2 is passed to the wheel view before any selection or items are set on it.
        wheelView.setOffset(2);

        // With a preselected value, currentItem comes from setSelectioned. Without one, each
        // branch below defaults it to index 0 of its list, which matches the wheel's selection of
        // 0.
        if (!TextUtils.isEmpty(mSelectioned)) {
            setSelectioned(mSelectioned);
        }else {
            wheelView.setSeletion(0);
        }

        if (mType == TYPE_SINGLETIME) {
            wheelView.setItems(Arrays.asList(getSingleTimeDatas()));
            if (TextUtils.isEmpty(mSelectioned)) {
                currentItem = mSingleTimeArray[0];
            }
            conten.setText("天");
            // The view named close is used here as the prompt label for the picker.
            close.setText("你多久跑一次");
        }
       else if (mType == TYPE_PLANNUM) {
            wheelView.setItems(Arrays.asList(getPlanNumDatas()));
            if (TextUtils.isEmpty(mSelectioned)) {
                currentItem = mPlanNumArray[0];
            }
            conten.setText("次");
            close.setText("计划跑");
        }else if (mType == TYPE_TIME){
            wheelView.setItems(Arrays.asList(getTimeDatas()));
            if (TextUtils.isEmpty(mSelectioned)) {
                currentItem = mTimeArray[0];
            }
            close.setText("开始时间");
            // Dates carry no unit, so the unit label is hidden for this type only.
            conten.setVisibility(View.GONE);
        }else if (mType == TYPE_MILEAGE) {
                wheelView.setItems(Arrays.asList(getMileageDatas()));
            if (TextUtils.isEmpty(mSelectioned)) {
                currentItem = mMileageArray[0];
            }
            close.setText("每1天跑步");
            conten.setText("公里");


        }

        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d(TAG, "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                currentItem = item;
            }
        });
        KLog.d("=====1",currentItem);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentItem is delivered even if the wheel was never scrolled, so the
                // preselected value or the default entry is returned.
                if (mSureListener != null) {
                    mSureListener.doSure(currentItem);
                }
                dismiss();
            }
        });
        return view;
    }

    @Override
    public int setStyleId() {
        return R.style.CustomDarkDialog;
    }

    @Override
    public void setSelectioned(String d) {
        if (TextUtils.isEmpty(d)) {
            return;
        }
        // currentItem is updated even when d is not found in the list. The wheel only moves on a
        // match, for example "1.00" moving it to index 3 for mileage.
        currentItem = d;
        if (mType == TYPE_MILEAGE) {
            List<String> currentDatas = Arrays.asList(mMileageArray);
            // indexOf matches exact strings, so a distance has to be formatted with two decimals,
            // like "2.50", to be found.
            int count = currentDatas.indexOf(d);
            if (count != -1) {
                wheelView.setSeletion(count);
            }
        }else if (mType == TYPE_PLANNUM) {
            List<String> currentDatas = Arrays.asList(mPlanNumArray);
            int count = currentDatas.indexOf(d);
            if (count != -1) {
                wheelView.setSeletion(count);
            }
        }else if (mType == TYPE_SINGLETIME) {
            List<String> currentDatas = Arrays.asList(mSingleTimeArray);
            int count = currentDatas.indexOf(d);
            if (count != -1) {
                wheelView.setSeletion(count);
            }
        }else if (mType == TYPE_TIME) {
            List<String> currentDatas = Arrays.asList(mTimeArray);
            int count = currentDatas.indexOf(d);
            if (count != -1) {
                wheelView.setSeletion(count);
            }
        }
    }

    /**
     * These getters return the shared static arrays themselves, so any change to an element would
     * affect every dialog of this class.
     */
    public static String[] getMileageDatas() {
        return mMileageArray;
    }
    public static String[] getPlanNumDatas() {
        return mPlanNumArray;
    }
    public static String[] getSingleTimeDatas() {
        return mSingleTimeArray;
    }
    public static String[] getTimeDatas() {
        return mTimeArray;
    }


}
