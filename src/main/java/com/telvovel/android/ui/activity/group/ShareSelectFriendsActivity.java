/*
 * Shares a group run or a page through one of five channels, as either a link or, when a poster
 * file exists for the given id, that image. The static starters pack the id, link, title and text
 * into the intent. initView hides the type choice when there is no poster and points every channel
 * row at share. share then builds a ShareTool from the extras, the chosen type and the tapped row.
 * The contacts row goes out by SMS and is disabled while the image type is checked.
 */
package com.telvovel.android.ui.activity.group;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.GroupImageSynthesis;
import com.telvovel.android.util.ShareTool;
import com.telvovel.android.widget.CommonItem;
import com.telvovel.android.widget.TitleBarView;

import java.io.File;

import cn.sharesdk.framework.ShareSDK;

/**
 * Shares a group run (or a web page) to SMS, WeChat, Moments, Weibo or QQ, as a link or, when the
 * group's poster has been drawn, as that picture.
 */
public class ShareSelectFriendsActivity extends SimpleBaseActivity {

    private static final String KEY_ID = "KEY_ID";
    private static final String KEY_URL = "KEY_URL";
    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_CONTENT = "KEY_CONTENT";

    private RadioButton typeImage;
    private String posterPath;

    /**
     * A group run: money is its prize pool; a private group's password goes into the text.
     */
    public static void startGroupShare(Context context, String password, String collectiveId, String collectiveUrl,
                                       String money, String from) {
        // For money "50" and password "8888" the text becomes 团跑奖金池50元，快来一起跑！加团密码：8888; an empty
        // or null password adds nothing after the exclamation mark.
        String content = "团跑奖金池" + money + "元，快来一起跑！" + (TextUtils.isEmpty(password) ? "" : "加团密码：" + password);
        start(context, collectiveId, collectiveUrl, "一起来团跑", content, from);
    }

    /**
     * from is accepted here but never put into the intent.
     */
    public static void start(Context context, String id, String url, String title, String content, String from) {
        Intent intent = new Intent(context, ShareSelectFriendsActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_CONTENT, content);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_share_select_friends;
    }

    @Override
    protected void initView() {
        ShareSDK.initSDK(this);
        TitleBarView titlebar = (TitleBarView) findViewById(R.id.titlebar);
        titlebar.initTitleWithLeftTxtDrawable("分享", "返回", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(this::finish);
        typeImage = (RadioButton) findViewById(R.id.type_image);
        // The poster path is derived from the id extra, so a group whose poster was never drawn
        // has no file at this path.
        posterPath = GroupImageSynthesis.getSavePath(getIntent().getStringExtra(KEY_ID));
        // Without a poster only the link can be shared.
        findViewById(R.id.lin_type_bar).setVisibility(new File(posterPath).exists() ? View.VISIBLE : View.INVISIBLE);
        initItem(R.id.Contacts, R.drawable.list_addressbook, "通讯录好友");
        initItem(R.id.weixin, R.drawable.list_weixi, "微信好友");
        initItem(R.id.wechatMoments, R.drawable.weixi_fr, "微信朋友圈");
        initItem(R.id.weibo, R.drawable.list_weibo, "微博好友");
        initItem(R.id.QQ, R.drawable.list_qq, "QQ好友");
        // SMS carries only text, so the contacts row is off while the picture is chosen.
        typeImage.setOnCheckedChangeListener((button, checked) -> {
            findViewById(R.id.Contacts).setEnabled(!checked);
            findViewById(R.id.Contacts).setAlpha(checked ? 0.5f : 1);
        });
    }

    private void initItem(int id, int image, String text) {
        CommonItem item = (CommonItem) findViewById(id);
        item.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        item.setSummaryImg(image);
        item.setSummaryText(text);
        // Every row calls the same method, and the row's view id selects the channel.
        item.setOnClickListener(this::share);
    }

    private void share(View view) {
        String url = getIntent().getStringExtra(KEY_URL);
        String content = getIntent().getStringExtra(KEY_CONTENT);
        ShareTool shareTool = new ShareTool(this);
        shareTool.setTitle(getIntent().getStringExtra(KEY_TITLE));
        // The file is checked again at tap time because the image type is used only if the poster
        // still exists; otherwise the link is shared even with the image option checked.
        if (typeImage.isChecked() && new File(posterPath).exists()) {
            shareTool.setType(ShareTool.Type.TYPE_IMAGE);
            shareTool.setLocalImage(posterPath);
        } else {
            shareTool.setType(ShareTool.Type.TYPE_URL);
            shareTool.setContent(content);
            shareTool.setUrl(url);
        }
        int id = view.getId();
        if (id == R.id.Contacts) {
            // For SMS the URL is appended to the text after a line break, replacing the content
            // set above.
            shareTool.setContent(content + "\n" + url);
            shareTool.setChannel(ShareTool.Channel.SMS);
        } else if (id == R.id.weixin) {
            shareTool.setChannel(ShareTool.Channel.WEIXIN);
        } else if (id == R.id.wechatMoments) {
            shareTool.setChannel(ShareTool.Channel.WECHAT_MOMENTS);
        } else if (id == R.id.weibo) {
            shareTool.setChannel(ShareTool.Channel.WEIBO);
        } else {
            shareTool.setChannel(ShareTool.Channel.QQ);
        }
        shareTool.share();
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }
}
