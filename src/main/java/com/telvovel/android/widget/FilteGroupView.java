/*
 * Shows a bar of three filter headers that each open a shared drop-down list over a shade view,
 * and reports the chosen row to a registered listener. A header tap goes through onClick to
 * showDialog, which highlights that header, fills the RecyclerView with a new adapter for the
 * matching string array and shows the shade. Picking a row hides the list and shade, stores the
 * row as that header's selected index, rewrites the header text and calls FilteOnclickListener
 * with the type and a mapped value. The three arrays are loaded once in init, and the selected
 * indexes live in fields, so reopening a list passes back the last choice.
 */
package com.telvovel.android.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.FilteGroupListAdapter;

public class FilteGroupView extends LinearLayout implements View.OnClickListener {
    View inflate;
    private LinearLayout prent;
    private Context mContext;
    private TextView SomeDay;
    private TextView CountDay;
    private TextView DailyMileage;
    private RelativeLayout SomeDays;
    private RelativeLayout CountDays;
    private RelativeLayout DailyMileages;
    /**
     * Row labels for the three lists, loaded from string-array resources by initFilteListData;
     * types 0, 1 and 2 use these in that order.
     */
    private String[] some_day_list;
    private String[] count_day_list;
    private String[] daily_mileage_list;
    public RecyclerView filteData;
    /**
     * Last chosen row for each list, handed to the adapter whenever that list reopens; -1 means
     * nothing has been picked since the view was built.
     */
    private int some_day_index = -1;
    private int count_day_index = -1;
    private int daily_mileage_index = -1;
    /**
     * Receives selections; while it is null, row taps are ignored and the list stays open.
     */
    private FilteOnclickListener filteOnclickListener;
    private View view;
    private View view1;
    private View shade;
    private int select_Type = -1;

    public FilteGroupView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public void setSelect_Type(int select_Type) {
        this.select_Type = select_Type;
    }

    /**
     * Every constructor calls init(), which inflates the children and sets their listeners.
     */
    public FilteGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public FilteGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    public void init() {
        // Inflating with this view as root attaches the layout's children to it and returns this
        // view itself, so the findViewById calls below search the inflated children.
        inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_filte_group_view, this);
        shade = (View) findViewById(R.id.shade);
        SomeDay = (TextView) findViewById(R.id.Some_day);
        CountDay = (TextView) findViewById(R.id.Count_day);
        DailyMileage = (TextView) findViewById(R.id.Daily_mileage);
        SomeDays = (RelativeLayout) findViewById(R.id.Some_days);
        CountDays = (RelativeLayout) findViewById(R.id.Count_days);
        DailyMileages = (RelativeLayout) findViewById(R.id.Daily_mileages);
        prent = (LinearLayout) findViewById(R.id.prent);
        // Only these three headers map to a list type in onClick.
        SomeDays.setOnClickListener(this);
        CountDays.setOnClickListener(this);
        DailyMileages.setOnClickListener(this);

        inflate.setOnClickListener(this);


        filteData = (RecyclerView) findViewById(R.id.filte_data);

