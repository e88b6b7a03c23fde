/*
 * Shows the result after a friend's challenge failed: the reward refunded to the user and the
 * share of the deposit they received, read from the query of the launching intent's data URI.
 * initView fills in the text and renders the parent layout offscreen into a bitmap via saveQR. It
 * then writes the bitmap as a PNG under the external storage directory through getDir and
 * saveBitmap, and keeps the file path in path. The share dialog's callbacks pass that file to
 * ShareTool for each channel, or to Share2CircleActivity. The other button opens MainActivity
 * after saving a tab index.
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
import android.widget.LinearLayout;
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
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.ui.activity.follow.Share2CircleActivity;
import com.telvovel.android.util.ShareTool;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.widget.TitleBarView;
import com.socks.library.KLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;

public class RewardResultChallengeActivity extends SimpleBaseActivity implements PlatformActionListener, BottomShareDialog.OnShareListenter, View.OnClickListener {

    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.code_icon)
    ImageView codeIcon;
    @BindView(R.id.tv_telvovel_hint)
    TextView tvTelvovelHint;

    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.ly_btn)
    LinearLayout lyBtn;
    @BindView(R.id.tv_start_challenge)
    TextView tvStartChallenge;
    @BindView(R.id.ry_share)
    RelativeLayout ryShare;

    private String UserName;
    private double moeny;
    private double FeeMoney;

    /**
     * Starts the screen without a data URI, so the parsing in initView fails inside its try and
     * the name and amounts keep their default values.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RewardResultChallengeActivity.class));
    }

    @Override
    protected void initView() {
        mTitlebar.initTitleWithLeftTxtDrawable("鼓励挑战分钱啦", "返回",
                R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        // Any failure, such as a missing parameter or a non-numeric amount, is swallowed and the
        // remaining fields keep their defaults. For example, if Money is not numeric, UserName is
        // set but moeny and FeeMoney stay 0.0.
        try {
            UserName = URLDecoder.decode(getIntent().getData().getQueryParameter("UserName"));
            moeny = Double.valueOf(getIntent().getData().getQueryParameter("Money"));
            FeeMoney = Double.valueOf(getIntent().getData().getQueryParameter("FeeMoney"));

        } catch (Exception e) {

        }

        // The name is HTML-encoded so that markup in it is shown as text by Html.fromHtml; the two
        // amounts are bolded.
        tvInfo.setText(Html.fromHtml("好友" + TextUtils.htmlEncode(String.valueOf(UserName)) + "个人挑战失败，" +
                "你已经领回打赏金 <b>" + FeeMoney + "</b> 元，" +
                "并分到挑战押金 <b>" + moeny + "</b> 元"));
        // The snapshot is taken after the text is set, so the saved image includes it; isdel true
        // replaces any earlier file of the same name.
        saveBitmap(getDir(), TEMP, saveQR(), true);
        // The path joins the same directory and file name that saveBitmap wrote, because getDir
        // ends in a slash.
        path = getDir() + TEMP;
        // These visibility changes come after the snapshot, so the saved image reflects the
        // layout's visibility as it was when saveQR ran.
        ryShare.setVisibility(View.GONE);
        lyBtn.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.share, R.id.tv_start_challenge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share://立即分享
                BottomShareDialog bottomShareDialog = new BottomShareDialog(this, false);
                bottomShareDialog.setOnShareListenter(this);
                bottomShareDialog.show();

                break;
            case R.id.tv_start_challenge:
                // Saves tab index 3 through SharedPreferenceUtils before starting MainActivity.
                SharedPreferenceUtils.saveMainTabIndex(this, 3);
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);

                break;
        }


    }

    /**
     * Measures parent at exactly the screen's width and height, lays it out at the origin and
     * draws it into an ARGB_8888 bitmap of that size. A 1080×1920 screen gives 1080×1920×4 =
     * 8,294,400 bytes. Returns null if any step throws.
     */
    public Bitmap saveQR() {
        Bitmap bitmap = null;
        try {

            DisplayMetrics dm = getResources().getDisplayMetrics();
            parent.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels,
                    View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                    dm.heightPixels, View.MeasureSpec.EXACTLY));
            parent.layout(0, 0, parent.getMeasuredWidth(),
                    parent.getMeasuredHeight());

            bitmap = Bitmap.createBitmap(parent.getMeasuredWidth(),
                    parent.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            parent.draw(canvas);
        } catch (Exception e) {

        }
        return bitmap;
    }

    private String path;
    private static final String SavePath = "/telvovel/ScreenImage/";
    private static final String TEMP = "_challenge_share.png";

    /**
     * Returns null only when the storage state is MEDIA_REMOVED; in every other state it returns
     * the external storage root followed by SavePath.
     */
    private String getDir() {
        String ret = null;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_REMOVED))
            return ret;
        File sdDir = Environment.getExternalStorageDirectory();
        ret = sdDir.getAbsolutePath();
        ret += SavePath;
        return ret;
    }

    /**
     * A null dir writes nothing. Otherwise it creates missing directories, deletes an existing
     * file when isdel is set, and writes the bitmap as a PNG, a lossless format that ignores the
     * quality value of 90.
     */
    private void saveBitmap(String dir, String filename, Bitmap bitmap, boolean isdel) {
        if (dir == null) return;
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File myCaptureFile = new File(dir, filename);
        if (isdel && myCaptureFile.exists())
            myCaptureFile.delete();
        if (!myCaptureFile.exists())
            try {
                myCaptureFile.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(myCaptureFile);
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
                fos.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, so it is released even when compress or flush
            // throws.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Each share method builds a new ShareTool for an image share of the local PNG at path, with a
     * network logo image; the five share methods differ only in the channel they set.
     */
    @Override
    public void shareQQ() {
        ShareTool shareTool = new ShareTool(this);
        shareTool.setType(ShareTool.Type.TYPE_IMAGE);
        shareTool.setChannel(ShareTool.Channel.QQ);
        shareTool.setNetImageUrl("http://www.sample-app.example/images/icon_logo.png");
        shareTool.setLocalImage(path);

        shareTool.share();
    }

    @Override
    public void shareWX_frrend() {
        ShareTool shareTool = new ShareTool(this);
        shareTool.setType(ShareTool.Type.TYPE_IMAGE);
        shareTool.setLocalImage(path);
        shareTool.setChannel(ShareTool.Channel.WECHAT_MOMENTS);
        shareTool.setNetImageUrl("http://www.sample-app.example/images/icon_logo.png");
        shareTool.share();
    }

    @Override
    public void shareWeiBo() {
        ShareTool shareTool = new ShareTool(this);
        shareTool.setType(ShareTool.Type.TYPE_IMAGE);
        shareTool.setLocalImage(path);

        shareTool.setNetImageUrl("http://www.sample-app.example/images/icon_logo.png");
        shareTool.setChannel(ShareTool.Channel.WEIBO);
        shareTool.share();


    }

    @Override
    public void shareQQZone() {

        ShareTool shareTool = new ShareTool(this);
        shareTool.setType(ShareTool.Type.TYPE_IMAGE);
        shareTool.setLocalImage(path);
        shareTool.setNetImageUrl("http://www.sample-app.example/images/icon_logo.png");
        shareTool.setChannel(ShareTool.Channel.QZON);

        shareTool.share();

    }

    @Override
    public void shareWX() {
        ShareTool shareTool = new ShareTool(this);
        shareTool.setType(ShareTool.Type.TYPE_IMAGE);
        shareTool.setLocalImage(path);
        shareTool.setChannel(ShareTool.Channel.WEIXIN);
        shareTool.setNetImageUrl("http://www.sample-app.example/images/icon_logo.png");
        shareTool.share();

    }

    /**
     * The in-app share passes the saved file path as the KEY_IMAGE_URI extra instead of going
     * through ShareTool.
     */
    @Override
    public void shareTelvovel() {
        Intent intent = new Intent(this, Share2CircleActivity.class);
        intent.putExtra("KEY_IMAGE_URI", path);
        startActivity(intent);
    }

    /**
     * The share callbacks only write a log entry; they do not change the screen.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> params) {

        KLog.d("分享回调", "onComplete");
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        KLog.d("分享回调", "onError");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        KLog.d("分享回调", "onCancel");
    }

    /**
     * This screen reacts to no events.
     */
    @Override
    protected void onEventComing(EventAction event) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_reward_challenge_result;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ShareSDK is initialised in onCreate, before the share button can be tapped.
        ShareSDK.initSDK(this);
        ButterKnife.bind(this);
    }
}
