/*
 * Gives away a red envelope's pick-up code, which comes in through the launching Intent together
 * with the amount. start() packs both strings into extras and initView() reads them back, shows
 * the code and wires five share buttons. The SMS button sends a text containing both the amount
 * and the code. The other four buttons share one stored image through shareImage(), each with its
 * own channel.
 */
package com.telvovel.android.ui.activity.envelopes;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.RedPackageImageSynthesis;
import com.telvovel.android.util.ShareTool;
import com.telvovel.android.widget.TitleBarView;

import java.io.File;

/**
 * Hands a paid red envelope's pick-up code to friends: as an SMS text, or as the envelope picture
 * (saved by RedPackageImageSynthesis under the code) to WeChat, Moments, QQ or Weibo.
 */
public class SelectFriendsActivityV2 extends SimpleBaseActivity {
    private static final String KEY_CODE = "code";
    private static final String KEY_MONEY = "money";

    private String code;
    private String money;

    /**
     * Use this to launch the screen; both values are passed as strings and shown without any
     * formatting.
     */
    public static void start(Context context, String code, String money) {
        Intent intent = new Intent(context, SelectFriendsActivityV2.class);
        intent.putExtra(KEY_CODE, code);
        intent.putExtra(KEY_MONEY, money);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_select_friends_v2;
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when an extra is absent, and a null code or amount would
        // then appear as "null" in the shown text and the SMS.
        code = getIntent().getStringExtra(KEY_CODE);
        money = getIntent().getStringExtra(KEY_MONEY);
        TitleBarView titlebar = (TitleBarView) findViewById(R.id.titlebar);
        titlebar.initTitleWithLeftTxtDrawable("分享红包", "返回", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(this::finish);
        ((TextView) findViewById(R.id.tv_code)).setText("领取码：" + code);
        findViewById(R.id.share_sms).setOnClickListener(v -> {
            ShareTool tool = new ShareTool(this);
            tool.setType(ShareTool.Type.TYPE_URL);
            tool.setChannel(ShareTool.Channel.SMS);
            // For money "10" and code "AB12" the message reads "...红包啦(10元)!...输入领取码AB12。"; the
            // code appears only in this text, and no URL is set.
            tool.setContent("亲，领跑步健康红包啦(" + money + "元)!\n下载或登录APP，在“我的”收到红包处输入领取码" + code + "。");
            tool.share();
        });
        findViewById(R.id.share_weixin).setOnClickListener(v -> shareImage(ShareTool.Channel.WEIXIN));
        findViewById(R.id.share_moments).setOnClickListener(v -> shareImage(ShareTool.Channel.WECHAT_MOMENTS));
        findViewById(R.id.share_qq).setOnClickListener(v -> shareImage(ShareTool.Channel.QQ));
        findViewById(R.id.share_weibo).setOnClickListener(v -> shareImage(ShareTool.Channel.WEIBO));
    }

    private void shareImage(ShareTool.Channel channel) {
        ShareTool tool = new ShareTool(this);
        tool.setType(ShareTool.Type.TYPE_IMAGE);
        tool.setChannel(channel);
        // The image is looked up by the pick-up code.
        File image = RedPackageImageSynthesis.getImage(code);
        // When no image is returned, share() still runs, just without a local image.
        if (image != null) {
            tool.setLocalImage(image.getPath());
        }
        tool.share();
    }

    @Override
    protected void onEventComing(EventAction action) {
    }
}
