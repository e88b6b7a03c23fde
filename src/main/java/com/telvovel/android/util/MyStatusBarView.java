/*
 * A LinearLayout with no added behaviour; the two-argument constructor lets it be inflated from
 * XML layouts.
 */
package com.telvovel.android.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyStatusBarView extends LinearLayout {

    public MyStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyStatusBarView(Context context) {
        super(context);
    }

}
