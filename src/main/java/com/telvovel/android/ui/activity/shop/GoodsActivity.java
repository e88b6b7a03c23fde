/*
 * Shows one product's detail screen. onCreate reads the product id from the launching intent,
 * binds the views, sizes the banner and configures the WebView. getData then posts the id to a
 * detail endpoint and fills the prices, title, purchase-step texts, an image banner and an HTML
 * page of detail images from the response's "Data" member. The buy button opens the product in an
 * external app through a custom-scheme URI when that app's package is installed; otherwise it
 * offers to download an APK, shows progress in a dialog and hands the file to the system
 * installer. Each successful response replaces goodsBean, which the banner click handler reads
 * later.
 */
package com.telvovel.android.ui.activity.shop;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cc.shinichi.library.ImagePreview;

import com.gyf.barlibrary.ImmersionBar;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.BaseRequest;
import com.telvovel.android.R;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.TitleBarView;
import com.youth.banner.Banner;

import java.io.File;
import java.text.ParseException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

//商品
public class GoodsActivity extends AppCompatActivity {

    /**
     * Created in onCreate and released in onDestroy; it stays null when onCreate returns early for
     * a missing id.
     */
    private ImmersionBar immersionBar;
    private TitleBarView titleBar;
    Banner mainBanner;

    AppCompatTextView priceTextView;
    AppCompatTextView shopTextView;
    AppCompatTextView nameTextView;
    AppCompatTextView buyStep2ContentTextView;
    AppCompatTextView buyStep3ContentTextView;
    WebView mainWebView;

    private AppCompatTextView buyTextView;

    /**
     * Taken from the intent extra "id" and required to be non-empty; the buy path also passes it
     * to Long.parseLong, so there it must be a decimal number.
     */
    private String productId;
    /**
     * Empty instance until the first successful response, which replaces it with the Gson result.
     */
    GoodsBean goodsBean;


    @Override
    public void onDestroy() {
        // The null check covers the early-finish path in onCreate, where no ImmersionBar was ever
        // built.
        if (immersionBar != null) {
            immersionBar.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_goods);

        titleBar = findViewById(R.id.titleBar);
        mainBanner = findViewById(R.id.mainBanner);
        priceTextView = findViewById(R.id.priceTextView);
        shopTextView = findViewById(R.id.shopTextView);
        nameTextView = findViewById(R.id.nameTextView);
        buyStep2ContentTextView = findViewById(R.id.buyStep2ContentTextView);
        buyStep3ContentTextView = findViewById(R.id.buyStep3ContentTextView);
        mainWebView = findViewById(R.id.mainWebView);
        buyTextView = findViewById(R.id.buyTextView);

        productId = getIntent().getStringExtra("id");
        // TextUtils.isEmpty treats a missing extra (null) and "" alike, and the return keeps the
        // rest of the setup from running on a finishing activity.
        if (TextUtils.isEmpty(productId)) {
            ToastUtil.getInstance().show("数据错误！");
            finish();
            return;
        }
        goodsBean = new GoodsBean();

        // Strikes through the unit price so it reads as the original price next to the discounted
        // one.
        shopTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//加删除线


        titleBar.initTitleWithLeftTxtDrawable("商品详情", "返回", R.drawable.btn_back_sel, 5);
        immersionBar = ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true);

