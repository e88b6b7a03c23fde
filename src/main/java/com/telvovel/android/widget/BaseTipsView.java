/*
 * Guide overlay that adds itself on top of an activity's content view until a per-subclass Boolean
 * flag in the common preference file marks it as seen.
 */
package com.telvovel.android.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvovel.android.data.Contants;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;

/**
 * 引导浮层：盖在页面内容上，看过一次（按 getUniquekey 记下）后不再显示
 */
public abstract class BaseTipsView extends LinearLayout {

    public BaseTipsView(Context context) {
        super(context);
    }

    public BaseTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 记录是否看过的键，每种浮层一个 */
    public abstract String getUniquekey();

    public void setMoreTipsShowed(boolean showed) {
        SharedPreferenceUtils.put(getContext(), Contants.SHARED_FILE_COMMON, getUniquekey(), showed);
    }

    private boolean isMoreTipsShowed() {
        // A missing key reads as false, so an overlay with a new key is shown.
        return (Boolean) SharedPreferenceUtils.get(getContext(), Contants.SHARED_FILE_COMMON, getUniquekey(), false);
    }

    /** 没看过时加到页面内容之上 */
    public void show(Activity activity) {
        // show never sets the flag; a subclass must call setMoreTipsShowed(true), or the overlay
        // returns on every show. The parent check stops a second addView, which throws for a view
        // that already has a parent.
        if (isMoreTipsShowed() || getParent() != null) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(this);
    }

    public void dismiss(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.removeView(this);
    }
}
