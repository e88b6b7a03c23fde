/*
 * A title bar with a back label and two tabs, follow and fans, inflated into this LinearLayout.
 * The back label calls onBackPressed on the context, which must be an Activity, and adds a fade
 * transition when finishAnim is set. Tab taps go through onClick, which passes index 0 (follow) or
 * 1 (fans) to the registered listener and then restyles the tabs. The bar starts with follow
 * selected.
 */
package com.telvovel.android.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovel.android.R;

/**
 * 标题栏，包含返回、关注、粉丝
 */
public class SimpleTitleBarButtomView extends LinearLayout implements View.OnClickListener {

    /**
     * Kept for the Activity cast in the back handler and for resource colour lookups in
     * changeStyle.
     */
    private Context context;
    private TextView titlebarLeftTxt;
    private TextView titleFans;
    private TextView titleFollow;
    OnTitleButtonBatListener onTitleButtonBatListener;

    /**
     * Off by default, so back presses use the platform's normal transition unless
     * setFinishAnim(true) is called.
     */
    public boolean finishAnim = false;

    public SimpleTitleBarButtomView(Context context) {
        this(context, null);
    }

    public SimpleTitleBarButtomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTitleBarButtomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // With the root attached, v is this view, so the lookups below search the bar's own
        // children.
        View v = View.inflate(context, R.layout.simple_title_buttom_bar, this);
        titlebarLeftTxt = (TextView) v.findViewById(R.id.titlebar_left_txt);
        titleFollow = (TextView) v.findViewById(R.id.title_follow);
        titleFans = (TextView) v.findViewById(R.id.title_fans);
        initView();
        changeStyle(0);
    }

    private void initView() {
        titlebarLeftTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).onBackPressed();
                // Called after onBackPressed so the fade replaces the transition that the back
                // press starts.
                if(finishAnim){
                    ((Activity) context).overridePendingTransition(android.R.anim.fade_in,
                            android.R.anim.fade_out);
                }
            }
        });

        // Both tabs share the onClick switch below, which tells them apart by view id.
        titleFans.setOnClickListener(this);
        titleFollow.setOnClickListener(this);
    }

    public void setOnTitleButtonBatListener(OnTitleButtonBatListener onTitleButtonBatListener) {
        this.onTitleButtonBatListener = onTitleButtonBatListener;
    }

    public void setFinishAnim(boolean finishAnim) {
        this.finishAnim = finishAnim;
    }

    @Override
    public void onClick(View view) {
        // With no listener registered, tab taps do nothing at all, not even a change of the
        // highlighted tab.
        if(onTitleButtonBatListener == null){
            return;
        }
        switch (view.getId()) {
            case R.id.title_follow:
                // The listener is told first, then the tab look is updated to match.
                onTitleButtonBatListener.setOnTitleButtonBatListener(0);
                changeStyle(0);
                break;
            case R.id.title_fans:
                onTitleButtonBatListener.setOnTitleButtonBatListener(1);
                changeStyle(1);
                break;
            default:
                break;
        }
    }

    /**
     *
     * @param index 0 = 关注 ； 1 = 粉丝
     */
    public void changeStyle(int index){
        // Any index other than 0 or 1 deselects both tabs and turns both white.
        titleFollow.setSelected(index == 0 );
        titleFans.setSelected(index == 1 );

        titleFollow.setTextColor(index == 0 ? context.getResources().getColor(R.color.filte_color) : context.getResources().getColor(R.color.white));
        titleFans.setTextColor(index == 1 ? context.getResources().getColor(R.color.filte_color) : context.getResources().getColor(R.color.white));
    }

    /**
     * title1 goes to the follow tab (index 0) and title2 to the fans tab (index 1).
     */
    public void setTitle(String title1,String title2){
        titleFollow.setText(title1);
        titleFans.setText(title2);
    }

    public interface OnTitleButtonBatListener{
        void setOnTitleButtonBatListener(int index);
    }
}
