/*
 * Shows the result screen for a finished challenge. initView reads the user name, day counts,
 * distance and prize amount from the query of the launching intent's data URI and fills the two
 * text views. It then renders the bound root layout to a screen-sized bitmap and writes it as a
 * PNG under external storage. The saved file's path is kept in path. Every share method uses it,
 * whichever channel the bottom share dialog reports back after the share button opens it.
 */
package com.telvovel.android.ui.activity.challenge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.telvovel.android.R;
import com.telvovel.android.dialog.BottomShareDialog;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.ui.activity.follow.Share2CircleActivity;
import com.telvovel.android.util.ShareTool;
import com.telvovel.android.widget.TitleBarView;
import com.socks.library.KLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;

public class ChallengeResultActivity  extends SimpleBaseActivity implements PlatformActionListener, BottomShareDialog.OnShareListenter, View.OnClickListener {

    /**
     * Appended to the external storage root by getDir. The leading and trailing slashes let TEMP
     * be concatenated straight onto the result, as root + SavePath + TEMP.
     */
    private static final String SavePath="/telvovel/ScreenImage/";

    /**
     * Snapshot file name, joined to getDir() both when writing and when building path, so the
     * written file and the shared path match.
     */
    private static final String TEMP="_challenge_share.png";
    /**
     * Decoded user name. When it is null or empty, the heading falls back to the masked form.
     */
    private    String  title;
    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.code_icon)
    ImageView codeIcon;
    @BindView(R.id.tv_telvovel_hint)
    TextView tvTelvovelHint;
    @BindView(R.id.ry_share)
    RelativeLayout ryShare;
    @BindView(R.id.parent)
    RelativeLayout parent;
    /**
     * The query values keep their defaults (null strings, 0.0 for FeeMoney) when reading them
     * fails partway through initView.
     */
    private String MaxRunDay;
    private String    RunDay;
    private    String  Mileage;
    private    double  FeeMoney;
    /**
     * Absolute snapshot path, set at the end of initView and read by every share method and by
     * shareTelvovel.
     */
    private String   path;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ShareSDK is initialised here, before any share callback on this screen can run.
        ShareSDK.initSDK(this);
        ButterKnife.bind(this);


    }


    @Override
    protected int getContentView() {
        return R.layout.activity_challenge_result;
    }


    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }


    /**
     * Starts the screen with a plain explicit intent carrying no data URI or extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChallengeResultActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onEventComing(EventAction action) {

    }

    @Override
    protected void initView() {
        // The left item shows text with a back drawable, and tapping it just finishes the
        // activity.
        titlebar.initTitleWithLeftTxtDrawable("个人挑战成功啦", "返回", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(() -> finish());
        // The values are read in order, and the first exception ends the block. For example, a
        // missing FeeMoney makes Double.valueOf throw, so FeeMoney stays 0.0 while the earlier
        // strings stay set.
        try{
            title = URLDecoder.decode(getIntent().getData().getQueryParameter("UserName"));
           MaxRunDay = getIntent().getData().getQueryParameter("MaxRunDay");
         RunDay = getIntent().getData().getQueryParameter("RunDay");
         Mileage = getIntent().getData().getQueryParameter("Mileage");
         FeeMoney = Double.valueOf(getIntent().getData().getQueryParameter("FeeMoney"));

        }catch (Exception e){
        }
        // The masked name is used when title is null or empty. Otherwise the name is placed
        // between the two fixed phrases.
        tvDes.setText(TextUtils.isEmpty(title) ? "恭喜***挑战成功" : "恭喜" + title + "挑战成功");
        // Html.fromHtml renders the prize amount in bold, and the prize clause is added only when
        // FeeMoney > 0. For example, MaxRunDay=30, RunDay=20, Mileage=5, FeeMoney=12.5 gives
        // "完成跑步：30天跑20天，每天5公里，赢得赏金 <b>12.5</b> 元". With FeeMoney=0 the text ends after "公里".
        tvInfo.setText(Html.fromHtml("完成跑步：" + MaxRunDay + "天跑" + RunDay + "天，每天" + Mileage + "公里" + (FeeMoney > 0 ? "，赢得赏金 <b>" + FeeMoney + "</b> 元" : "")));

         // The snapshot is taken after both texts are set, so the image contains them. It is also
         // taken before ryShare is hidden, so the saved image keeps ryShare while the screen then
         // shows the share button instead. isDelete true replaces any earlier snapshot.
         saveBitmap(getDir(),TEMP,saveQR(),true);
         path = getDir()+TEMP;
         ryShare.setVisibility(View.GONE);
         share.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick(R.id.share)
    public void onClick(View view) {
        switch (view.getId()){
           case R.id.share:
               // The dialog calls back into the share methods below through OnShareListenter.
               BottomShareDialog dialog = new BottomShareDialog(this,false);
               dialog.setOnShareListenter(this);
               dialog.show();
                break;
        }
    }

    /**
     * Measures parent at exactly the display width and height, lays it out at the origin and draws
     * it into an ARGB_8888 bitmap of that size, without waiting for the window's own layout pass.
     * A 1080x1920 display gives 1080*1920*4 = 8,294,400 bytes. Any exception yields null.
     */
    public  Bitmap saveQR() {
        Bitmap bmp = null;
        try {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            parent.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            parent.layout(0, 0, parent.getMeasuredWidth(), parent.getMeasuredHeight());
            bmp = Bitmap.createBitmap(parent.getMeasuredWidth(), parent.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            parent.draw(canvas);
        } catch (Exception e) {}
        return bmp;
    }


    /**
     * Returns without writing when dir is null, which getDir returns for removed storage.
     * Otherwise it creates the directory tree, optionally deletes the old file, creates the file
     * and writes the bitmap as PNG. PNG is lossless, so the quality value 90 has no effect. IO
     * errors are only logged.
     */
    private void saveBitmap(String dir, String name, Bitmap bitmap, boolean isDelete) {
        FileOutputStream stream = null;
        if (dir == null) return;
        File myCaptureFile = new File(dir);
        if (!myCaptureFile.exists()) {
            myCaptureFile.mkdirs();
        }
        File file = new File(dir, name);
        // With isDelete, an existing snapshot is removed so that a new file is created in its
        // place.
        if (isDelete && file.exists()) file.delete();
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            stream = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)) {
                stream.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (stream != null) stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Returns null only for MEDIA_REMOVED. Any other state, such as unmounted or read-only, still
     * yields root + SavePath, ending in a slash.
     */
    private String getDir() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_REMOVED)) {
            return null;
        } else {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + SavePath;
        }
    }


    /**
     * The three ShareSDK callbacks only log the outcome, so a share result never changes this
     * screen's state.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        KLog.d("分享回调","onComplete");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        KLog.d("分享回调","onError");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        KLog.d("分享回调","onCancel");
    }

    /**
     * Each channel method builds an image share from the local snapshot at path plus a fixed
     * network logo URL. The five methods differ only in the Channel they set, and the order of the
     * setters before share() varies between them.
     */
    @Override
    public void shareQQ() {
        ShareTool tool = new ShareTool(this);
        tool.setType(ShareTool.Type.TYPE_IMAGE);
        tool.setChannel(ShareTool.Channel.QQ);
        tool.setNetImageUrl("http://www.sharelogo.example/images/icon_logo.png");
        tool.setLocalImage(path);
        tool.share();
    }

    @Override
    public void shareWX_frrend() {
        ShareTool tool = new ShareTool(this);
        tool.setType(ShareTool.Type.TYPE_IMAGE);
        tool.setLocalImage(path);
        tool.setChannel(ShareTool.Channel.WECHAT_MOMENTS);
        tool.setNetImageUrl("http://www.sharelogo.example/images/icon_logo.png");
        tool.share();
    }

    @Override
    public void shareWeiBo() {
        ShareTool tool = new ShareTool(this);
        tool.setType(ShareTool.Type.TYPE_IMAGE);
        tool.setLocalImage(path);
        tool.setNetImageUrl("http://www.sharelogo.example/images/icon_logo.png");
        tool.setChannel(ShareTool.Channel.WEIBO);
        tool.share();
    }

    @Override
    public void shareQQZone() {
        ShareTool tool = new ShareTool(this);
        tool.setType(ShareTool.Type.TYPE_IMAGE);
        tool.setLocalImage(path);
        tool.setNetImageUrl("http://www.sharelogo.example/images/icon_logo.png");
        tool.setChannel(ShareTool.Channel.QZON);
        tool.share();
    }

    @Override
    public void shareWX() {
        ShareTool tool = new ShareTool(this);
        tool.setType(ShareTool.Type.TYPE_IMAGE);
        tool.setLocalImage(path);
        tool.setChannel(ShareTool.Channel.WEIXIN);
        tool.setNetImageUrl("http://www.sharelogo.example/images/icon_logo.png");
        tool.share();
    }

    /**
     * Sends the snapshot path under KEY_IMAGE_URI to Share2CircleActivity instead of going through
     * ShareTool.
     */
    @Override
    public void shareTelvovel() {
        Intent intent = new Intent(this, Share2CircleActivity.class);
        intent.putExtra("KEY_IMAGE_URI", path);
        startActivity(intent);
    }
}
