/*
 * Registration screen. It collects a phone number, a verification code and a password, sends a
 * code request, and registers with the phone and password. Validation in regist and getcode runs
 * before any network call, and regist passes only the phone and password to
 * UserHttp.registerGetToken. Taps on the rows move focus to their fields, the login link swaps to
 * LoginActivity, and an incoming event with code 1 closes the screen.
 */
package com.telvovel.android.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.UserHttp;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.AccountDetectionUtils;
import com.telvovel.android.util.TimeCountUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.ClearEditText;
import com.telvovel.android.widget.TitleBarView;

public class RegisterActivity extends BaseActivity {

  @BindView(R.id.titlebar)
  TitleBarView mTitlebar;
  @BindView(R.id.check_phone_number)
  ClearEditText mCheckPhoneNumber;
  @BindView(R.id.layout_phone)
  LinearLayout mLayoutPhone;
  @BindView(R.id.inputcode)
  EditText mInputcode;
  @BindView(R.id.getcode)
  Button mGetcode;
  @BindView(R.id.layout_code)
  RelativeLayout mLayoutCode;
  @BindView(R.id.push)
  Button mPush;
  @BindView(R.id.check_password)
  ClearEditText mCheckPassword;
  @BindView(R.id.layout_password)
  LinearLayout mLayoutPassword;
  @BindView(R.id.tvTipsCode)
  TextView mTvTipsCode;
  /**
   * Created in initData around the get-code button with 60000 and 1000; passed to each code
   * request.
   */
  TimeCountUtils mTimeCountUtils;

  /**
   * Opens the screen with no extras; nothing is read from the intent.
   */
  public static void start(Context context){
    context.startActivity(new Intent(context, RegisterActivity.class));
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_regist;
  }
  @Override
  protected boolean isApplyButterKnife() {
    return true;
  }
  @Override
  protected boolean isApplyEventBus() {
    return false;
  }
  @Override
  protected void initTitle() {
    mTitlebar.initTitleWithLeftTxtDrawable("注册", "返回", R.drawable.btn_back_sel, 5);
    mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
      @Override
      public void onClick() {
        finish();
      }
    });
  }

  @Override
  protected void setListener() {

  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {
    mTimeCountUtils = new TimeCountUtils(mGetcode, 60000, 1000);
  }

  /**
   * Handles six ids; the three row ids only move focus into their fields.
   */
  @OnClick({R.id.getcode, R.id.gotologin, R.id.layout_phone, R.id.layout_password, R.id.push, R.id.layout_code})
  public void onClick(View view) {

    switch (view.getId()) {
      case R.id.getcode:
        getcode();
        break;
      case R.id.gotologin:
        // Login is started before finish, so this screen leaves the back stack as the login screen
        // opens.
        LoginActivity.start(this);
        finish();
        break;
      case R.id.layout_phone:
        mCheckPhoneNumber.requestFocus();
        break;
      case R.id.layout_password:
        mCheckPassword.requestFocus();
        break;
      case R.id.layout_code:
        mInputcode.requestFocus();
        break;
      case R.id.push:
        regist();
        break;
      default:

        break;

    }
  }

  private void regist() {
    String phone = mCheckPhoneNumber.getText().toString();
    String password = mCheckPassword.getText().toString();
    // Phone check first, then password length; the first failure shows a message and nothing is
    // sent. Example: "12345" (5 characters) and a 21-character password are both rejected, while 6
    // to 20 characters pass.
    if (AccountDetectionUtils.isMobileNO(phone)) {
      ToastUtil.getInstance().show("手机格式不正确");
    } else if (password.length() < 6 || password.length() > 20) {
      ToastUtil.getInstance().show("密码格式为6-20位");
    } else {
      UserHttp.registerGetToken(this, phone, password);
    }
  }

  private void getcode() {
    String photoNum = mCheckPhoneNumber.getText().toString();
    // Stops before the request when the phone check reports a problem.
    if (AccountDetectionUtils.isMobileNO(photoNum)) {
      ToastUtil.getInstance().show("手机格式不正确");
      return;
    }
    HttpManage.UserRegisterSendMobileCode(this, photoNum, mTimeCountUtils);
  }


  @Override
  protected void onEventComing(EventAction eventAction) {
    // Only event code 1 closes the screen; any other code is ignored.
    if (eventAction.eventCode == 1){
      finish();
    }
  }
}