        // Loaded here so the arrays exist before any header can be tapped.
        initFilteListData();
        // Tapping the shade closes the list without a choice, leaving the indexes, header text and
        // header highlight as they were.
        shade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filteData.setVisibility(GONE);
                shade.setVisibility(GONE);
            }
        });

    }

    /**
     * 初始化弹出框内数据
     */

    private void initListData(final int type) {
        // Only showDialog calls this, with type 0, 1 or 2 from onClick, so one of the cases always
        // fills adapters. The cast needs the view to sit in an Activity context.
        FilteGroupListAdapter adapters = null;
        switch (type) {
            case 0:
                adapters = new FilteGroupListAdapter((Activity) mContext, some_day_list, some_day_index);
                break;
            case 1:
                adapters = new FilteGroupListAdapter((Activity) mContext, count_day_list, count_day_index);
                break;
            case 2:
                adapters = new FilteGroupListAdapter((Activity) mContext, daily_mileage_list, daily_mileage_index);
                break;
            default:
                break;
        }

        AnimationSet set = new AnimationSet(false);
        Animation animation = new AlphaAnimation(0, 1);//第一个参数 透明度开始，第二个参数 透明度结束
        animation.setDuration(30);
        set.addAnimation(animation);
        // A delay of 1 offsets each row by one full animation length, so with 30 ms the rows fade
        // in one after another: row 0 starts at 0 ms, row 2 at 60 ms.
        LayoutAnimationController controller = new LayoutAnimationController(set, 1);
        filteData.setLayoutAnimation(controller);
        // A new layout manager and adapter are set on every opening, so the list is rebuilt from
        // the current array and stored index each time.
        filteData.setLayoutManager(new LinearLayoutManager(mContext));
        filteData.setAdapter(adapters);
        filteData.setVisibility(VISIBLE);
        adapters.setOnItemClickListener(new FilteGroupListAdapter.setOnItemClickListener() {
            @Override
            public void OnItemListener(int position) {
                // Without a listener nothing below runs: the list and shade stay visible and the
                // choice is not stored.
                if (null == filteOnclickListener) {
                    return;
                }

                filteData.setVisibility(GONE);
                shade.setVisibility(GONE);
                // A position of -1 puts all three headers back to black text with plain arrows.
                if (position == -1) {
                    initTitleColor();
                }
                switch (type) {
                    case 0:
                        some_day_index = position;
                        String str = "";
                        // Row 0 restores the header's fixed default title instead of showing the
                        // array entry.
                        if (position == 0) {
                            str = "开跑日";
                        } else {
                            str = some_day_list[position];
                        }

                        SomeDay.setText(str);
                        // Rows 0 and below report 0; every other row reports its own position.
                        filteOnclickListener.setFilteOnclickListener(type, position < 1 ? 0 : position);
                        break;
                    case 1:
                        // Unlike the other two types, this reports before storing the index and
                        // text, and shifts positive rows by two: row 1 reports 3, row 4 reports 6,
                        // while row 0 and below report 0.
                        filteOnclickListener.setFilteOnclickListener(type, position > 0 ? position + 2 : 0);

                        count_day_index = position;
                        String str1 = "";
                        if (position == 0) {
                            str1 = "每周跑几天";
                        } else {
                            str1 = count_day_list[position];
                        }
                        CountDay.setText(str1);
                        break;
                    case 2:
                        daily_mileage_index = position;
                        String str2 = "";
                        if (position == 0) {
                            str2 = "每天里程";
                        } else {
                            str2 = daily_mileage_list[position];
                        }
                        DailyMileage.setText(str2);
                        // Same mapping as type 0: row 0 and below report 0, other rows their own
                        // position.
                        filteOnclickListener.setFilteOnclickListener(type, position < 1 ? 0 : position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Drops any header highlight that initTextColor set.
     */
    private void initTitleColor() {
        SomeDay.setTextColor(getResources().getColor(R.color.filte_black));
        CountDay.setTextColor(getResources().getColor(R.color.filte_black));
        DailyMileage.setTextColor(getResources().getColor(R.color.filte_black));

        SomeDay.setCompoundDrawables(null, null, getDrawable(R.drawable.downarrow), null);
        CountDay.setCompoundDrawables(null, null, getDrawable(R.drawable.downarrow), null);
        DailyMileage.setCompoundDrawables(null, null, getDrawable(R.drawable.downarrow), null);
    }


    /**
     * 弹出框数据
     */

    private void initFilteListData() {
        // Array order must match the adapter rows, since a chosen position indexes straight into
        // these arrays for the header text.
        some_day_list = getResources().getStringArray(R.array.Some_Day_list);
        count_day_list = getResources().getStringArray(R.array.Count_day_list);
        daily_mileage_list = getResources().getStringArray(R.array.Daily_mileage_list);
    }

    @Override
    public void onClick(View view) {

        // Header ids map to list types 0, 1 and 2; other views, including this view itself, match
        // no case and do nothing.
        switch (view.getId()) {
            case R.id.Some_days:
                showDialog(0);
                break;
            case R.id.Count_days:
                showDialog(1);
                break;
            case R.id.Daily_mileages:
                showDialog(2);
                break;
            default:
                break;
        }
    }

    /**
     * Highlighting runs before the list is built and the shade is shown last; opening another
     * header while a list is open just swaps the adapter in the same RecyclerView.
     */
    private void showDialog(int type) {
        initTextColor(type);
        initListData(type);
        shade.setVisibility(VISIBLE);
    }

    /**
     * 自定义点击事件
     */
    public interface FilteOnclickListener {
        /**
         * type is 0, 1 or 2 for the header; position is the mapped value from the item callback,
         * not always the raw row.
         */
        void setFilteOnclickListener(int type, int position);
    }

    public void setFilteOnclickListener(FilteOnclickListener filteOnclickListener) {
        this.filteOnclickListener = filteOnclickListener;
    }

    //设置被选中后的TextView的样式
    @SuppressLint("ResourceAsColor")
    public void initTextColor(int num) {
        // The chosen header gets filte_color and sel_downarrow, the other two black and downarrow;
        // a num outside 0 to 2 changes nothing.
        switch (num) {
            case 0:
                SomeDay.setTextColor(getResources().getColor(R.color.filte_color));
                CountDay.setTextColor(getResources().getColor(R.color.filte_black));
                DailyMileage.setTextColor(getResources().getColor(R.color.filte_black));
                SomeDay.setCompoundDrawables(null, null, getDrawable(R.drawable.sel_downarrow), null);
                CountDay.setCompoundDrawables(null, null, getDrawable(R.drawable.downarrow), null);
                DailyMileage.setCompoundDrawables(null, null, getDrawable(R.drawable.downarrow), null);
                break;
            case 1:
                SomeDay.setTextColor(getResources().getColor(R.color.filte_black));
                CountDay.setTextColor(getResources().getColor(R.color.filte_color));
                DailyMileage.setTextColor(getResources().getColor(R.color.filte_black));

                SomeDay.setCompoundDrawables(null, null, getDrawable(R.drawable.downarrow), null);
                CountDay.setCompoundDrawables(null, null, getDrawable(R.drawable.sel_downarrow), null);
                DailyMileage.setCompoundDrawables(null, null, getDrawable(R.drawable.downarrow), null);
                break;
            case 2:
                SomeDay.setTextColor(getResources().getColor(R.color.filte_black));
                CountDay.setTextColor(getResources().getColor(R.color.filte_black));
                DailyMileage.setTextColor(getResources().getColor(R.color.filte_color));
                SomeDay.setCompoundDrawables(null, null, getDrawable(R.drawable.downarrow), null);
                CountDay.setCompoundDrawables(null, null, getDrawable(R.drawable.downarrow), null);
                DailyMileage.setCompoundDrawables(null, null, getDrawable(R.drawable.sel_downarrow), null);
                break;
            default:
                break;
        }
    }

    public Drawable getDrawable(int id) {
        // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are set to
        // its minimum size before returning.
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }
}
