/*
 * Lets the user link or unlink QQ, WeChat and Weibo accounts with the app's user. initData reads
 * the stored binding for each platform, sets each row's label and boolean flag, and creates the
 * loading dialog. onClick then either confirms and sends an unbind request, or starts a ShareSDK
 * user-info request; its onComplete result is stored in the shared openId, NickName, Headimgurl
 * and ThirdType fields and sent to the server as a bind request. Event code 1016 triggers a
 * delayed reload of the current user, which refreshes the labels. The QQ and Weibo paths show the
 * dialog created in initData, so initData must have run before a click.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.dialog.BigLoadingDialog;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.BaseStringCallback;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.AppInfo;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.TitleBarView;
import com.socks.library.KLog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class AssociatedSocialAccountActivity extends BaseActivity implements PlatformActionListener {

  @BindView(R.id.titlebar)
  TitleBarView mTitlebar;
  @BindView(R.id.tvweixin)
  TextView mTvweixin;
  @BindView(R.id.layout_weixin)
  RelativeLayout mLayoutWeixin;
  @BindView(R.id.tvqq)
  TextView mTvqq;
  @BindView(R.id.layout_qq)
  RelativeLayout mLayoutQq;
  @BindView(R.id.tvweibo)
  TextView mTvweibo;
  @BindView(R.id.layout_weibo)
  RelativeLayout mLayoutWeibo;
  /**
   * Stored binding values read in initData; only an empty string counts as not bound.
   */
  private String QQ_2, WeiBo, WeiXin;
  /**
   * Loading dialog created by initdialog; shown while QQ or Weibo authorization runs and dismissed
   * by the 1016 handler, onError, onCancel, onDestroy or the WeChat timer.
   */
  public ProgressDialog dialog;
  private IWXAPI api;
  /**
   * Confirmation dialog built on the first click and reused; its positive button is re-registered
   * on every click so it acts on the platform tapped last.
   */
  CommonDialog mCommonDialog;

  /**
   * True when the matching stored binding is non-empty; onClick uses them to choose between
   * unbinding and binding.
   */
  public Boolean IsQQ = false, IsWeiBo = false, IsWeiXin = false;
  /**
   * When false, initData skips creating a new loading dialog; the 1016 handler clears it before
   * reloading so the dialog already on screen stays referenced and can be dismissed.
   */
  public boolean is_show_dialog = true;

  @Override
  protected int getContentView() {
    return R.layout.activity_associated_social_account;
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
    // Only event code 1016 is handled; any other code does nothing.
    switch (eventAction.eventCode) {
      case 1016:
        // After a one-second delay, and only if a non-empty sign is stored, posts the sign to
        // fetch the current user's data.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            if (!UserInfo.instance().getSign(AssociatedSocialAccountActivity.this).equals("")) {
              OkHttpUtils.post(APIURL.GET_USER_CURRENT_LOGIN)
                      .tag(AssociatedSocialAccountActivity.this)
                      .params("sign", UserInfo.instance().getSign(AssociatedSocialAccountActivity.this))
                      .execute(new BaseCallback<com.telvovel.android.entity.v3000.UserInfo>() {
                        @Override
                        public void onLogicSuccess(com.telvovel.android.entity.v3000.UserInfo obj) {
                          super.onLogicSuccess(obj);
                          int userId = obj.getData().getUserId();
                          // A user id of 0 is not registered as a push account; for example,
                          // userId 42 is registered as the string "42".
                          if (userId != 0) {
                            MiPushClient.setUserAccount(AssociatedSocialAccountActivity.this, userId + "", null);
                          }
                          // 设置小米推送Alias
                          String deviceID = AppInfo.getModelId(AssociatedSocialAccountActivity.this);
                          if (!TextUtils.isEmpty(deviceID)) {
                            MiPushClient.setAlias(AssociatedSocialAccountActivity.this, deviceID, null);
                          }
                          // 保存用户信息
                          UserInfo.instance().put(AssociatedSocialAccountActivity.this, obj.getData());
                          // Must be cleared before initdata; otherwise initdialog would replace
                          // dialog with a new hidden one and the shown dialog could no longer be
                          // dismissed below.
                          is_show_dialog = false;
                          initdata();
                          if (dialog != null) {
                            dialog.dismiss();
                          }
                        }
                      });
            }
          }
        },1000);
        break;
    }
  }

  /**
   * Public wrapper so the anonymous callback in the event handler can re-run initData.
   */
  public void initdata() {
    initData();
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {
    // ShareSDK is initialised and the WeChat API object created here, so they exist before any
    // click that calls ShareSDK.getPlatform or checks the WeChat version.
    ShareSDK.initSDK(this);
    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    QQ_2 = UserInfo.instance().getQQ(this);
    WeiBo = UserInfo.instance().getWeiBo(this);
    WeiXin = UserInfo.instance().getWeiXin(this);
    if ("".equals(QQ_2)) {
      mTvqq.setText("去绑定");
      IsQQ = false;
    } else {
      mTvqq.setText("解除绑定");
      IsQQ = true;
    }
    if ("".equals(WeiBo)) {
      mTvweibo.setText("去绑定");
      IsWeiBo = false;
    } else {
      mTvweibo.setText("解除绑定");
      IsWeiBo = true;
    }
    if ("".equals(WeiXin)) {
      mTvweixin.setText("去绑定");
      IsWeiXin = false;
    } else {
      mTvweixin.setText("解除绑定");
      IsWeiXin = true;
    }
    // On the first load this creates the dialog that the QQ and Weibo bind paths show; after a
    // 1016 reload it is skipped.
    if (is_show_dialog){
      initdialog();
    }
  }

  private void initdialog() {
    dialog = new BigLoadingDialog(this,-2, -2,R.style.LoadingDialogLight);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//取消标题
    dialog.setCanceledOnTouchOutside(false);//禁止外部点击取消
    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    dialog.setMessage("加载中");
    dialog.setCancelable(false);//禁止按返回键取消
  }

  @Override
  protected void initTitle() {
    mTitlebar.initTitleWithLeftTxtDrawable("社交账号关联", "返回", R.drawable.btn_back_sel, 5);
    mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
      @Override
      public void onClick() {
        finish();
      }
    });
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, AssociatedSocialAccountActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void setListener() {
  }

  /**
   * Each row either unbinds after confirmation, when its flag is true, or starts ShareSDK
   * authorization to bind; results come back through onComplete, onError and onCancel.
   */
  @OnClick({R.id.layout_weixin, R.id.layout_qq, R.id.layout_weibo})
  public void onClick(View view) {
    if (mCommonDialog == null) {
      mCommonDialog = new CommonDialog(this).builder();
      mCommonDialog.setTitle("提示").setContentMsg("你确定要解除绑定吗？");
    }
    switch (view.getId()) {
      case R.id.layout_qq:
        final Platform qq = ShareSDK.getPlatform(QQ.NAME);
        if (IsQQ) {
          mCommonDialog.setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
            @Override
            public void onPositive(View view) {
              // Clears ShareSDK's stored QQ authorization, then sends the unbind request with type
              // "1", the code onComplete also uses for QQ.
              qq.removeAccount();
              HttpManage.UserSettingThreeBindRemove(AssociatedSocialAccountActivity.this, mTvweixin, "1");
            }
          }).setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
            @Override
            public void onNegative(View view) {

            }
          }).show();
        } else {
          dialog.show();
          qq.setPlatformActionListener(this);
          qq.SSOSetting(false);
          // showUser requests the authorized user's info; the result arrives in onComplete, or in
          // onError or onCancel.
          qq.showUser(null);
        }
        break;
      case R.id.layout_weixin:
        final Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        if (IsWeiXin) {
          mCommonDialog.setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
            @Override
            public void onPositive(View view) {
              wechat.removeAccount();
              HttpManage.UserSettingThreeBindRemove(AssociatedSocialAccountActivity.this, mTvweixin, "3");
            }
          }).setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
            @Override
            public void onNegative(View view) {

            }
          }).show();
        } else {
          // Binding WeChat stops with a toast when the installed WeChat reports a supported API
          // level below this minimum.
          if (api.getWXAppSupportAPI() < 570425345) {
            ToastUtil.getInstance().show(getString(R.string.instalWX));
            return;
          }
          wechat.setPlatformActionListener(this);
          wechat.SSOSetting(false);
          wechat.showUser(null);
          // The WeChat path does not show the loading dialog; this timer only dismisses it after
          // two seconds if it exists.
          new Handler().postDelayed(new Runnable() {
            public void run() {
              if (dialog == null){
                return;
              }
              dialog.dismiss();
            }
          }, 2000);
        }
        break;
      case R.id.layout_weibo:
        final Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
        if (IsWeiBo) {
          mCommonDialog.setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
            @Override
            public void onPositive(View view) {
              // Weibo unbind uses type "2", the code onComplete sets for Weibo.
              HttpManage.UserSettingThreeBindRemove(AssociatedSocialAccountActivity.this, mTvweixin, "2");
              sina.removeAccount();
            }
          }).setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
            @Override
            public void onNegative(View view) {

            }
          }).show();
        } else {
          dialog.show();
          sina.setPlatformActionListener(this);
          sina.SSOSetting(false);
          sina.showUser(null);
        }
        break;
    }
  }

  /**
   * Shared between onComplete and the bind requests it starts: onComplete fills them, and the
   * posted runnables and the QQ network callback read them later.
   */
  private String openId = "", Imei = "", ThirdType = "", NickName = "", Headimgurl = "";

  /**
   * Binds WeChat with the "unionid" entry of the user-info map when one exists, returning after
   * the first match. Without it, a non-empty map still binds with an empty union id, and an empty
   * map sends nothing.
   */
  private void getWeChatUnionid(final HashMap<String, Object> hashMap) {
    for (Map.Entry<String, Object> stringObjectEntry : hashMap.entrySet()) {
      Object key = stringObjectEntry.getKey();
      Object value = stringObjectEntry.getValue();
      if (key.equals("unionid")) {
        String unionId = value.toString();
        KLog.e("getWeChatUnionid >>>> " + unionId);
        HttpManage.UserSettingThirdBind(AssociatedSocialAccountActivity.this, mTvweixin,openId,unionId, NickName, Headimgurl, ThirdType);
        return;
      }
    }
    // 没有unionid时不带unionid绑定
    if (!hashMap.isEmpty()) {
      HttpManage.UserSettingThirdBind(AssociatedSocialAccountActivity.this, mTvweixin,openId,"", NickName, Headimgurl, ThirdType);
    }
  }

  /**
   * Asks the QQ OAuth "me" endpoint for the union id of the access token, then binds QQ with it,
   * or with an empty union id when the response has none.
   */
  private void getQQUnionid(String accessToken) {
    OkHttpUtils.get("https://graph.qq.com/oauth2.0/me")
            .params("unionid", "1")
            .params("access_token", accessToken)
            .tag(this)
            .execute(new BaseStringCallback<String>() {
              @Override
              public void onResponse(boolean isFromCache, String response, Request request, @Nullable Response raw) throws ParseException {
                super.onResponse(isFromCache, response, request, raw);
                KLog.e("获取QQ UnionId >>>> " + response);
                if (response.contains("unionid")){
                  // Takes the text between "unionid":" and the next quote; for example, a body
                  // ending in "openid":"A","unionid":"B"} yields B.
                  String unionid = response.split("\"unionid\":\"")[1].split("\"")[0];
                  KLog.e("QQ UnionId >>>> " + unionid);
                  HttpManage.UserSettingThirdBind(AssociatedSocialAccountActivity.this, mTvqq,openId,unionid, NickName, Headimgurl, ThirdType);
                }else {
                  HttpManage.UserSettingThirdBind(AssociatedSocialAccountActivity.this, mTvqq,openId,"", NickName, Headimgurl, ThirdType);
                }
              }
            });
  }

  @Override
  public void onComplete(Platform platform, int action, final HashMap<String, Object> hashMap) {
    // Only user-info results are handled; other actions are ignored.
    if (action == Platform.ACTION_USER_INFOR) {//获取用户信息成功
      final PlatformDb platDB = platform.getDb();//获取平台数据DB
      // The platform database supplies the open id, avatar URL and nickname used by every bind
      // request.
      openId = platDB.getUserId();
      Headimgurl = platDB.getUserIcon();
      NickName = platDB.getUserName();
      KLog.d("openId:" + openId + "Headimgurl," + Headimgurl + "NickName:" + NickName);
      // The platform name picks ThirdType: SinaWeibo is "2", Wechat "3" and QQ "1". Weibo binds
      // directly with an empty union id, while WeChat and QQ look up a union id first.
      switch (platform.getName()) {
        case "SinaWeibo":
          ThirdType = "2";
          // The bind work is posted with runOnUiThread so the requests and label updates start on
          // the main thread.
          AssociatedSocialAccountActivity.this.runOnUiThread(new Runnable() {
            public void run() {
              HttpManage.UserSettingThirdBind(AssociatedSocialAccountActivity.this, mTvweibo,openId,"", NickName, Headimgurl, ThirdType);
            }
          });
          break;
        case "Wechat":
          ThirdType = "3";
          AssociatedSocialAccountActivity.this.runOnUiThread(new Runnable() {
            public void run() {
              getWeChatUnionid(hashMap);
            }
          });
          break;
        case "QQ":
          ThirdType = "1";
          AssociatedSocialAccountActivity.this.runOnUiThread(new Runnable() {
            public void run() {
              getQQUnionid(platDB.getToken());
            }
          });
          break;
        default:
          break;
      }
      KLog.d("====", "openId:" + openId + "\n" + "Headimgurl," + Headimgurl + "\n" + "NickName:" + NickName);
    }
  }

  @Override
  protected void onDestroy() {
    // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
    if (dialog != null) {
      dialog.dismiss();
    }
    super.onDestroy();
  }

  @Override
  public void onError(Platform platform, int action, Throwable throwable) {
    // A failed authorization also clears ShareSDK's stored account for that platform before hiding
    // the loading dialog.
    platform.removeAccount();
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  @Override
  public void onCancel(Platform platform, int action) {
    // A cancelled authorization only hides the loading dialog; labels and flags stay unchanged.
    if (dialog != null) {
      dialog.dismiss();
    }
  }
}
