/*
 * Starts an order payment through Alipay or WeChat Pay. Both paths first put the order fields into
 * a PayParams, serialize it to JSON with Gson and AES-encrypt it under AES_KEY. The result is sent
 * as a single "data" parameter to ask the server for a signed payment order. For Alipay, the
 * returned request string goes to the Alipay SDK on a new thread, and the result status is shown
 * as a toast; a success is also broadcast on EventBus. For WeChat, the returned fields fill a
 * PayReq that is handed to the WeChat app.
 */
package com.telvovel.android.net;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;
import com.alipay.sdk.app.PayTask;
import com.telvovel.android.entity.AliPay;
import com.telvovel.android.entity.AliPayResult;
import com.telvovel.android.entity.WeixinPay;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.util.AES;
import com.telvovel.android.util.ToastUtil;
import com.socks.library.KLog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class PayHttpManage {
    private static final String AES_KEY = "AES_KEY_PLACEHOLDER";

    /**
     * Builds the encrypted "data" parameter that both payment calls use. The six values go into a
     * PayParams, Gson turns it into JSON keyed by the field names, and AES.encrypt seals it with
     * AES_KEY. Money and PayMoney are unboxed into double setters, so a null for either throws
     * NullPointerException before any request is made.
     */
    private static String getPayParams(long RunId, String title,
                                       Double Money, Double PayMoney, String Content, int PayType) {
        PayParams params = new PayParams();
        params.setTitle(title);
        params.setContent(Content);
        params.setMoney(Money);
        params.setPayMoney(PayMoney);
        params.setPayType(PayType);
        params.setRunId(RunId);
        String json = new Gson().toJson(params);
        String parms = AES.encrypt(json, AES_KEY);
        return parms;
    }

    /**
     * Posts the encrypted order to the Alipay endpoint, tagged with the activity. When
     * DialogCallback reports a logic success, it runs the Alipay SDK with the request parameters
     * the server returned.
     */
    public static void alipay(long RunId, String title, Double Money,
                              Double PayMoney, String Content, int PayType, final Activity activity) {
        PostRequest req = OkHttpUtils.post(APIURL.PAY_ALIPAY).tag(activity)
                .params("data", getPayParams(RunId, title, Money, PayMoney, Content, PayType));
        req.execute(new DialogCallback<AliPay>(activity) {
            @Override
            public void onLogicSuccess(final AliPay aliPay) {
                super.onLogicSuccess(aliPay);
                // PayTask.pay blocks until the user leaves the Alipay flow, which is why this
                // Runnable is started on its own thread below rather than run inside the callback.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(activity);
                    String res = alipay.pay(aliPay.getData()
                            .getAlipayRequestParameters(), true);
                    KLog.d(res);
                    //获取支付宝结果
                    AliPayResult payResult = new AliPayResult(res);
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success and posts ACTION_PAY_SUCCES for
                    // listeners. "8000" reports that the result is still being confirmed. Every
                    // other status, including a null one, only shows a toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.getInstance().show("支付成功");
                        EventBus.getDefault().post(new EventAction<String>(EventAction.ACTION_PAY_SUCCES));
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.getInstance().show("支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastUtil.getInstance().show("网络连接出错");
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        ToastUtil.getInstance().show("订单支付失败");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtil.getInstance().show("取消支付");
                    } else {
                        ToastUtil.getInstance().show("未知错误");
                    }
                };

                // 在子线程中调起支付
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
    }

    /**
     * Same parameter shape as alipay, but sent as an untagged GET. The PayReq and IWXAPI are
     * created before the request so the anonymous callback can fill and send them once the server
     * answers.
     */
    public static void weixinPay(long RunId, String title, double Money,
                                 double PayMoney, String Content, int PayType, final Activity activity) {
        final PayReq req = new PayReq();
        final IWXAPI wxAPI = WXAPIFactory.createWXAPI(activity, "WX_APP_ID_PLACEHOLDER");
        GetRequest req1 = OkHttpUtils.get(APIURL.PAY_WEIXIN)
                .params("data", getPayParams(RunId, title, Money, PayMoney, Content, PayType));
        req1.execute(new DialogCallback<WeixinPay>(activity) {
            @Override
            public void onLogicSuccess(WeixinPay weixinPay) {
                super.onLogicSuccess(weixinPay);
                KLog.i("weixin","weixinPay:"+weixinPay.toString());
                // Each server field is copied one-to-one into the PayReq, with getPackage1
                // supplying packageValue. extData is always the same fixed string.
                WeixinPay.DataBean bean = weixinPay.getData();
                req.appId = bean.getAppid();
                req.partnerId = bean.getPartnerid();
                req.prepayId = bean.getPrepayid();
                req.nonceStr = bean.getNoncestr();
                req.timeStamp = bean.getTimestamp();
                req.packageValue = bean.getPackage1();
                req.sign = bean.getSign();
                req.extData = "app data";
                ToastUtil.getInstance().show("正在调起支付...");
                // sendReq only hands the request to the WeChat app; no payment result is handled
                // in this class.
                wxAPI.sendReq(req);
            }
        });
    }

    /**
     * Plain holder serialized by Gson. With no renaming annotations, the JSON keys are the field
     * names exactly as written, e.g.
     * {"Title":"t","Content":"c","Money":10.0,"PayMoney":8.0,"RunId":5,"PayType":1}, so renaming a
     * field changes what the server receives. By default Gson leaves out a null Title or Content.
     */
    public static class PayParams {
        private String Title;
        private String Content;
        private double Money;
        private double PayMoney;
        private long RunId;
        private int PayType;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public double getPayMoney() {
            return PayMoney;
        }

        public void setPayMoney(double PayMoney) {
            this.PayMoney = PayMoney;
        }

        public long getRunId() {
            return RunId;
        }

        public void setRunId(long RunId) {
            this.RunId = RunId;
        }

        public int getPayType() {
            return PayType;
        }

        public void setPayType(int PayType) {
            this.PayType = PayType;
        }
    }
}
