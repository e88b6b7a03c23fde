/*
 * Shows two swipeable pages, the received and the sent red-packet records, under a title bar with
 * one button per page. The title bar and pager stay in step in both directions: a button tap moves
 * the pager and a page change restyles the title bar. Bound view fields are used by the
 * BaseActivity hooks initView and setListener; initView also styles the status bar with
 * ImmersionBar, which onDestroy releases.
 */
package com.telvovel.android.ui.activity.envelopes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.telvovel.android.R;
import com.telvovel.android.adapter.redPackge.RedPacketThkeAdapter;
import com.telvovel.android.data.StatusBarStyle;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.ui.activity.envelopes.fragment.RecordRedPackgeFragment;
import com.telvovel.android.ui.activity.envelopes.fragment.SendRedPackgeFragment;
import com.telvovel.android.widget.SimpleTitleBarButtomView;
import com.telvovel.android.widget.pageTransformer.ZoomOutPageTransformer;

import java.util.ArrayList;

public class RedPacketTakeActivity extends BaseActivity {

    @BindView(R.id.vp)
    ViewPager vp;
    private TranslateAnimation anim;
    private int mIndicatorStepDistance;
    private int mIndicatorPosition;
    /**
     * A fragment's index in this list is its page position: 0 is the received fragment and 1 the
     * sent one, matching the title order set in initView.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<String> titlelist = new ArrayList<>();
    ImmersionBar mImmersionBar;
    @BindView(R.id.activity_red_packet_thke)
    RelativeLayout activityRedPacketThke;
    @BindView(R.id.titlebar)
    SimpleTitleBarButtomView titlebar;

    public static void start(Context context) {
        Intent starter = new Intent(context, RedPacketTakeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void setListener() {
        titlebar.setOnTitleButtonBatListener(new SimpleTitleBarButtomView.OnTitleButtonBatListener() {
            @Override
            public void setOnTitleButtonBatListener(int position) {
                // The button index is used directly as the page index, so title order and fragment
                // order must stay aligned.
                vp.setCurrentItem(position);
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Covers swipes too, so the highlighted title button follows the page even when
                // the change did not start from the title bar.
                titlebar.changeStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_red_packet_thke;
    }

    @Override
    public StatusBarStyle getStatusBarStyle() {
        return StatusBarStyle.NULL;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
    }


    @Override
    protected void initView() {
        // reset discards ImmersionBar settings already applied to this activity, so only the
        // options chained here take effect.
        mImmersionBar = ImmersionBar.with(this)
                .reset()//恢复默认值
                .statusBarColor(R.color.colorPrimaryDark)           // 状态栏颜色
                .statusBarDarkFont(false)           // 状态栏字体为亮色
                .fitsSystemWindows(true);
        mImmersionBar.init();                               // 必须调用方可应用以上所配置的参数


        titlebar.setTitle("收到的","发出的");
        fragmentList.add(RecordRedPackgeFragment.newInstance());
        fragmentList.add(SendRedPackgeFragment.newInstance());
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // With a limit of 2 and only two pages, both fragments stay in memory, so switching tabs
        // does not rebuild them.
        vp.setOffscreenPageLimit(2);
        // Passing true asks the pager to draw its pages in reverse order while the transformer
        // runs.
        vp.setPageTransformer(true, new ZoomOutPageTransformer());
        vp.setAdapter(new RedPacketThkeAdapter(getSupportFragmentManager(),this, fragmentList));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initView having created mImmersionBar before the activity is destroyed.
        mImmersionBar.destroy();//销毁immersionBar
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isApplyEventBus() {
        // Event bus registration is off, so onEventComing below stays empty.
        return false;
    }

    @Override
    protected boolean isApplyButterKnife() {
        // Returning true requests ButterKnife binding, which fills vp, titlebar and the root
        // layout through RedPacketTakeActivity_ViewBinding.
        return true;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }


}
