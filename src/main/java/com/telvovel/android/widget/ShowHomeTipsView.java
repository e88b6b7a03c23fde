/*
 * A full-screen vertical overlay that steps the user through home-screen tips. It inflates one
 * tips layout and wires taps on its images and close button. Tapping the first image swaps it for
 * the second. Tapping the second image, or the third close button, records the tips as shown
 * through setMoreTipsShowed(true), hides that image and dismisses the overlay from the hosting
 * Activity.
 */
package com.telvovel.android.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovel.android.R;

/**
 * 类名：ShowHomeTipsView
 * 描述：首页提示浮层
 */

public class ShowHomeTipsView extends BaseTipsView {
    /**
     * The key works out to "ShowHomeTipsViewV1". getUniquekey returns it, so changing the suffix
     * changes the key this overlay is known by.
     */
    private static final String TAG = ShowHomeTipsView.class.getSimpleName() + "V1";
    private static final String UNIQUE_KEY = TAG;

    private View mImg2;
    private View mImg1;
    private View mImg3;
    private View btn_close1;
    private View btn_close2;
    private View btn_close3;
    public ShowHomeTipsView(Context context) {
        super(context);
        init();
    }

    public ShowHomeTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShowHomeTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public String getUniquekey() {
        return UNIQUE_KEY;
    }

    /**
     * Every constructor runs this after super, so the sizing and orientation are set before the
     * content is added.
     */
    private void init() {
        initLayoutParams();
        addContentView();
    }

    private void initLayoutParams() {
        // Match-parent in both directions makes the overlay cover its whole container.
        LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(params);
    }

    private void addContentView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the parent but without attaching still applies the layout's own
        // params; the view is attached explicitly at the end of this method.
        View mContentView = inflater.inflate(R.layout.view_show_more_tips, this, false);
        mImg1 = mContentView.findViewById(R.id.image1);
        mImg2 = mContentView.findViewById(R.id.image2);
        mImg3 = mContentView.findViewById(R.id.image3);
        btn_close1=mContentView.findViewById(R.id.btn_close1);
        btn_close2=mContentView.findViewById(R.id.btn_close2);
        btn_close3=mContentView.findViewById(R.id.btn_close3);



        // First step of the sequence: image1 leaves and image2 takes its place.
        mImg1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mImg1.setVisibility(GONE);
                mImg2.setVisibility(VISIBLE);

            }
        });
        mImg2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setMoreTipsShowed(true);
                mImg2.setVisibility(GONE);
                // The cast requires the view's context to be an Activity; any other context throws
                // ClassCastException.
                dismiss((Activity)view.getContext());
            }
        });
        // The close button hides image3 itself, then records and dismisses just as the second
        // image does.
        btn_close3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setMoreTipsShowed(true);
                mImg3.setVisibility(GONE);
                dismiss((Activity)view.getContext());
            }
        });

        addView(mContentView);

    }



}