        // Sets the banner height to the screen width, making it square; for example, a
        // 1080-pixel-wide screen gives a 1080-pixel-tall banner. The cast requires the banner's
        // parent to be a LinearLayoutCompat.
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) mainBanner.getLayoutParams();
        layoutParams.height = getResources().getDisplayMetrics().widthPixels;
        mainBanner.setLayoutParams(layoutParams);


        // SINGLE_COLUMN together with overview mode fits the generated HTML to the view's width,
        // and JavaScript and DOM storage are switched on for the loaded page.
        WebSettings webSettings = mainWebView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // 开启js
        webSettings.setJavaScriptEnabled(true);
        //禁止缩放
        webSettings.setSupportZoom(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);


        // Applies the status-bar settings built above; nothing changes on screen until init is
        // called.
        immersionBar.init();
        initEvent();
        getData();
    }

    void getData() {
     // The dialog cannot be dismissed by the user, so the screen stays blocked until the response
     // or error callback cancels it. Each call, retries included, creates a new dialog.
     final ProgressDialog   progressDialog = new ProgressDialog(this,5);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("加载中...");
        progressDialog.show();

        HttpParams pa = new HttpParams();
        pa.put("productId", productId);
        OkHttpUtils.post("http://appapi.shop.example/product/detail")
                .params(pa)
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) throws ParseException {

                        Gson gson = new Gson();
                        // Pulls the "Data" member out as a string and maps it onto GoodsBean;
                        // every view filled below reads from this new instance.
                        goodsBean = gson.fromJson(getDatasString(s,"Data"), GoodsBean.class);

                        mainBanner.setVisibility(View.VISIBLE);
                        mainBanner.setImageLoader(new UBLImageLoader());
                        //设置轮播时间
                        mainBanner.setDelayTime(5000);
                        //设置指示器位置（当banner模式中有指示器时）
                        mainBanner.setIndicatorGravity(6);
                        //设置轮播样式
                        mainBanner.setBannerStyle(1);
                        //点击事件回调

                        mainBanner.setOnBannerListener(position -> {
                            // Opens a full-screen preview of the same main-image list, starting at
                            // the tapped banner index.
                            ImagePreview.getInstance()
                                    // 上下文，必须是activity
                                    .setContext(GoodsActivity.this)
                                    //设置从第几张开始看（索引从0开始）
                                    .setIndex(position)
                                    //因为图片资源不止一张（类似微信的朋友圈），所以采用List<String>
                                    .setImageList(goodsBean.getMainImages())
                                    //开启预览
                                    .start();
                        });
                        //设置轮播图片
                        mainBanner.update(goodsBean.getMainImages());
                        //banner设置方法全部调用完毕时最后调用
                        mainBanner.start();

                        // setText followed by append builds the label; a discount price of "59.9"
                        // shows as "￥59.9".
                        priceTextView.setText("￥");
                        priceTextView.append(goodsBean.getDiscountPrice());

                        shopTextView.setText("￥");
                        shopTextView.append(goodsBean.getUnitPrice());

                        nameTextView.setText(goodsBean.getTitle());

                        // Html.fromHtml turns the font tags into colored spans: gray text, the
                        // unit price in red, then gray text. A unit price of "99" appears as a red
                        // "￥99".
                        buyStep2ContentTextView.setText(Html.fromHtml("<font color='#666666'>去商家淘宝店购买</font><font color='#FF0000'>￥"+goodsBean.getUnitPrice()+"</font><font color='#666666'>商品，并回填订单号</font>"));

                        // A refund amount of "20" gives "待获高额返利20元".
                        buyStep3ContentTextView.setText("待获高额返利");
                        buyStep3ContentTextView.append(goodsBean.getRefundMoney());
                        buyStep3ContentTextView.append("元");


                        // Builds the page by string concatenation. The fixed stylesheet forces
                        // images and other block elements to full width with zero margins, and one
                        // img tag is added per detail image, in list order. An empty list leaves
                        // an empty body.
                        String datas = "<html><head><style type='text/css'>*{margin:0,padding:0}body{padding:8px;line-height:28px;}p,span,section,img,table,embed,input,dl,dd,tr,td,video{width:100%;padding:0;margin:0;color:#333333;line-height:28px;}</style></head><body>";
                        for(int i =0;i<goodsBean.getDetailImages().size();i++){
                            datas = datas+"<img src='"+goodsBean.getDetailImages().get(i).getUrl()+"'>";
                        }
                        datas = datas+"</body></html>";
                        // With a null base URL, relative src values have nothing to resolve
                        // against, so the image URLs are expected to be absolute.
                        mainWebView.loadDataWithBaseURL(null, datas, "text/html", "UTF-8", null);

                        // The dialog closes only after every view has been filled.
                        progressDialog.cancel();
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        progressDialog.cancel();
                        new AlertDialog.Builder(GoodsActivity.this)
                                .setCancelable(false)
                                .setTitle("是否重试")
                                .setMessage("数据加载失败，网络连接异常~")
                                .setPositiveButton("确认", (di, i) -> {
                                    getData();
                                })
                                .setNegativeButton("取消", (di, i) -> {
                                    finish();
                                }).show();
                    }
                });
    }


    private void initEvent() {
        // The title bar's left text acts as the back button.
        titleBar.setOnLeftTxtClickListener(() -> {
            finish();
        });
        buyTextView.setOnClickListener(view -> {
            // When the app is installed, the product opens there by its numeric id. Otherwise a
            // download prompt appears, and its negative button only closes the prompt.
            if (checkZhibei()) {
                startZhibeiProduct(Long.parseLong(productId));
            } else {
                new AlertDialog.Builder(GoodsActivity.this)
                        .setTitle("是否下载？")
                        .setMessage("您尚未安装值贝APP")
                        .setPositiveButton("确认",
                                (di, i) -> downloadZhibei())
                        .setNegativeButton("取消", null).show();

            }
        });
    }

    //查询值贝
    private boolean checkZhibei() {
        // getPackageInfo throws NameNotFoundException for a package that is not installed. In that
        // case the exception is caught, packageInfo stays null and the method returns false.
        boolean zhibei = false;
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo("com.jm.zhibei", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            zhibei = true;
        }
        return zhibei;
    }

    //开始下载值贝
    private void downloadZhibei() {
        // Only cancelability is set here; style, message and range are set in onBefore once the
        // request begins.
        final ProgressDialog progressDialog = new ProgressDialog(this,5);
        progressDialog.setCancelable(false);
        OkHttpUtils.get("https://d.shop.example/app.apk")//
                .execute(new FileCallback("zhibeicn.apk") {

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//设置进度条的形式为水平进度条
                        progressDialog.setMessage("下载中");
                        progressDialog.show();
                        // A maximum of 100 lets the library's 0–1 progress fraction map straight
                        // to a percentage, and the blank number format hides the "n/100" counter
                        // text.
                        progressDialog.setMax(100);
                        progressDialog.setProgress(0);
                        progressDialog.setProgressNumberFormat(" ");
                    }

                    @Override
                    public void onResponse(boolean isFromCache, File file, Request request, @Nullable Response response) throws ParseException {
                        // The installer intent is started first, and the dialog is dismissed
                        // afterwards.
                        startInstallApk(file);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        progressDialog.dismiss();
                        ToastUtil.getInstance().show("下载失败");
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        progressDialog.setMessage("下载中");
                        progressDialog.show();
                        progressDialog.setMax(100);
                        // progress is a fraction from 0 to 1, so 0.375 becomes 37 after
                        // multiplying and truncating to int.
                        progressDialog.setProgress((int) (progress * 100));
                        progressDialog.setProgressNumberFormat(" ");
                    }
                });
    }


    /**
     * Exceptions raised while building or starting the install intent are caught and shown as a
     * toast with their message.
     */
    private void startInstallApk(File file) {
        try {
            Intent installApkIntent = new Intent(Intent.ACTION_VIEW);
            installApkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installApkIntent.setAction("android.intent.action.INSTALL_PACKAGE");
            installApkIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkUri = FileProvider.getUriForFile(this, "com.telvovel.android.fileProvider", file);
                installApkIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                installApkIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            startActivity(installApkIntent);
        } catch (Exception e) {
            ToastUtil.getInstance().show(e.getMessage());
            e.printStackTrace();
        }
    }


    private void startZhibeiProduct(long id) {
        try {
            // The numeric id is appended to a custom-scheme URI, and ACTION_VIEW resolves to
            // whichever app handles that scheme. If no app does, startActivity throws
            // ActivityNotFoundException, which is caught and shown as a toast.
            Uri uri = Uri.parse("zhimi://product.detail:8888/open?id=" + id);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.getInstance().show("打开应用失败");
            e.printStackTrace();
        }
    }



    /**
     * Returns the named member as text. JSONObject.getString also converts a nested object to its
     * JSON text, so an object under "Data" comes back as a string Gson can parse. Malformed input
     * or a missing key yields "".
     */
    final String getDatasString(String result, String password) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            return jsonObject.getString(password);
        } catch (JSONException e) {
            return "";
        }
    }
}
