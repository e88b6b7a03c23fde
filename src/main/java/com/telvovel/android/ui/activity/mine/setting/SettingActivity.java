/*
 * The settings screen: title, account rows, switches and logout. initView sets the voice switch
 * from local storage and asks the server for the message window and the city switch. onResume
 * shows the cached phone and linked accounts at once, then refreshes them from the server. Every
 * tap comes through onClick, keyed by view id: the voice switch is saved locally, the message
 * switch and time are sent back together by saveMessageSetting, and the city switch is flipped on
 * the server. hour and minute are shared by the time label, the picker and the save request.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.v3000.CityStateEntity;
import com.telvovel.android.entity.v3000.MessageReceiveSetting;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.HttpManageV4000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.ui.activity.login.LoginActivity;
import com.telvovel.android.ui.activity.shop.MyAddressListActivity;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.TitleBarView;

import java.util.Locale;

/**
 * Settings ("设置" on Mine). The views and onClick are bound by SettingActivity_ViewBinding.
 * Rows open the password, phone, linked accounts, address, about and agreement screens; the
 * switches keep the voice prompts (local), the message time window (GET_/SET_MESSAGE_RECEIVE_SETTING)
 * and showing my cities on my profile (IS_SHOW_CITY_SETTING / CHANGE_SETTING_SHOW_CITY).
 * "exit" logs out.
 */
public class SettingActivity extends SimpleBaseActivity {
    /** Local settings file and the voice prompt key (true by default). */
    public static final String SETTING_FILE = "SettingSharedPreUtils";
    public static final String KEY_VOICE_ALERT = "KEY_VOICE_ALERT";

    TitleBarView mTitlebar;
    Button mExit;
    ImageView mBtnRigth;
    RelativeLayout mPassword;
    ImageView mRigthico;
    RelativeLayout mPhone;
    ImageView mGotorelate;
    RelativeLayout mCommunityAssociationAccount;
    TextView mTvPhone;
    ImageView mQqimg;
    ImageView mWeiboimg;
    ImageView mWeixinimg;
    RelativeLayout settingAbout;
    RelativeLayout settingAgreement;
    SwitchButton mSwitchVoice;
    RelativeLayout rlVoiceAlert;
    SwitchButton switchNotify;
    RelativeLayout rlNotification;
    TextView textStartTime;
    LinearLayout settingSelectTime;
    TextView addressDefault;
    ImageView as;
    RelativeLayout layoutAddress;
    SwitchButton switchCity;
    RelativeLayout rlCity;

