/*
 * Shows a red envelope's four-digit code as digits that count up, then passes the code on for
 * sharing. initView reads the code, the per-envelope amount and the envelope count from the
 * launching Intent and shows the amount. It then hands this activity, as AspListener, to
 * AspUtils.checkprimissio; onActivityResult also calls onto once overlay permission is granted.
 * onto animates the four digits. When the fourth animation ends, a screenshot is taken, and its
 * listener opens SelectFriendsActivityV2 with the code and the total amount, then finishes.
 */
package com.telvovel.android.ui.activity.envelopes;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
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

public class RedCodeActivityV2 extends BaseActivity implements AspListener {

    @BindView(R.id.red_number)
    TextView redNumber;
    @BindView(R.id.code_1)
    TextView code1;
    @BindView(R.id.code_2)
    TextView code2;
    @BindView(R.id.code_3)
    TextView code3;
    @BindView(R.id.code_4)
    TextView code4;
    @BindView(R.id.avater)
    CircleImageView avater;

    /**
     * These are defaults only: initView overwrites all three with the Intent extras "code",
     * "singleMoney" and "number".
     */
    String code = "5481";
    private String singleMoney = "0.06";
    private String number = "8";
    /**
     * Filled in initView and read by onto, which uses indexes 0 to 3, so the split must give at
     * least four elements.
     */
    private String[] codes;

    ScreenShotAnimation screenShotAnimation;

    /**
     * Consuming Back keeps that key from closing the activity; every other key takes the default
     * path.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_red_code;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        singleMoney = intent.getStringExtra("singleMoney");
        number = intent.getStringExtra("number");

        PhotoUtil.setPortrait(avater, RedCodeActivityV2.this);

        // split("") puts one character per element, so codes[0]..codes[3] are the four digits of
        // a four-character code such as "5481".
        codes = code.split("");

        // Both extras must parse, or initView throws NumberFormatException. The "#.##" pattern
        // keeps at most two decimals and drops trailing zeros: 0.06 shows as "0.06", 1.50 as "1.5"
        // and 2.0 as "2".
        int count = Integer.parseInt(number);
        double single = Double.parseDouble(singleMoney);
        DecimalFormat df = new DecimalFormat("#.##");
        String singlef = df.format(single);

        // A single envelope shows the raw extra; for singleMoney 0.06 and number 8 the label reads
        // "0.06 x 8".
        if (count == 1)
            redNumber.setText(singleMoney);
        else
            redNumber.setText(singlef + " x " + number);

        screenShotAnimation = new ScreenShotAnimation(this);
        // The total passed on is count × single, for example 8 × 0.06, run through
        // StringUtils.decimalFormat before the friend picker opens.
        screenShotAnimation.setScreenShotListener(() -> {
            SelectFriendsActivityV2.start(this, code, StringUtils.decimalFormat(count * single));
            finish();
        });


        AspUtils.checkprimissio(this, this);

    }

    @Override
    protected void initData() {


    }

    @TargetApi(23)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000) {
            if (Settings.canDrawOverlays(this)) {
                onto();
            }
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    /**
     * Animates textView from 0 up to the digit's value over 1500 ms, linearly, after the given
     * delay, and writes each intermediate integer. For "7" it shows 0, 1 … 7. intCode must parse
     * as an int.
     */
    private void addAnimation(String intCode, TextView textView, long time) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, Integer.parseInt(intCode));
        valueAnimator.setDuration(1500);
        valueAnimator.setStartDelay(time);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(valueAnimator1 -> textView.setText((int) valueAnimator.getAnimatedValue() + ""));
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                // Only the animator for code_4 starts the screenshot, so one screenshot is taken
                // per onto even though four animators end.
                if (textView.getId() == R.id.code_4) {

                    // The Handler posts on the thread that runs the animator callback, so
                    // takeScreenshot runs 600 ms after the fourth digit settles.
                    new Handler().postDelayed(() -> screenShotAnimation.takeScreenshot(RedCodeActivityV2.this, code), 600);

                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Every call passes a delay of 0, so the four digits count up together.
     */
    @Override
    public void onto() {
        addAnimation(codes[0], code1, 0);
        addAnimation(codes[1], code2, 0);
        addAnimation(codes[2], code3, 0);
        addAnimation(codes[3], code4, 0);
    }
}
