/*
 * Binds a run screen's views with ButterKnife, and makes each tap on the zoom control call anim on
 * one ExpandableAnimator built from the title bar and the detail layout. collapse and show animate
 * a view's height over 300 ms by rewriting its layout params on every frame. The two methods share
 * one height formula and differ only in the direction of the animated value: collapse shrinks
 * toward zero, show grows toward the measured height.
 */
package com.telvovel.android.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.telvovel.android.R;
import com.telvovel.android.util.ExpandableAnimator;
import com.telvovel.android.widget.TitleBarView;
import com.telvovel.slideview.SlidingLayout;
import com.socks.library.KLog;

public class Main3Activity extends AppCompatActivity {

    @BindView(R.id.SlidingLayout)
    SlidingLayout mSlidingLayout;
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.zoomcontrol)
    ImageView mZoomcontrol;
    @BindView(R.id.RunMileage)
    TextView mRunMileage;
    @BindView(R.id.Mileage)
    TextView mMoney;
    @BindView(R.id.finish_run)
    ImageButton mFinishRun;
    @BindView(R.id.map)
    MapView mMap;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.tvdistance)
    TextView mTvdistance;
    @BindView(R.id.layoutWalkingKM)
    LinearLayout mLayoutWalkingKM;
    @BindView(R.id.layoutDetail)
    LinearLayout mLayoutDetail;
    @BindView(R.id.stop)
    ImageButton mStop;
    @BindView(R.id.runmessage)
    LinearLayout mRunmessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        // Must run after setContentView so the bound ids resolve in the inflated layout; the
        // listener below reads mZoomcontrol, mTitlebar and mLayoutDetail.
        ButterKnife.bind(this);

        // Declared final so the click listener can capture it; the same animator instance serves
        // every click.
        final ExpandableAnimator expandableAnimator = new ExpandableAnimator(mTitlebar, mLayoutDetail);
        mZoomcontrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                expandableAnimator.anim();
            }
        });

    }

    /**
     * Starts from the view's current measured height, so the view must already have been measured.
     */
    private void collapse(final View v) {
        final int initialheight = v.getMeasuredHeight();
        ObjectAnimator objectAnimator = new ObjectAnimator();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1f).setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = v.getLayoutParams();
                // The value runs from 0 to 1, so the height shrinks from full to 0. For example,
                // initialheight 300 at value 0.25 gives 300 - 75 = 225.
                params.height = initialheight - (int) (initialheight * currentValue);
                Log.d("=====", initialheight - (int) (initialheight * currentValue) + "");
                // requestLayout makes the changed params.height take effect on the next layout
                // pass.
                v.requestLayout();

            }
        });
        valueAnimator.start();

    }

    /**
     * Measures the view first so its height is known before any frame runs.
     */
    public void show(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int initialheight = v.getMeasuredHeight();
        KLog.d("show", initialheight);
        // Runs the value from 1 to 0, the reverse of collapse, so the same height formula grows
        // the view.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0).setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = v.getLayoutParams();
                // At value 1 the height is 0; at 0.5 with initialheight 300 it is 150; at 0 it
                // reaches the full 300.
                params.height = initialheight - (int) (initialheight * currentValue);
                Log.d("=====", initialheight - (int) (initialheight * currentValue) + "");
                v.requestLayout();

            }
        });
        valueAnimator.start();
    }
}
