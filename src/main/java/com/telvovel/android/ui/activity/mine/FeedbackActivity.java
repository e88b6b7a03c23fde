/*
 * Collects a contact string and a feedback text, checks that both are filled in, and sends them to
 * the feedback endpoint as a GET request. onClick rejects empty fields. push then labels the
 * contact as an email, a mobile number, an all-digit QQ number or, failing those, a title. That
 * label becomes the query parameter name carrying the URL-encoded contact. On logical success the
 * screen thanks the user and closes; no state is kept between calls.
 */
package com.telvovel.android.ui.activity.mine;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.AccountDetectionUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.SimpleTitleBarView;

/**
 * 类描述：App页面
 */

public class FeedbackActivity extends SimpleBaseActivity {

    @BindView(R.id.titleBar)
    SimpleTitleBarView titleBar;

    @BindView(R.id.phone)
    EditText contactText;

    @BindView(R.id.content)
    EditText contentText;

    @BindView(R.id.push)
    Button pushButton;

    @Override
    protected int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onEventComing(EventAction eventAction) {
    }

    /**
     * The checks run in order, so a digit string that passes the mobile check is labelled Mobile,
     * and only one that fails it falls through to QQ.
     */
    private void push(String contact, String content) {
        String type;
        if (AccountDetectionUtils.isEmail(contact)) {
            //是邮箱
            type = "Email";
        } else if (AccountDetectionUtils.isMobilePhone(contact)) {
            //是手机
            type = "Mobile";
        } else if (AccountDetectionUtils.isNumeric(contact)) {
            //是qq号
            type = "QQ";
        } else if (TextUtils.isEmpty(contact)) {
            ToastUtil.getInstance().show("请输入正确的格式！");
            return;
        } else {
            // Any other non-empty text is still sent, under the Title parameter name.
            type = "Title";
        }

        OkHttpUtils
                .get(APIURL.FEED_BACK + "?" + type + "=" + Uri.encode(contact))
                .tag(this)
                .params("Title", "反馈意见")
                .params("Description", content)
                .execute(new BaseCallback<Base>() {
                    @Override
                    public void onLogicSuccess(Base response) {
                        super.onLogicSuccess(response);
                        ToastUtil.getInstance().show("感谢您的反馈！");
                        // Finishing only on success keeps the typed text on screen if the request
                        // fails, so the user can retry.
                        finish();
                    }
                });
    }

    @OnClick(R.id.push)
    public void onClick() {
        String content = contentText.getText().toString();
        String contact = contactText.getText().toString();
        // Logs the device model and Android version locally; neither is added to the request.
        Log.e("FeedbackActivity", "Product Model: " + Build.MODEL + "," + Build.VERSION.RELEASE);

        // The contact is checked first, so when both fields are empty only the contact prompt
        // appears.
        if (TextUtils.isEmpty(contact)) {
            ToastUtil.getInstance().show("请输入手机号/邮箱/QQ");
            return;
        } else if (TextUtils.isEmpty(content)) {
            ToastUtil.getInstance().show("请输入您的反馈意见，我们将为您不断改进。");
            return;
        }

        push(contact, content);

    }
}
