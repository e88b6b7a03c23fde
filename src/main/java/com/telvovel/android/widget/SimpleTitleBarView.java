/*
 * A title bar with a back button, built on TitleBarView in LeftTxt_Title style. Its left text
 * reads "返回" with a back icon, and the bar uses the primary colour as background. Tapping it calls
 * onBackPressed on mContext, which must be an Activity, then applies the in_to_right and
 * out_to_left animations unless finishAnim has been turned off.
 */
package com.telvovel.android.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.telvovel.android.R;
import com.telvovel.android.util.TextViewUtils;

/**
 * 带返回按钮的标题栏
 */
public class SimpleTitleBarView extends TitleBarView {

    /**
     * On by default, unlike the bottom title bar. Callers turn it off through
     * setFinishAnim(false).
     */
    public boolean finishAnim = true;

    public SimpleTitleBarView(Context context) {
        this(context, null);
    }

    public SimpleTitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTitleBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // initView relies on the views the superclass constructor has already set up.
        initView();
        setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
    }

    private void initView() {
        mTitle.setText(title);
        initStyle(TitleBarStyle.LeftTxt_Title);
        mLeftTxt.setText("返回");
        //左侧显示返回图标，图片间距为5
        TextViewUtils.setLeftImage(mLeftTxt,R.drawable.btn_back_sel,5.0f);
        mLeftTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).onBackPressed();
                // The flag is checked at tap time, so a later setFinishAnim call takes effect on
                // the next back press.
                if(finishAnim){
                    ((Activity) mContext).overridePendingTransition(R.anim.in_to_right,
                            R.anim.out_to_left);
                }
            }
        });
    }

    public void setFinishAnim(boolean finishAnim) {
        this.finishAnim = finishAnim;
    }
}
