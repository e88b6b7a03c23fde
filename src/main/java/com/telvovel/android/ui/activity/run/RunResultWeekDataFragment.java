/*
 * Shows the totals of one run record, passed in the arguments under "mapData": steps, stride
 * length, calories, distance, duration and pace. onAttach reads the record, then initView formats
 * each value into its text view. getSpeedtime turns decimal minutes per km into a minutes'seconds"
 * string.
 */
package com.telvovel.android.ui.activity.run;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;

import com.telvovel.android.R;
import com.telvovel.android.entity.MapList;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.main.base.SimpleBaseFragment;
import com.telvovel.android.util.TimerTask;
import com.telvovel.android.widget.NumeralTextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RunResultWeekDataFragment extends SimpleBaseFragment {


    @BindView(R.id.steps)
    NumeralTextView steps;
    @BindView(R.id.calorie)
    NumeralTextView calorie;
    @BindView(R.id.stepLength)
    NumeralTextView stepLength;//步幅

    @BindView(R.id.tv_duration)
    NumeralTextView tv_duration;
    @BindView(R.id.tv_mileage)
    NumeralTextView tv_mileage;
    @BindView(R.id.tv_speed)
    NumeralTextView tv_speed;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Bundle bundle = getArguments();
        // The cast is unchecked, so the arguments must hold a MapList.DataBean under this key
        // before attach. initView depends on mapData being set.
        mapData = (MapList.DataBean) bundle.getSerializable("mapData");

    }

    private MapList.DataBean mapData;

    @Override
    protected int getContentView() {
        return R.layout.fragment_run_result_week_data;
    }


    @Override
    protected void initView() {
        getWeekCount();
    }

    private void getWeekCount() {


        //步幅=公里数x1000÷步数，以上的单位均为米。
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Stride is in metres, so 1.2 km over 1500 steps gives 1200 / 1500 = 0.80. Locale.US keeps
        // a dot as the decimal separator, so Double.valueOf can parse the string back below.
        String str = df.format(mapData.getMileage() * 1000 / mapData.getStep()).toString();


        // Strides above 1.6 m or below 0.1 m become "--". The infinity string is tested first, so
        // it never reaches Double.valueOf.
        if (!str.equals("∞") && Double.valueOf(str) > 1.6 || !str.equals("∞") && Double.valueOf(str) < 0.1) {
            str = "--";
        }

        stepLength.setText(mapData.getStep() == 0 ? "0" : "" + str);

        // Calories are estimated at 63 per km, so 2.00 km shows 126.00.
        calorie.setText("" + new DecimalFormat("0.00").format(mapData.getMileage() * 63));
        tv_mileage.setText("" + new DecimalFormat("0.00").format(mapData.getMileage()));
        tv_duration.setText(TimerTask.getFormatedTimeHMS(mapData.getUseTime()));

        tv_speed.setText("" + new DecimalFormat("0.00").format(mapData.getSpeed()));

        // "--" stays on screen unless the mileage check below replaces it.
        tv_speed.setText("--");

        if (mapData.getMileage() != 0) {
            // Pace in minutes per km; 99 s over 0.30 km gives 1.65/0.3 = 5.5, shown as 5'30".
            tv_speed.setText("" + getSpeedtime(((double) mapData.getUseTime() / 60) / mapData.getMileage()));
        }

        steps.setText("" + mapData.getStep());

    }

    /**
     * Keeps the whole minutes and turns the fraction into truncated seconds, padded to two digits.
     * For example, 6.25 gives m = 6, y = 0.25 and sText = 15, so the result is 6'15".
     */
    public String getSpeedtime(double timer) {

        if (timer == 0) {
            return "0'00\"";
        }
        int m = (int) timer;

        double y = 0.00;

        if (m > 0 && ((double) m > timer))
            y = (double) m - timer;

        if (m > 0 && ((double) m < timer))
            y = timer - (double) m;

        int sText = (int) (y * 60);
        if (sText == 0)
            return m + "'" + "00" + "\"";
        else if (sText < 10)
            return m + "'0" + sText + "\"";
        else
            return m + "'" + sText + "\"";
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }
}
