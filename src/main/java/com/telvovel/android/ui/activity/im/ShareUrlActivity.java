/*
 * Lets the user pick where to share a link: SMS, WeChat friend, WeChat Moments, Weibo or QQ. The
 * start methods pack the URL, title, content and thumbnail URL into intent extras, and getArgs
 * reads them back into fields. initView sets up ShareSDK, the five rows and the two type radio
 * buttons. When the link button is not checked, the contacts row is grayed out and disabled. Each
 * row tap builds a fresh ShareTool with the fields that row's channel needs and calls share.
 * shareWx separately sends a plain intent straight to WeChat.
 */
package com.telvovel.android.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.ShareTool;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.CommonItem;
import com.telvovel.android.widget.TitleBarView;
import com.socks.library.KLog;

import java.io.File;

public class ShareUrlActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.Contacts)
    CommonItem mContacts;
    @BindView(R.id.weixin)
    CommonItem mWeixin;
    @BindView(R.id.wechatMoments)
    CommonItem wechatMoments;
    @BindView(R.id.weibo)
    CommonItem mWeibo;
    @BindView(R.id.QQ)
    CommonItem mQQ;
    @BindView(R.id.type_link)
    RadioButton typeLinkButton;
    @BindView(R.id.type_image)
    RadioButton typeImageButton;

    /**
     * Extra keys shared by the start methods and getArgs; both sides must use the same names.
     */
    private static String KEYURL = "KEYURL";
    private static String TITLE = "TITLE";
    private static String CONTENT = "CONTENT";
    /**
     * Defaults that getArgs overwrites; after the one-argument start, title and image URL become
     * null while content falls back to "".
     */
    private String netImageUrl = "";
    private String url;
    private String content = "";
    private String title = "";
    private static String IMAGE_URL = "IMAGE_URL";
    @BindView(R.id.lin_type_bar)
    LinearLayout linTypeBar;
    private ShareTool.Type shareType;

    /**
     * `tumbUrl` is stored under IMAGE_URL and later passed as the image for Moments and QQ.
     */
    public static void start(Context context, String shareUrl, String title, String content,String tumbUrl ) {
        Intent starter = new Intent(context, ShareUrlActivity.class);
        starter.putExtra(KEYURL, shareUrl);
        starter.putExtra(TITLE, title);
        starter.putExtra(CONTENT, content);
        starter.putExtra(IMAGE_URL, tumbUrl);
        context.startActivity(starter);

    }

    /**
     * Only the URL is sent, so getArgs finds no title, content or image extras.
     */
    public static void start(Context context, String shareUrl) {
        Intent starter = new Intent(context, ShareUrlActivity.class);
        starter.putExtra(KEYURL, shareUrl);
        context.startActivity(starter);
    }

    private void getArgs() {
        Bundle extras = getIntent().getExtras();
        url = extras.getString(KEYURL);
        title = extras.getString(TITLE);
        netImageUrl = extras.getString(IMAGE_URL);
        // The "" default keeps `content` non-null, so the `content + "\n" + url` joins never
        // insert the text "null".
        content = extras.getString(CONTENT, "");
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        getArgs();
    }

    @Override
    protected void setListener() {
        mTitlebar.initTitleWithLeftTxtDrawable("选择好友", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    /**
     * All five rows use the same layout type with an icon and a label; the click handler tells
     * them apart by view id.
     */
    private void initItem() {
        mContacts.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mContacts.setSummaryImg(R.drawable.list_addressbook);
        mContacts.setSummaryText("通讯录好友");

        mWeixin.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mWeixin.setSummaryImg(R.drawable.list_weixi);
        mWeixin.setSummaryText("微信好友");

        wechatMoments.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        wechatMoments.setSummaryImg(R.drawable.weixi_fr);
        wechatMoments.setSummaryText("微信朋友圈");

        mWeibo.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mWeibo.setSummaryImg(R.drawable.list_weibo);
        mWeibo.setSummaryText("微博好友");

        mQQ.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mQQ.setSummaryImg(R.drawable.list_qq);
        mQQ.setSummaryText("QQ好友");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_share_select_friends;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    @Override
    protected void initView() {
        ShareSDK.initSDK(this);
        // INVISIBLE, not GONE, so the hidden type bar still takes up its space in the layout.
        linTypeBar.setVisibility(View.INVISIBLE);
        initItem();
        typeLinkButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                KLog.e("typeLinkButton >>>> " + b);
                /*
                * 选择分享链接时通讯录可用，否则置灰不可用
                * */
                if (b){
                    mContacts.setEnabled(true);
                    mContacts.setAlpha(1);
                    setDrawableLeft(typeLinkButton,R.drawable.selected_icon);
                }else {
                    mContacts.setEnabled(false);
                    mContacts.setAlpha(0.5f);
                    setDrawableLeft(typeLinkButton,R.drawable.csonnect_icon);
                }
            }
        });
        typeImageButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                KLog.e("typeImageButton >>>> " + b);


                // The image option only swaps its own icon; it changes no row.
                if (b){
                    setDrawableLeft(typeImageButton,R.drawable.selected_icon);
                }else {
                    setDrawableLeft(typeImageButton,R.drawable.screenshot_icon);
                }
            }
        });
    }

    /**
     * Uses setCompoundDrawables, which draws with the bounds set here, rather than the drawable's
     * intrinsic size.
     */
    private void setDrawableLeft(RadioButton radioButton,@DrawableRes int rid){
        Drawable selectedDrawablet = getResources().getDrawable(rid);
        /*
         * 参数依次为左、上、右、下边界
         */
        selectedDrawablet.setBounds(3, 0, selectedDrawablet.getMinimumWidth(),
                selectedDrawablet.getMinimumHeight());
        radioButton.setCompoundDrawables(selectedDrawablet, null, null, null);
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }


    @OnClick({R.id.Contacts, R.id.weixin, R.id.wechatMoments, R.id.weibo, R.id.QQ})
    public void onClick(View view) {
        int id = view.getId();
        // A new ShareTool per tap, so fields set for one channel never carry over to the next tap.
        ShareTool shareTool = new ShareTool(this);
        //url网页
        shareTool.setType(ShareTool.Type.TYPE_URL);
        shareTool.setTitle(title);
        // Contacts (SMS) gets the link inside the text body, e.g. content "abc" and url "u" give
        // "abc\nu". Weibo puts that same joined text into the URL field and sets no content.
        // WeChat Moments and QQ also get the thumbnail URL; WeChat friend does not.
        if (id == R.id.Contacts) {
            shareTool.setContent(content + "\n" + url);
            shareTool.setChannel(ShareTool.Channel.SMS);
        } else if (id == R.id.weixin) {
            shareTool.setContent(content);
            shareTool.setUrl(url);
            shareTool.setChannel(ShareTool.Channel.WEIXIN);
        } else if (id == R.id.wechatMoments) {
            shareTool.setContent(content);
            shareTool.setUrl(url);
            shareTool.setChannel(ShareTool.Channel.WECHAT_MOMENTS);
            shareTool.setNetImageUrl(netImageUrl);
        } else if (id == R.id.weibo) {
            shareTool.setChannel(ShareTool.Channel.WEIBO);
            shareTool.setUrl(content + "\n" + url);
        } else if (id == R.id.QQ) {
            shareTool.setContent(content);
            shareTool.setUrl(url);
            shareTool.setChannel(ShareTool.Channel.QQ);
            shareTool.setNetImageUrl(netImageUrl);
        }
        shareTool.share();
    }

    /**
     * Builds an ACTION_SEND intent. For TYPE_URL it carries the URL as text/plain. For any other
     * `shareType` it carries the file at `imagePath` as an image/jpg stream.
     */
    public void shareWx(String imagePath) {
        Uri imageUri = Uri.fromFile(new File(imagePath));
        Intent imageIntent = new Intent();
        imageIntent.setAction(Intent.ACTION_SEND);
        if (shareType == ShareTool.Type.TYPE_URL) {
            imageIntent.putExtra(Intent.EXTRA_TEXT, url);
            imageIntent.setType("text/plain");
        } else {
            imageIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            imageIntent.setType("image/jpg");
        }
        try {
            // Names WeChat's share screen directly, so no app chooser appears. If that activity
            // cannot be resolved, startActivity throws, and the catch shows a failure toast
            // instead of crashing.
            imageIntent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            startActivity(imageIntent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.getInstance().show("微信分享失败");
        }
    }
}
