/*
 * Plays a four-digit red-packet code as a counting animation, then screenshots the screen and
 * moves on to choosing friends. initView reads the code, the single amount and the count from the
 * intent, fills the amount label and hands the activity to AspUtils as the listener. onto(),
 * called from there or from onActivityResult when overlay permission is granted, starts one
 * animator per digit. When the fourth digit's animator ends, a screenshot is taken 600 ms later,
 * and its listener opens SelectFriendsActivity and finishes this screen.
 */
package com.telvovel.android.ui.activity.envelopes;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.PhotoUtil;
import com.telvovel.android.util.ScreenShotAnimation;
import com.telvovel.android.util.StringUtils;
import com.telvovel.android.util.acp.AspListener;
import com.telvovel.android.util.acp.AspUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

/**
 * 红包码界面
 */

public class RedCodeActivity extends BaseActivity implements AspListener {
    @BindView(R.id.code_1)
    TextView code1;
    @BindView(R.id.code_2)
    TextView code2;
    @BindView(R.id.code_3)
    TextView code3;
    @BindView(R.id.code_4)
    TextView code4;
    @BindView(R.id.red_number)
    TextView redNumber;
    @BindView(R.id.avater)
    CircleImageView avater;
    ScreenShotAnimation screenShotAnimation;
    /**
     * Defaults only; initView overwrites all three fields from intent extras, and a missing extra
     * leaves null there, which makes the split or parse calls throw.
     */
    String code = "5481";
    private String singleMoney = "0.06";
    private String number = "8";
    private String[] codes;

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_red_code;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected void onEventComing(EventAction action) {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Consumes the back key, so this screen is closed by the finish() in the
                // screenshot listener rather than by back.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        singleMoney = intent.getStringExtra("singleMoney");
        number = intent.getStringExtra("number");
        PhotoUtil.setPortrait(avater, this);
        // Splits the code into one-character strings; onto reads the first four, one per digit
        // view.
        codes = code.split("");
        int num = Integer.parseInt(number);
        double money = Double.parseDouble(singleMoney);
        String singleMoneyUnit = new DecimalFormat("#.##").format(money);
        // A single packet shows the raw amount; otherwise the amount is formatted with up to two
        // decimals and trailing zeros dropped, e.g. "0.50" and "8" give "0.5 x 8".
        if (num == 1) {
            redNumber.setText(singleMoney);
        } else {
            redNumber.setText(singleMoneyUnit + " x " + number);
        }
        screenShotAnimation = new ScreenShotAnimation(this);
        screenShotAnimation.setScreenShotListener(() -> {
            // Passes the total, count times single amount, e.g. 8 × 0.5 = 4.0, formatted by
            // StringUtils.decimalFormat.
            SelectFriendsActivity.start(this , 1 , code , StringUtils.decimalFormat(Double.valueOf(num)*money));
            finish();
        });
        // This activity is passed as the AspListener, whose onto() starts the digit animations.
        AspUtils.checkprimissio(this, this);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2000 is checked against the overlay-permission setting; canDrawOverlays
        // needs API 23, hence the TargetApi annotation.
        if (requestCode == 2000) {
            if (Settings.canDrawOverlays(this)) {
                onto();
            }
        }
    }

    private void addAnimation(String text, final TextView view, long delay) {
        // Counts linearly from 0 up to the digit over 1500 ms, e.g. "8" shows 0 through 8;
        // Integer.parseInt throws if the character is not a digit.
        ValueAnimator va = ValueAnimator.ofInt(0, Integer.parseInt(text));
        va.setDuration(1500);
        va.setStartDelay(delay);
        va.setInterpolator(new LinearInterpolator());
        va.addUpdateListener(animation -> view.setText(va.getAnimatedValue() + ""));
        va.start();
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // All four animators start together with equal length, and only the code_4 view's
                // end triggers the screenshot, so it runs once.
                if (view.getId() == R.id.code_4) {
                    new Handler().postDelayed(() -> screenShotAnimation.takeScreenshot(RedCodeActivity.this, code), 600);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void onto() {
        // Every delay is 0, so the four digits count up at the same time.
        addAnimation(codes[0], code1, 0);
        addAnimation(codes[1], code2, 0);
        addAnimation(codes[2], code3, 0);
        addAnimation(codes[3], code4, 0);
    }
}
