/*
 * Shows a swipeable pager of run plans passed in as a serialized list, keeps the title, mileage,
 * money and "step/total" text in sync with the selected page, and tells a listener whether the
 * chosen step is running now. The list goes from newInstance's arguments into onCreate, which
 * reverses it, and then into initView, which builds the adapter, fills in the first page and hooks
 * page changes. A location source feeds accuracy values into a four-level mapping. A change of
 * level is stepped through one level per second on a timer and posted through the handler to swap
 * the GPS icon. onDestroy stops the location source, the timer and any pending messages.
 */
package com.telvovel.android.ui.main.startrun;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvovel.android.R;
import com.telvovel.android.adapter.viewPager.RunPlanAdapter;
import com.telvovel.android.entity.SetData;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.service.BaseLocation;
import com.telvovel.android.ui.main.base.BaseFragment;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

public class RunPlanFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the plan list and onCreate reads it back.
     */
    public static final String DATA = "data";
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.Title)
    TextView mTitle;
    @BindView(R.id.indicator)
    CircleIndicator mIndicator;
    @BindView(R.id.ivleft)
    ImageView mIvleft;
    @BindView(R.id.ivright)
    ImageView mIvright;
    @BindView(R.id.Mileage)
    TextView mMoney;
    @BindView(R.id.SingleMoney)
    TextView mSingleMoney;
    @BindView(R.id.RunMileage)
    TextView mRunMileage;
    @BindView(R.id.contentview)
    View mContentview;
    @BindView(R.id.gps_status)
    ImageView gpsStatus;

    RunPlanAdapter mRunPlanAdapter;
    List<SetData.ItemsBean> Items;
    SpannableString mSpannableString;
    /**
     * Index of the page last shown, set in initView and again on every page change.
     */
    int position;
    OnPageSelectedListener mOnItemClickListener;
    /**
     * One timer shared by every GPS icon animation; once onDestroy cancels it, it can schedule
     * nothing more.
     */
    Timer timer = new Timer();
    BaseLocation mBaseLocation;
    /**
     * Accuracy that was last accepted as a change of level. It starts at 0, which maps to level 3,
     * so a first reading of 10 or less draws level 3 at once with no stepping.
     */
    private double preAccuracy = 0;
    private static final int UPDATE_GPS = 1;
    private static final int GPS_LEVEL_3 = 3;
    private static final int GPS_LEVEL_2 = 2;
    private static final int GPS_LEVEL_1 = 1;
    private static final int GPS_LEVEL_0 = 0;
    /**
     * Icon changes are sent here because startAnimation's TimerTask runs on the Timer's own
     * thread, not on the thread that created this handler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_GPS://GPS状态变化
                    setIconStatus(msg.arg1);
                    break;
            }
        }
    };


    @Override
    protected int getContentView() {
        return R.layout.fragment_run_plan;
    }

    @Override
    protected void initData() {
    }

    /**
     * The cast requires the list object to implement Serializable, otherwise it throws
     * ClassCastException.
     */
    public static RunPlanFragment newInstance(List<SetData.ItemsBean> mData) {
        Bundle args = new Bundle();
        args.putSerializable(DATA, (Serializable) mData);
        RunPlanFragment fragment = new RunPlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Items = (List<SetData.ItemsBean>) arguments.getSerializable(DATA);
        }
        // Reverses the list in place, so page 0 shows what was the last entry in the list given to
        // newInstance.
        Collections.reverse(Items);

    }

    /**
     * Picks the step of a plan to show: the first step whose EndTime is greater than longtime
     * divided by 1000. For example, with longtime / 1000 = 5000 and steps ending at 4000 and 6000,
     * it returns 1. It returns 0 when the plan has a single step or when every step has already
     * ended.
     */
    private int SelectPosition(SetData.ItemsBean Items) {
        KLog.d("====/", Items.longtime + "," + Items.Items.size());
        if(Items.Items.size() == 1){
            return 0;
        }
        for (int j = 0; j < Items.Items.size(); j++) {
            SetData.Items Itemsitem = Items.Items.get(j);
            if (Items.longtime / 1000 < Itemsitem.EndTime) {
                KLog.d("====/", Items.longtime + "," + Itemsitem.EndTime);
                return j;
            }
        }
        return 0;
    }

    /**
     * Always returns false, whatever plan is passed in.
     */
    private boolean IsRun(SetData.ItemsBean Items) {
        return false;
    }

    @Override
    protected void initView() {
        // Each location reading's accuracy is turned into a GPS icon level.
        mBaseLocation = new BaseLocation(getContext());
        mBaseLocation.setListener(location -> {
            Log.e("run", "精度：" + location);
            setGPSStatusLevel(location.getAccuracy());
        });
        mBaseLocation.start();
        // The first page's plan gives both the starting position and the step that is displayed.
        int Selected = position = SelectPosition(Items.get(0));
        SetData.Items mItems = Items.get(0).Items.get(SelectPosition(Items.get(0)));
        mTitle.setText(Items.get(0).Title);
        mMoney.setText(mItems.Mileage + "");
        mSingleMoney.setText(Items.get(0).SingleMoney);
        // Builds text such as "2/5". The span runs from the length of "2/" (2) to the length of
        // "2/5" (3), so only the total after the slash is drawn at 60% size.
        mSpannableString = new SpannableString((Selected + 1) + "/" + Items.get(0).PlanNum);
        mSpannableString.setSpan(new RelativeSizeSpan(0.6f), ((Selected + 1) + "/").length(), ((Selected + 1) + "/" + Items.get(0).PlanNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRunMileage.setText(mSpannableString);

        mRunPlanAdapter = new RunPlanAdapter(mViewpager, Items);
        mViewpager.setAdapter(mRunPlanAdapter);

        mIndicator.setViewPager(mViewpager);
        // With a single plan, both arrows are hidden; otherwise only the left arrow is hidden,
        // because page 0 is first.
        if (Items.size() == 1) {
            mIvright.setVisibility(View.GONE);
            mIvleft.setVisibility(View.GONE);
        } else {
            mIvleft.setVisibility(View.GONE);
        }

        // A step counts as running only when longtime / 1000 lies strictly between its StartTime
        // and EndTime and it is not complete. The listener must be set before initView runs, or it
        // misses this first report.
        if (mItems.StartTime < Items.get(0).longtime / 1000 && Items.get(0).longtime / 1000 < mItems.EndTime && !mItems.Complete ) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(0, true);
            }
        } else {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(0, false);
            }
        }
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Recomputes the displayed step for the newly selected plan and refreshes all
                // labels, the same way initView does for page 0.
                int selected = SelectPosition(Items.get(i));
                position = i;
                SetData.Items mItems = Items.get(i).Items.get(selected);
                KLog.d("====", SelectPosition(Items.get(i)));
                mTitle.setText(Items.get(i).Title);

                mMoney.setText(mItems.Mileage + "");
                mSingleMoney.setText(Items.get(i).SingleMoney);
                mSpannableString = new SpannableString((selected + 1) + "/" + Items.get(i).PlanNum);
                mSpannableString.setSpan(new RelativeSizeSpan(0.6f), ((selected + 1) + "/").length(), ((selected + 1) + "/" + Items.get(i).PlanNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mRunMileage.setText(mSpannableString);
                // Both arrows are shown first, then the left one is hidden on the first page and
                // the right one on the last, so a middle page keeps both.
                mIvleft.setVisibility(View.VISIBLE);
                mIvright.setVisibility(View.VISIBLE);
                if (mRunPlanAdapter.getCount() == 1) {
                    mIvleft.setVisibility(View.GONE);
                    mIvright.setVisibility(View.GONE);
                } else {
                    if (i == 0) {
                        mIvleft.setVisibility(View.GONE);
                    }
                    if (i == mRunPlanAdapter.getCount() - 1) {
                        mIvright.setVisibility(View.GONE);
                    }
                }
                KLog.d("====666", i + "," + selected);
                // The running check compares the selected step's times against the first plan's
                // longtime, not that of page i.
                if (mItems.StartTime < Items.get(0).longtime / 1000 && Items.get(0).longtime / 1000 < mItems.EndTime && !mItems.Complete  ) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(i, true);
                        KLog.d("====0.0.0.", i);
                    }
                } else {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(i, false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Passes touches on the content area to the pager, so swiping there also turns pages.
        mContentview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mViewpager.dispatchTouchEvent(event);
            }
        });


    }


    /**
     * 设置gps状态图标
     *
     * @param accuracy 精度
     */
    private void setGPSStatusLevel(double accuracy) {
        // Compares against the last accepted accuracy, not the previous reading.
        setGPSStatusLevel(preAccuracy, accuracy);
    }

    /**
     * 比较两个glevel到指定高亮的图标
     */
    private void setGPSStatusLevel(double preAccuracy, double accuracy) {
        // When the level is unchanged, the icon is redrawn directly. Otherwise every level in
        // between is stepped through, and the new accuracy becomes the baseline for the next
        // reading.
        int level = getLevel(accuracy);
        int prelevel = getLevel(preAccuracy);
        if (level == prelevel) {
            setIconStatus(level);
        } else {
            //一次显示一个
            setGPSAnimation(prelevel, level);
            this.preAccuracy = accuracy;
        }
    }

    /**
     * 定时设置gps图标状态
     */
    private void setGPSAnimation(int from, int to) {
        // Builds an inclusive run of levels: from 0 to 3 gives [0,1,2,3], and from 3 to 1 gives
        // [3,2,1].
        ArrayList<Integer> data = new ArrayList<>();
        if (from < to) {
            for (int i = from; i <= to; i++) {
                data.add(i);
            }
        } else {
            for (int i = from; i >= to; i--) {
                data.add(i);
            }
        }
        startAnimation(data);
    }

    private void startAnimation(ArrayList<Integer> list) {
        // Fires at once and then every 1000 ms, each time sending the head of the list and
        // removing it, and cancels itself when the list is empty. For example, [0,1,2,3] finishes
        // after about three seconds. If the level changes again before a run ends, a second run
        // can overlap it on the same timer.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                final Message msg = new Message();
                msg.arg1 = list.get(0);
                msg.what = UPDATE_GPS;
                handler.sendMessage(msg);
                list.remove(0);
                if (list.size() <= 0) {
                    cancel();
                }
            }
        }, 0, 1000);
    }

    /**
     * 根据等级设置gps图标
     */
    private void setIconStatus(int level) {
        // Any level outside 0 to 3 leaves the icon as it is.
        switch (level) {
            case GPS_LEVEL_0:
                gpsStatus.setImageResource(R.drawable.gps0);
                break;
            case GPS_LEVEL_1:
                gpsStatus.setImageResource(R.drawable.gps1);
                break;
            case GPS_LEVEL_2:
                gpsStatus.setImageResource(R.drawable.gps2);
                break;
            case GPS_LEVEL_3:
                gpsStatus.setImageResource(R.drawable.gps3);
                break;
        }
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stops location updates and the timer before clearing queued messages, so no further icon
        // changes arrive after destruction.
        mBaseLocation.destroy();
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }

    public void setOnItemClickListener(OnPageSelectedListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    /**
     * Receives the page index and whether that page's chosen step is running now.
     */
    public interface OnPageSelectedListener {
        void onClick(int position, Boolean IsRun);
    }


    /**
     * A smaller accuracy value gives a higher level: 10 or less gives 3, above 10 up to 20 gives
     * 2, above 20 up to 30 gives 1, and anything higher gives 0. For example, 15 gives 2 and 31
     * gives 0.
     */
    private int getLevel(double accuracy) {
        if (accuracy <= 10) {
            return GPS_LEVEL_3;
        } else if (10 < accuracy && accuracy <= 20) {
            return GPS_LEVEL_2;
        } else if (20 < accuracy && accuracy <= 30) {
            return GPS_LEVEL_1;
        } else {
            return GPS_LEVEL_0;
        }
    }
}