    /**
     * Shown as 08:00 until the server's setting arrives; also the time the picker opens at.
     */
    private int hour = 8;
    private int minute = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        mTitlebar.initTitleWithLeftTxtDrawable("设置", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(this::finish);
        // Only the rows take taps, so a switch changes only through the row's handler below.
        mSwitchVoice.setClickable(false);
        switchNotify.setClickable(false);
        switchCity.setClickable(false);
        mSwitchVoice.setChecked((Boolean) SharedPreferenceUtils.get(this, SETTING_FILE, KEY_VOICE_ALERT, true));
        // Shows the default time at once, so the label is never empty while the request runs.
        showTime();
        HttpManageV3000.getMessageReceiveSetting(this, new BaseCallback<MessageReceiveSetting>() {
            @Override
            public void onLogicSuccess(MessageReceiveSetting setting) {
                super.onLogicSuccess(setting);
                // Skips a reply that arrives after the bound views were cleared or that carries no
                // data; the label then keeps the previous time.
                if (switchNotify == null || setting.getData() == null) return;
                // isStart 1 means on; any other value leaves the switch off.
                switchNotify.setChecked(setting.getData().getIsStart() == 1);
                hour = setting.getData().getHour();
                minute = setting.getData().getMinute();
                showTime();
            }
        });
        HttpManageV4000.getCityState(this, new BaseCallback<CityStateEntity>() {
            @Override
            public void onLogicSuccess(CityStateEntity state) {
                super.onLogicSuccess(state);
                if (switchCity == null || state.getData() == null) return;
                switchCity.setChecked(state.getData().isEnabled());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cached values come first, so the rows are filled before the network answers.
        showAccount();
        // Phone and linked accounts may have changed in the screens opened from here.
        HttpManage.GetUserLogin(this, new BaseCallback<com.telvovel.android.entity.v3000.UserInfo>() {
            @Override
            public void onLogicSuccess(com.telvovel.android.entity.v3000.UserInfo user) {
                super.onLogicSuccess(user);
                // Skips the reply if the views are gone; otherwise the fresh user replaces the
                // cached one and the rows are redrawn from it.
                if (mTvPhone == null) return;
                UserInfo.instance().put(SettingActivity.this, user.getData());
                showAccount();
            }
        });
    }

    private void showAccount() {
        String mobile = UserInfo.instance().getMobile(this);
        mTvPhone.setText(TextUtils.isEmpty(mobile) ? "未绑定" : mobile);
        mQqimg.setVisibility(TextUtils.isEmpty(UserInfo.instance().getQQ(this)) ? View.GONE : View.VISIBLE);
        mWeiboimg.setVisibility(TextUtils.isEmpty(UserInfo.instance().getWeiBo(this)) ? View.GONE : View.VISIBLE);
        mWeixinimg.setVisibility(TextUtils.isEmpty(UserInfo.instance().getWeiXin(this)) ? View.GONE : View.VISIBLE);
    }

    private void showTime() {
        // Two digits each, with Locale.CHINA fixed: hour 8 and minute 5 become "08:05".
        textStartTime.setText(String.format(Locale.CHINA, "%02d:%02d", hour, minute));
    }

    private void saveMessageSetting() {
        // Sends the whole setting each time, the switch as 1 or 0 plus the time; the empty
        // callback means the screen does not react to the reply.
        HttpManageV3000.setMessageReceiveSetting(switchNotify.isChecked() ? 1 : 0, hour, minute, new BaseCallback<Base>() {});
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Logs out only after the dialog is confirmed; the cancel button does nothing.
            case R.id.exit:
                new CommonDialog(this).builder()
                        .setTitle("提示")
                        .setContentMsg("确定退出登录吗？")
                        .setNegativeBtn("取消", null)
                        .setPositiveBtn("确定", v -> logout())
                        .show();
                break;
            case R.id.password:
                OldPassWordActivity.start(this);
                break;
            case R.id.phone:
                // No stored phone opens the bind screen, tagged as opened from settings; otherwise
                // the change-phone screen opens.
                if (TextUtils.isEmpty(UserInfo.instance().getMobile(this))) {
                    SetingPhoneActivity.start(this, SetingPhoneActivity.TYPE_SETTING_ACTIVITY);
                } else {
                    ChangPhoneActivity.start(this);
                }
                break;
            case R.id.CommunityAssociationAccount:
                AssociatedSocialAccountActivity.start(this);
                break;
            case R.id.setting_about:
                AboutActivity.start(this);
                break;
            case R.id.setting_agreement:
                AgreementActivity.start(this);
                break;
            case R.id.rl_voice_alert:
                // Toggle first, then save, so the stored value is the new state.
                mSwitchVoice.toggle();
                SharedPreferenceUtils.put(this, SETTING_FILE, KEY_VOICE_ALERT, mSwitchVoice.isChecked());
                break;
            case R.id.rl_notification:
                // Same order here: the request carries the switch's new state.
                switchNotify.toggle();
                saveMessageSetting();
                break;
            case R.id.setting_select_time:
                // Opens at the current hour and minute in 24-hour mode; picking a time updates the
                // label and sends the setting with the switch unchanged.
                new TimePickerDialog(this, (picker, h, m) -> {
                    hour = h;
                    minute = m;
                    showTime();
                    saveMessageSetting();
                }, hour, minute, true).show();
                break;
            case R.id.layout_address:
                MyAddressListActivity.start(this);
                break;
            case R.id.rl_city:
                // The server flips the setting itself.
                switchCity.toggle();
                // No value is sent; the local toggle only shows the result the server is expected
                // to reach.
                HttpManageV4000.changeCityState(this);
                break;
        }
    }

    /**
     * Forgets the signed-in user and starts over at the login screen, closing every other screen.
     */
    private void logout() {
        // Clears the stored user, so the cached phone and linked accounts shown here are gone too.
        UserInfo.instance().clear(this);
        // Drops "sign" from the parameters OkHttpUtils adds to every request, so requests made
        // after logout no longer carry it.
        OkHttpUtils.getInstance().getCommonParams().remove("sign");
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity below, so pressing back on the login
        // screen leaves the app instead of returning here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onEventComing(EventAction action) {
    }
}
