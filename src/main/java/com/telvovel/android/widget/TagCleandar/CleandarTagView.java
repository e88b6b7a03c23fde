/*
 * A collapsible month calendar that marks a challenge's start, end and finish days, one month per
 * swipe page. One of the two setDate overloads feeds a challenge bean to init, which parses its
 * dates into a CleandarEntity and the year_c, month_c and day_c fields. Each month page is a
 * MyGridView backed by a CalendarAdapter built from that entity and a month offset (jumpMonth).
 * The grids and adapters are appended in step to list and listAdapter and paged by VpAdapter in
 * the ViewPager. The header shows the selected page's year and month, and ten more months are
 * appended as the user nears the last page.
 */
package com.telvovel.android.widget.TagCleandar;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.entity.ChallengeDetailEntity;
import com.telvovel.android.entity.CircuseeChallengeDetailEntity;
import com.telvovel.android.entity.CleandarEntity;
import com.telvovel.android.entity.selectDay;
import com.telvovel.android.util.DensityUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CleandarTagView extends RelativeLayout implements View.OnClickListener {
    /**
     * Start date parsed by init; each init call overwrites these, and every month adapter is built
     * from them plus jumpMonth.
     */
    private int year_c = 0;
    private int month_c = 0;
    private int day_c = 0;
    private String currentDate = "";
    private CalendarAdapter calV = null;
    private TextView currentMonth;
    private ViewPager vp;
    private MyGridView gridView=null;
    private Activity context;
    /**
     * Only enterNextMonth changes this, one step per appended page, so after one setDate call the
     * page at index n carries offset n.
     */
    private int jumpMonth=0;      //每次滑动，增加或减去一个月,默认为0（即显示当前月）
    private int jumpYear=0;       //滑动跨越一年，则增加或者减去一年,默认为0(即当前年)
    private int position=0;
    private CleandarEntity cleandarEntity;
    private CalendarListener mCalendarListener;
    private TextView detail;
    private boolean is_show=false;
    private LinearLayout ly_cleandar;
    private String selectDate;
    private String endDate;
    /**
     * list and listAdapter grow together, so index n of each belongs to the same month;
     * addTextToTopTextView relies on this pairing.
     */
    ArrayList<MyGridView> list=new  ArrayList<MyGridView>();
    ArrayList<CalendarAdapter> listAdapter=new  ArrayList<CalendarAdapter>();
    public TextView challenge_cleandar_title;
    private VpAdapter vpAdapter;
    private ChallengeDetailEntity.DataBean dataBean;
    private CircuseeChallengeDetailEntity.DataBean CircuseeChallengeDetail;
    /**
     * Chooses which bean addData passes to enterNextMonth: true after the ChallengeDetailEntity
     * overload of setDate, false after the other one.
     */
    private boolean is_code;
    public CleandarTagView(Context context) {
        super(context);
        this.context = (Activity) context;
        initNavigation();

    }

    public CleandarTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = (Activity)context;
        initNavigation();
    }

    public CleandarTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = (Activity) context;
        initNavigation();
    }

    private ImageView tv_arrow;

    private void initNavigation() {
        // Inflates into this view, so the ids looked up below must exist in that layout.
        LayoutInflater.from(getContext()).inflate(R.layout.popup_calendar_view, this);
        currentMonth = (TextView) findViewById(R.id.currentMonth);
        tv_arrow = (ImageView) findViewById(R.id.tv_arrow);
        detail = (TextView) findViewById(R.id.detail);
        ly_cleandar = (LinearLayout) findViewById(R.id.ly_cleandar);
        challenge_cleandar_title= (TextView) findViewById(R.id.challenge_cleandar_title);
        vp= (ViewPager) findViewById(R.id.vp);
        tv_arrow.setOnClickListener((view)->{onExpan(); });
        detail.setOnClickListener((view)->{onExpan(); });
        // Setting false and then toggling leaves the panel expanded at first; 600 ms later, the
        // same length as the animation, it is forced true and toggled again, so it collapses.
        is_show=false;
        onExpan();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                is_show=true;
                onExpan();
            }
        },600);

    }


    public void onExpan() {
        is_show=!is_show;
        ly_cleandar.setVisibility(is_show?VISIBLE:GONE);
        tv_arrow.setImageDrawable(context.getResources().getDrawable(is_show? R.drawable.stop_btn: R.drawable.open_btn));
        // Height animates from 0 up to 330 dp when expanded or 70 dp when collapsed, with dip2px
        // converting to pixels; the view is hidden at once when collapsing, so the collapse
        // animation runs on a GONE view.
        ValueAnimator va=ValueAnimator.ofInt(0, DensityUtil.dip2px(context,is_show?330.0f:70.0f));
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The animated value is turned into an Integer by way of its string form.
                Integer animatedValue =  Integer.valueOf(valueAnimator.getAnimatedValue()+"");;
                //            得到刷新的高度
                //为布局设置动画效果
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ly_cleandar.getLayoutParams();
                layoutParams.height = animatedValue;
                ly_cleandar.setLayoutParams(layoutParams);
            }
        });
        va.setTarget(ly_cleandar);
        va.setDuration(600);
        va.start();
    }
    /**
     * Builds page 0 at offset 0, appends ten more months, attaches a new VpAdapter and shows page
     * 0's month in the header; each call also registers one more page listener.
     */
    public void setDate(ChallengeDetailEntity.DataBean dataBean) {
        is_code=true;
        this.dataBean = dataBean;
        init(dataBean);
        calV = new CalendarAdapter(getContext(), getContext().getResources(),jumpMonth,jumpYear,year_c,month_c,day_c,cleandarEntity);
        gridView = addGridView();
        gridView.setBackgroundColor(getResources().getColor(R.color.white));
        gridView.setAdapter(calV);
        listAdapter.add(calV);
        list.add(gridView);
        addData();
        vpAdapter= new VpAdapter(list);
        vp.setAdapter(vpAdapter);
        addTextToTopTextView(currentMonth,0);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Near the end, ten more months are appended: with 11 pages, selecting index 7
                // grows the list to 21, and the next top-up happens at index 17.
                if(position==list.size()-4)
                {
                    addData();
                    vpAdapter.notifyDataSetChanged();
                }
                addTextToTopTextView(currentMonth, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Same page setup as the other overload, but is_code is false, so later top-ups from addData
     * also read this bean.
     */
    public void setDate(CircuseeChallengeDetailEntity.DataBean date) {
        is_code=false;
        this.CircuseeChallengeDetail = date;
        init(CircuseeChallengeDetail);
        calV = new CalendarAdapter(getContext(), getContext().getResources(),jumpMonth,jumpYear,year_c,month_c,day_c,cleandarEntity);
        gridView = addGridView();
        gridView.setBackgroundColor(getResources().getColor(R.color.white));
        gridView.setAdapter(calV);
        listAdapter.add(calV);
        list.add(gridView);
        addData();
        vpAdapter= new VpAdapter(list);
        vp.setAdapter(vpAdapter);
        addTextToTopTextView(currentMonth,0);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(position==list.size()-4)
                {
                    addData();
                    vpAdapter.notifyDataSetChanged();
                }
                addTextToTopTextView(currentMonth, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    private void addData() {
        // Ten months are added per call, each built by the enterNextMonth overload that matches
        // the stored bean.
        for (int i = 0; i < 10; i++) {
            if(is_code){
                enterNextMonth(dataBean);
            }
            if(!is_code){
                enterNextMonth(CircuseeChallengeDetail);
            }

        }

    }
    private void init(ChallengeDetailEntity.DataBean dataBean) {
        // Parsing and then formatting with "yyyy-M-d" normalises the text: a start of "2019-05-03"
        // becomes "2019-5-3", which splits into 2019, 5 and 3. parse(String) ignores any text
        // after the date, so a trailing time part is dropped.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        try {
            currentDate = sdf.format(sdf.parse(dataBean.getStartTime()));
            endDate=sdf.format(sdf.parse(dataBean.getEndTime()));
            year_c = Integer.parseInt(currentDate.split("-")[0]);
            month_c = Integer.parseInt(currentDate.split("-")[1]);
            day_c = Integer.parseInt(currentDate.split("-")[2]);
            // A fresh entity is made on each call, so repeated init calls never pile up duplicate
            // finish days.
            cleandarEntity=new CleandarEntity();
            cleandarEntity.setStart_year(year_c);
            cleandarEntity.setStart_month(month_c);
            cleandarEntity.setStart_day(day_c);
            cleandarEntity.setEnd_year(Integer.parseInt(endDate.split("-")[0]));
            cleandarEntity.setEnd_month(Integer.parseInt(endDate.split("-")[1]));
            cleandarEntity.setEnd_day(Integer.parseInt(endDate.split("-")[2]));
            // Each finish time is normalised in the same way and stored as a selectDay that
            // CalendarAdapter can mark.
            for(ChallengeDetailEntity.DataBean.FinishsBean sd:dataBean.getFinishs()){
                String date=sdf.format(sdf.parse(sd.getFinishTime()));

                selectDay d=new selectDay();
                d.setYear(Integer.parseInt(date.split("-")[0]));
                d.setMonth(Integer.parseInt(date.split("-")[1]));
                d.setDay(Integer.parseInt(date.split("-")[2]));
                cleandarEntity.getList().add(d);
            }


        } catch (ParseException e) {
            // On a ParseException the trace is printed and the fields keep what was set before the
            // failing parse; if the start date fails, cleandarEntity stays as before, which is
            // null on the first call.
            e.printStackTrace();
        }
    }
    private void init(CircuseeChallengeDetailEntity.DataBean dataBean) {
        // Same parsing as the ChallengeDetailEntity overload, applied to the other bean type.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        try {
            currentDate = sdf.format(sdf.parse(dataBean.getStartTime()));
            endDate=sdf.format(sdf.parse(dataBean.getEndTime()));
            year_c = Integer.parseInt(currentDate.split("-")[0]);
            month_c = Integer.parseInt(currentDate.split("-")[1]);
            day_c = Integer.parseInt(currentDate.split("-")[2]);
            cleandarEntity=new CleandarEntity();
            cleandarEntity.setStart_year(year_c);
            cleandarEntity.setStart_month(month_c);
            cleandarEntity.setStart_day(day_c);
            cleandarEntity.setEnd_year(Integer.parseInt(endDate.split("-")[0]));
            cleandarEntity.setEnd_month(Integer.parseInt(endDate.split("-")[1]));
            cleandarEntity.setEnd_day(Integer.parseInt(endDate.split("-")[2]));
            for(CircuseeChallengeDetailEntity.DataBean.FinishsBean sd:dataBean.getFinishs()){
                String date=sdf.format(sdf.parse(sd.getFinishTime()));

                selectDay d=new selectDay();
                d.setYear(Integer.parseInt(date.split("-")[0]));
                d.setMonth(Integer.parseInt(date.split("-")[1]));
                d.setDay(Integer.parseInt(date.split("-")[2]));
                cleandarEntity.getList().add(d);
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }

    // 选择日期
    private void getLastDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());//从当前时间开始
        // Calendar.add rolls the year over, so an offset past December lands in the following
        // year.
        cal.add(Calendar.MONTH, position);//偏移 position 个月
        selectDate = sdf.format(cal.getTime());
    }
    private void enterNextMonth(ChallengeDetailEntity.DataBean dataBean) {
        // Re-running init gives each month's adapter its own CleandarEntity and resets year_c,
        // month_c and day_c to the start date before the adapter is built.
        init(dataBean);
        MyGridView gridView=addGridView();

        // Incremented before the adapter is built, so the first appended page has offset 1 and
        // directly follows page 0.
        jumpMonth++;    //下一个月
            CalendarAdapter calV2 = new CalendarAdapter(getContext(), getContext().getResources(),jumpMonth, jumpYear, year_c, month_c,day_c,cleandarEntity);
        gridView.setAdapter(calV2);
        list.add(gridView);
        listAdapter.add(calV2);
    }
    private void enterNextMonth(CircuseeChallengeDetailEntity.DataBean dataBean) {
        init(dataBean);
        MyGridView gridView=addGridView();

        jumpMonth++;    //下一个月
        CalendarAdapter calV2 = new CalendarAdapter(getContext(), getContext().getResources(),jumpMonth, jumpYear, year_c, month_c,day_c,cleandarEntity);
        gridView.setAdapter(calV2);
        list.add(gridView);
        listAdapter.add(calV2);
    }
    /**
     * Years longer than three characters are cut to their last two digits, so "2019" and month "5"
     * give "19年5月" and then a tab. position must be below listAdapter.size().
     */
    public void addTextToTopTextView(TextView view, int position) {
        view.setText(new StringBuffer()
                .append(listAdapter.get(position).getShowYear().length()>3? listAdapter
                        .get(position).getShowYear().substring(2,listAdapter.get(position).getShowYear().length()):listAdapter.get(position).getShowYear()).append("年")
                .append(listAdapter.get(position).getShowMonth()).append("月")
                .append("\t"));
    }

    /**
     * Builds a grid that is not yet attached, with seven columns, one per weekday. As a side
     * effect the gridView field always points at the grid built most recently.
     */
    private MyGridView addGridView() {
        android.widget.LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Display display = context.getWindowManager().getDefaultDisplay();
        int displayWidth = display.getWidth();
        int displayHeight = display.getHeight();
        int width = displayWidth;
        int height = displayHeight;
        gridView = new MyGridView(getContext());
        gridView.setNumColumns(7);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setColumnWidth(30);
        // Columns are 40 wide only on a display of exactly 720×1280 pixels; every other size keeps
        // 30.
        if (width == 720 && height == 1280) {
            gridView.setColumnWidth(40);
        }
        gridView.setGravity(Gravity.CENTER_VERTICAL);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setVerticalSpacing(15);
        gridView.setHorizontalSpacing(15);
        gridView.setLayoutParams(params);
        return gridView;

    }
    /**
     * Holds the same list object as the outer field, so grids appended by addData appear once
     * notifyDataSetChanged is called.
     */
    class VpAdapter extends PagerAdapter {
        private final ArrayList<MyGridView> list;
        public VpAdapter(ArrayList<MyGridView> list){
            this.list=list;
        }
        @Override
        public int getCount() {
            return list==null?0:list.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is the grid view itself, so matching a page is a plain
            // identity check.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A grid is added to the pager when its page is created and removed in destroyItem,
            // but it stays in list, so it can be added again later.
            container.addView(list.get(position));
            return list.get(position);
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
    /**
     * Turns a tapped cell into a yyyy-MM-dd string using calV, the adapter from setDate for the
     * first page, and passes it to the listener.
     */
    class GridViewOnItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
            calV.setSelectPosition(position);
            calV.notifyDataSetChanged();
            String showMonth = calV.getShowMonth();
            String numberDate = calV.getDateByClickItem(position);
            // Only the part before the first "." of the item's date text is kept as the day
            // number.
            String scheduleDay = new StringBuffer().append(numberDate.split("\\.")[0]).toString();

            // Month and day are padded to two digits: showYear "2019", month "5" and day "3" give
            // "2019-05-03".
            String month = Integer.valueOf(showMonth) < 10 ? String.format("0%s", showMonth) : showMonth;
            scheduleDay = Integer.valueOf(scheduleDay) < 10 ? String.format("0%s", scheduleDay) : scheduleDay;
            scheduleDay = String.format("%s-%s-%s", calV.getShowYear(), month, scheduleDay);


            if(mCalendarListener != null) {

                // Reported with type code 2; nothing is sent if no listener has been set.
                mCalendarListener.CalendarCallBack(2, scheduleDay);
            }

        }
    }
    public void setmCalendarListener(CalendarListener mCalendarListener) {
        this.mCalendarListener = mCalendarListener;
    }
    /**
     * Receives a type code and the selected date as a yyyy-MM-dd string.
     */
    public interface CalendarListener {

        public void CalendarCallBack(int type, String selectedDate);
    }

}
