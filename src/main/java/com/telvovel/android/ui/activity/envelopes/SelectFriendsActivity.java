/*
 * Lets the user send a red-packet pickup code to friends, either as a prefilled SMS text or as a
 * screenshot image shared to WeChat, Weibo or QQ. The launching intent carries the code, a share
 * type and, for type 1, the amount; getArgs turns these into the SMS body, and initView locates
 * the matching screenshot file and keeps its path. initView reads Code and type, which only
 * getArgs sets, so initData must run before it. Each list item's click is dispatched by view id in
 * onClick.
 */
package com.telvovel.android.ui.activity.envelopes;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.telvovel.android.R;
import com.telvovel.android.app.App;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.ScreenShot;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.CommonItem;
import com.telvovel.android.widget.TitleBarView;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.util.HashMap;

public class SelectFriendsActivity extends BaseActivity implements PlatformActionListener {
    /**
     * Extra keys shared by the start methods and getArgs; changing one side alone breaks the
     * lookup.
     */
    private static String KEYCODE = "code";
    private static String TYPE = "TYPE";
    private static String KEYSINGLEMONEY = "singleMoney";
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.Contacts)
    CommonItem mContacts;
    @BindView(R.id.weixin)
    CommonItem mWeixin;
    @BindView(R.id.weibo)
    CommonItem mWeibo;
    @BindView(R.id.QQ)
    CommonItem mQQ;
    private String Code;
    private String path;
    Tencent mTencent;
    private int type;//1 普通分享 2集团活动分享
    private String body;
    private String singleMoney;

    /**
     * Use this overload for type 1, whose message includes the amount passed as singleMoney.
     */
    public static void start(Context context, int type, String code, String singleMoney) {
        Intent starter = new Intent(context, SelectFriendsActivity.class);
        starter.putExtra(KEYCODE, code);
        starter.putExtra(TYPE, type);
        starter.putExtra(KEYSINGLEMONEY, singleMoney);
        context.startActivity(starter);

    }

    /**
     * Sends no amount, which suits type 2, because that message is built from a string resource
     * without it.
     */
    public static void start(Context context, int type, String code) {
        Intent starter = new Intent(context, SelectFriendsActivity.class);
        starter.putExtra(KEYCODE, code);
        starter.putExtra(TYPE, type);
        context.startActivity(starter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_select_friends;
    }

    @Override
    protected void initTitle() {

    }

    private void getArgs() {
        Bundle bundle = getIntent().getExtras();
        Code = bundle.getString(KEYCODE);
        type = bundle.getInt(TYPE);
        singleMoney = bundle.getString(KEYSINGLEMONEY);
        // Type 1 builds the text inline: with singleMoney "5" and code "A1B2" it shows the amount
        // 5 in parentheses and ends with the code A1B2. Any other type fills the group_share
        // resource by replacing every "text" in it with the code.
        if (type == 1) {
            body = "亲，领耐动跑步健康红包啦(" + singleMoney + "元)!\n" + "下载或登录耐动APP，在“我的”收到红包处输入领取码" +
                    Code + "。";
        } else {
            body = getResources().getString(R.string.group_share).replaceAll("text", Code);
        }


    }

    @Override
    protected void initData() {
        getArgs();

    }

    @Override
    protected void setListener() {
        // The left text carries a back drawable, and tapping it just finishes the activity.
        mTitlebar.initTitleWithLeftTxtDrawable("选择好友", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // ShareSDK must be initialised before the Weibo click asks it for a platform.
        ShareSDK.initSDK(this);
        // One Tencent instance is created here and reused by every QQ share click.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        mContacts.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mContacts.setSummaryImg(R.drawable.list_addressbook);
        mContacts.setSummaryText("通讯录好友");
        mWeixin.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mWeixin.setSummaryImg(R.drawable.list_weixi);
        mWeixin.setSummaryText("微信好友");
        mWeibo.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mWeibo.setSummaryImg(R.drawable.list_weibo);
        mWeibo.setSummaryText("微博好友");
        mQQ.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mQQ.setSummaryImg(R.drawable.list_qq);
        mQQ.setSummaryText("QQ好友");
        // Type 2 replaces this lookup with a "group_"-prefixed name, so a code A1B2 is searched as
        // group_A1B2.
        File file = ScreenShot.getImage(Code);
        if (type == 2) {
            file = ScreenShot.getImage("group_" + Code);
        }
        // When no screenshot exists, path stays null and the image shares below receive a null
        // path.
        if (file != null) {
            path = file.getPath();
            Log.e("select", "path:" + path);
        }

    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    public void sendSmsWithBody(Context context, String body) {
        // An ACTION_VIEW intent with the SMS MIME type opens a messaging composer with the body
        // prefilled and no recipient, leaving the user to pick one.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.putExtra("sms_body", body);
        sendIntent.setType("vnd.android-dir/mms-sms");
        context.startActivity(sendIntent);
    }


    @OnClick({R.id.QQ, R.id.weixin, R.id.weibo, R.id.Contacts})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Contacts:
                sendSmsWithBody(this, body);
                break;
            case R.id.weixin:
                // A WeChat client reporting a support level below this threshold gets only an
                // install prompt toast, and nothing is shared.
                if (App.sApi.getWXAppSupportAPI() < 0x22000001) {
                    ToastUtil.getInstance().show(getString(R.string.instalWX));
                    return;
                }
                shareWx(path);
                break;
            case R.id.weibo:
                // Weibo receives only the screenshot as an image share; the body text is not sent.
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                sp.setImagePath(path);//分享的图片
                sp.setShareType(Platform.SHARE_IMAGE);//设置分享文件类型
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);//新浪微博客户端名称
                weibo.share(sp);
                break;
            case R.id.QQ:
                // QQ gets a local-image share labelled with this app's name; its outcome arrives
                // in a new BaseUiListener.
                Bundle bundle = new Bundle();
                bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, path);
                bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, getString(R.string.app_name));
                mTencent.shareToQQ(this, bundle, new BaseUiListener());
                break;
        }
    }

    /**
     * Sends the image straight to WeChat's share screen by explicit component, skipping the system
     * chooser; if that screen cannot be started the catch shows a failure toast.
     */
    public void shareWx(String path) {
        try {
            // new File(path) throws a NullPointerException when no screenshot was found, and the
            // catch shows a failure toast.
            Uri imageUri = Uri.fromFile(new File(path));
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setType("image/jpg");
            ComponentName comp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareImgUI");
            shareIntent.setComponent(comp);
            startActivity(shareIntent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.getInstance().show("微信分享失败");
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only completion is logged; errors and cancels from ShareSDK are ignored.
        Log.e("red","分享完成");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
    /**
     * 自定义监听器实现IUiListener接口后，需要实现的3个方法
     *
     * <ul>
     * <li>onComplete 完成回调</li>
     * <li>onError 错误回调</li>
     * <li>onCancel</li>
     * </ul>
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {

            Log.e("onComplete", "o:" + response.toString());

        }

        @Override
        public void onError(UiError e) {
            // The user sees only the message, while the code and detail go to the log.
            ToastUtil.getInstance().show(e.errorMessage);
            Log.e("select:", "code:" + e.errorCode + ", msg:"
                    + e.errorMessage + ", detail:" + e.errorDetail);
        }

        @Override
        public void onCancel() {
            Log.e("select", "..onCancel..");
        }

    }
}
