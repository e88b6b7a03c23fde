/*
 * A countdown that keeps a button disabled and shows the seconds left, then re-enables it when
 * finished; the caller still has to call start.
 */
package com.telvovel.android.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点，结束后恢复
 */
public class TimeCountUtils extends CountDownTimer {

    private final TextView mButton;

    public TimeCountUtils(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        // Integer division shows whole seconds, e.g. 59500 ms gives 59.
        mButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setText("重新获取验证码");
        mButton.setEnabled(true);
    }
}
