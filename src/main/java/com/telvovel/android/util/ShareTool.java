/*
 * Builds a share request from setter-supplied fields and sends it to one channel: SMS through an
 * Android intent, QQ through the Tencent SDK, and QZone, WeChat, WeChat Moments and Weibo through
 * ShareSDK platforms. Callers set a Type, a Channel and the payload fields, then call share().
 * share() checks that type, channel and context are set before doShare() dispatches on the
 * channel. In every sender except SMS, Type chooses between a link share (url, title, content,
 * netImageUrl) and an image share that reads only localImage. All state lives in the instance
 * fields, so one instance can be reconfigured and shared again.
 */
package com.telvovel.android.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.telvovel.android.R;
import com.telvovel.android.app.App;
import com.socks.library.KLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;

public class ShareTool {

    /**
     * Null until set; share() refuses to send while type, channel or context is null.
     */
    private Type type = null;
    private Channel channel = null;
    private Activity context = null;

    /**
     * Payload fields; which are read depends on channel and type, e.g. SMS reads only content and
     * every image share reads only localImage.
     */
    private String content = null;
    private String localImage = null;
    private String url = null;
    private String title = null;
    private String netImageUrl = null;

    /**
     * The activity starts the SMS intent, hosts the QQ share UI and supplies string resources, so
     * it must stay valid until the share call returns.
     */
    public ShareTool(Activity context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLocalImage(String localImage) {
        this.localImage = localImage;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setNetImageUrl(String netImageUrl) {
        this.netImageUrl = netImageUrl;
    }

    @Override
    public String toString() {
        return "ShareTool{" +
                "type=" + type +
                ", channel=" + channel +
                ", context=" + context +
                ", content='" + content + '\'' +
                ", localImage='" + localImage + '\'' +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", netImageUrl='" + netImageUrl + '\'' +
                '}';
    }

    /**
     * Logs the full state, then checks type, channel and context in that order; the first missing
     * one shows a toast and returns, so nothing is sent.
     */
    public void share() {
        KLog.e("share >>>> " + this.toString());
        if (type == null) {
            ToastUtil.getInstance().show("分享类型不能为空");
            return;
        }
        if (channel == null) {
            ToastUtil.getInstance().show("分享途径不能为空");
            return;
        }
        if (context == null) {
            ToastUtil.getInstance().show("context不能为空");
            return;
        }
        doShare();
    }

    private void doShare() {
        // Each of the six Channel values maps to one sender; only WEIXIN is gated by a WeChat
        // support check, which shows R.string.instalWX and stops if it fails.
        if (channel == Channel.SMS) {
            shareSMS();
        } else if (channel == Channel.QQ) {
            shareQQ();
        } else if (channel == Channel.QZON) {
            shareQzon();
        } else if (channel == Channel.WEIXIN) {
            if (!isInstallWeixin()) {
                ToastUtil.getInstance().show(context.getString(R.string.instalWX));
                return;
            }
            shareWeixin();
        } else if (channel == Channel.WECHAT_MOMENTS) {
            shareWechatMoments();
        } else if (channel == Channel.WEIBO) {
            shareWeibo();
        }
    }

    /**
     * Opens the system messaging app with content prefilled as sms_body; type, url, title and
     * images are ignored here.
     */
    private void shareSMS() {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.putExtra("sms_body", this.content);
        sendIntent.setType("vnd.android-dir/mms-sms");
        context.startActivity(sendIntent);
    }

    private void shareQQ() {
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        final Bundle params = new Bundle();
        // Link shares send req_type 1 with the target link, remote image, summary and title; every
        // other type sends req_type 5 with only the local image path.
        if (type == Type.TYPE_URL) {
            params.putInt("req_type", 1);
            params.putString("targetUrl", url);
            params.putString("imageUrl", netImageUrl);
            params.putString("summary", content);
            params.putString("title", title);

        } else {
            params.putString("imageLocalUrl", localImage);
            params.putInt("req_type", 5);
        }
        params.putString("appName", context.getString(R.string.app_name));
        // Only errors reach the user, as a toast of the SDK's error message; cancel and completion
        // do nothing.
        mTencent.shareToQQ(context, params, new IUiListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onComplete(Object result) {
            }

            @Override
            public void onError(UiError error) {
                ToastUtil.getInstance().show(error.errorMessage);
            }

        });
    }

    private void shareWeixin() {
        Wechat.ShareParams sp = new Wechat.ShareParams();
        // A web-page share carries url, title and content as text; an image share passes only the
        // local path.
        if (type == Type.TYPE_URL) {
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.url = url;
            sp.title = title;
            sp.text = content;
        } else {
            sp.setImagePath(localImage);
            sp.setShareType(Platform.SHARE_IMAGE);
        }

        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
        weixin.share(sp);
    }

    private void shareWechatMoments() {
        WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
        // Moments fills its title from content rather than title and attaches the remote image
        // url.
        if (type == Type.TYPE_URL) {
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.url = url;
            sp.title = content;
            sp.imageUrl = netImageUrl;
            sp.text = content;
        } else {
            sp.setImagePath(localImage);
            sp.setShareType(Platform.SHARE_IMAGE);
        }

        Platform weixin = ShareSDK.getPlatform(WechatMoments.NAME);
        weixin.share(sp);
    }

    private void shareQzon() {
        QZone.ShareParams sp = new QZone.ShareParams();
        // The link branch sets the title, uses url as the title's hyperlink, and adds text and a
        // remote image.
        if (type == Type.TYPE_URL) {
            sp.setTitle(title);
            sp.setTitleUrl(url);// 标题的超链接
            sp.setText(content);
            sp.setImageUrl(netImageUrl);
        } else {
            sp.setImagePath(localImage);
            sp.setShareType(Platform.SHARE_IMAGE);
        }


        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        //监听回调
        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }

        });

        qzone.share(sp);
    }

    private void shareWeibo() {

        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        // A Weibo link share sends only the url as its text; title, content and images are not
        // passed.
        if (type == Type.TYPE_URL) {
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.text = url;
        } else {
            sp.setImagePath(localImage);
            sp.setShareType(Platform.SHARE_IMAGE);
        }


        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.share(sp);
    }

    /**
     * 判断微信是否支持分享
     *
     * @return true if supported
     */
    private boolean isInstallWeixin() {
        // Compares the WeChat API level reported by App.sApi with a fixed minimum, so App.sApi
        // must already be set up before any WEIXIN share.
        return App.sApi.getWXAppSupportAPI() >= 0x22000001;
    }

    /**
     * TYPE_URL selects a link share; any other value selects an image share.
     */
    public static enum Type {
        TYPE_IMAGE, TYPE_URL
    }

    public static enum Channel {
        QQ, WEIXIN, WECHAT_MOMENTS, WEIBO, SMS, QZON
    }


}
