/*
 * Shows one chat picture at full size, loaded with Glide from the EXTRA_IMAGE_URL string extra,
 * and closes when the picture is tapped.
 */
package com.telvovel.android.ui.activity.im;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;

/**
 * A chat picture at full size (extra EXTRA_IMAGE_URL); a tap closes it.
 */
public class BigImageActivity extends SimpleBaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_big_image;
    }

    @Override
    protected void initView() {
        ImageView image = (ImageView) findViewById(R.id.image);
        // The extra is read by its literal name, so every caller must use exactly the key
        // EXTRA_IMAGE_URL.
        Glide.with(this).load(getIntent().getStringExtra("EXTRA_IMAGE_URL")).into(image);
        image.setOnClickListener(v -> finish());
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }
}
