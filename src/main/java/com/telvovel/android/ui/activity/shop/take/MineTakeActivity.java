/*
 * Hosts the user's orders as five swipeable pages under a tab indicator. initView builds the five
 * fragments in a fixed order and wraps them in a pager adapter. It takes the tab titles from a
 * string-array resource, then attaches the indicator and pager, starting on the first page. The
 * fragments are also exposed in public fields. The activity itself loads no data and does not
 * listen to events.
 */
package com.telvovel.android.ui.activity.shop.take;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.adapter.shopping.minetake.MineTakeViewpagerAdapter;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.ui.activity.shop.take.fragment.AllMineTakeFragment;
import com.telvovel.android.ui.activity.shop.take.fragment.FinishTodoFragment;
import com.telvovel.android.ui.activity.shop.take.fragment.ObligationFragment;
import com.telvovel.android.ui.activity.shop.take.fragment.SendGoodsFragment;
import com.telvovel.android.ui.activity.shop.take.fragment.TakeGoodsFragment;
import com.telvovel.android.ui.main.base.BaseFragment;
import com.telvovel.android.widget.RVPIndicator;
import com.telvovel.android.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class MineTakeActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.tab_layout)
    RVPIndicator RVPIndicator;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Page order of the pager: entry i here pairs with title i of the resource array.
     */
    ArrayList<BaseFragment> fragments_list = new ArrayList<>();
    public AllMineTakeFragment allMineTakeFragment;
    public FinishTodoFragment finishTodoFragment;

    public ObligationFragment obligationFragment;
    public SendGoodsFragment sendGoodsFragment;
    public TakeGoodsFragment takeGoodsFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_take;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected void onEventComing(EventAction event) {

    }

    @Override
    protected void initView() {
        // The fragments must exist before the adapter is built from this list.
        ininFragment();
        // The array should hold one title per fragment, in the order ininFragment adds them. The
        // loop copies it into a List, which is what setTabItemTitles takes.
        String[] mine_take_title = getResources().getStringArray(R.array.mine_take_title);
        MineTakeViewpagerAdapter pagerAdapter = new MineTakeViewpagerAdapter(getSupportFragmentManager(), fragments_list);
        List<String> tab_layout_Titles = new ArrayList<>();
        for (int i = 0; i < mine_take_title.length; i++) {
            tab_layout_Titles.add(mine_take_title[i]);
        }
        RVPIndicator.setTabItemTitles(tab_layout_Titles);
        // The adapter is set before the indicator is attached, and index 0 selects the first
        // fragment added.
        vp.setAdapter(pagerAdapter);
        RVPIndicator.setViewPager(vp, 0);
    }

    /**
     * Creation order fixes the page order, so reordering these blocks also requires reordering the
     * title array.
     */
    private void ininFragment() {
        allMineTakeFragment = new AllMineTakeFragment();
        fragments_list.add(allMineTakeFragment);

        obligationFragment = new ObligationFragment();
        fragments_list.add(obligationFragment);

        sendGoodsFragment = new SendGoodsFragment();
        fragments_list.add(sendGoodsFragment);

        takeGoodsFragment = new TakeGoodsFragment();
        fragments_list.add(takeGoodsFragment);

        finishTodoFragment = new FinishTodoFragment();
        fragments_list.add(finishTodoFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        ButterKnife.bind(this);

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MineTakeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initTitle() {
        // The left text of the title bar closes the screen.
        titlebar.initTitleWithLeftTxtDrawable("我的订单", "返回",
                R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

}
