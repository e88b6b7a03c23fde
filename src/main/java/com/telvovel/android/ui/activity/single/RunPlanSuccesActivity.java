/*
 * Shows a confirmation screen after a running plan is set, with the user's avatar, name and daily
 * distance, and lets the user share an image of it. start packs the plan id, the distance, the
 * singleMoney value and the day count into the intent, and initData reads them back through
 * getArgs. Tapping share snapshots the ry_share layout, writes it as a PNG on external storage and
 * opens BottomShareDialog. The dialog's callbacks then share that file through ShareTool or hand
 * its path to Share2CircleActivity. The path field, set in onClick, links the two steps.
 */
package com.telvovel.android.ui.activity.single;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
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
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.ui.activity.follow.Share2CircleActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.ShareTool;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.TitleBarView;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class RunPlanSuccesActivity extends BaseActivity implements PlatformActionListener, BottomShareDialog.OnShareListenter {
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.code)
    ImageView code;
    @BindView(R.id.logos)
    TextView logos;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.icon)
    CircleImageView icon;
    @BindView(R.id.des)
    RelativeLayout des;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.mileage)
    TextView mileage;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ry_share)
    RelativeLayout ryShare;

    /**
     * getArgs reads this from the int extra "days" and widens it to a double; it is 0 when the
     * extra is missing.
     */
    private double days;
    private static final String KEY_SINGLEMONEY = "singleMoney";
    private static final String KEY_MILES = "miles";
    private static final String KEY_PROJECTID = "ProjectId";
    private static final String KEY_STARTTIME = "startTime";
    /**
     * File name appended to the save directory. Every share reuses this name, so each new image
     * replaces the previous one.
     */
    private static final String TEMP = "_plan_share.png";
    private double mMileage;
    private String ProjectId;
    private double mSingleMoney;
    private String datetime;
    /**
     * Absolute file path of the saved share image. onClick sets it before the dialog opens, and
     * every share callback reads it.
     */
    private String path;
    private static final String SavePath = "/telvovel/ScreenImage/";

    /**
     * Launch helper. The day count goes under the literal key "days" as an int, which getArgs
     * reads with getInt.
     */
    public static void start(Context context, String projectId, double miles, double singleMoney, int dayCount) {
        Intent starter = new Intent(context, RunPlanSuccesActivity.class);
        starter.putExtra(KEY_PROJECTID, projectId);
        starter.putExtra(KEY_MILES, miles);
        starter.putExtra(KEY_SINGLEMONEY, singleMoney);
        starter.putExtra("days", dayCount);
        context.startActivity(starter);
    }

    private void getArgs() {
        Bundle bundle = getIntent().getExtras();
        // Missing string extras fall back to empty strings. The doubles fall back to 0.0 through
        // getDouble's default.
        datetime = bundle.getString(KEY_STARTTIME, "");
        ProjectId = bundle.getString(KEY_PROJECTID, "");
        mMileage = bundle.getDouble(KEY_MILES);
        mSingleMoney = bundle.getDouble(KEY_SINGLEMONEY);
        days = bundle.getInt("days", 0);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_run_plan_succes;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected void initData() {
        getArgs();
        DrawableUtils.loadImage(icon, UserInfo.instance().getIcon(this));// 加载头像
        tvName.setText(UserInfo.instance().getName(this));
        // Concatenating the double prints its Java form, so a mileage of 5 appears as "5.0" inside
        // the text.
        mileage.setText("每天" + mMileage + "公里计划跑");
    }

    @Override
    protected void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawable("计划设置成功", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                // The back action opens MainActivity before finishing, instead of returning to
                // whatever screen launched this one.
                startActivity(new Intent(RunPlanSuccesActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share:
                // The code view is shown and the share button hidden for the snapshot. Both are
                // restored below whether or not saving succeeded.
                code.setVisibility(View.VISIBLE);
                share.setVisibility(View.INVISIBLE);
                Bitmap bitmap = saveQR();
                String dir = getDir();
                // A null bitmap or removed external storage skips both saving and the dialog; only
                // the visibility change happens.
                if (bitmap != null && dir != null) {
                    saveBitmap(dir, TEMP, bitmap, true);
                    // For example, with an external storage root of /sdcard, path becomes
                    // /sdcard/telvovel/ScreenImage/_plan_share.png.
                    path = getDir() + TEMP;
                    BottomShareDialog dialog = new BottomShareDialog(this, true);
                    dialog.setOnShareListenter(this);
                    dialog.show();
                }
                code.setVisibility(View.INVISIBLE);
                share.setVisibility(View.VISIBLE);
                break;

        }
    }


    /**
     * 获取分享区域的截图
     */
    public Bitmap saveQR() {
        // Captures the layout through the view's drawing cache. The result is the view's cached
        // bitmap, and any exception leaves it null.
        Bitmap bitmap = null;
        try {
            ryShare.setDrawingCacheEnabled(true);
            ryShare.buildDrawingCache();
            bitmap = ryShare.getDrawingCache();
        } catch (Exception e) {

        }
        return bitmap;
    }

    /**
     * 获取保存图片目录
     */
    private String getDir() {
        // Returns null when external storage is removed; onClick then skips saving and sharing.
        if ("removed".equals(android.os.Environment.getExternalStorageState())) {
            return null;
        }
        // The returned directory ends with a slash, which onClick relies on when it appends TEMP
        // to form path.
        return Environment.getExternalStorageDirectory()
                .getAbsolutePath() + SavePath;
    }

    /**
     * 保存bitmap
     *
     * @param dir     路径
     * @param name    名称
     * @param bmp     bitmap对象
     * @param isClear 是否先清空
     */
    private void saveBitmap(String dir, String name, Bitmap bmp, boolean isClear) {
        // Missing directories are created first so the file can then be created inside them.
        File fileDir = new File(dir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File file = new File(dir, name);
        // With isClear set, an existing file is deleted and recreated empty rather than
        // overwritten in place.
        if (isClear && file.exists()) {
            file.delete();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the compressor ignores the quality value 90. flush runs only
            // when compress reports success.
            if (bmp.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                out.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // ShareSDK is initialised here so it is ready before any share callback from the dialog
        // runs.
        ShareSDK.initSDK(this);
    }

    @Override
    public void shareQQ() {
        // Each of the share methods builds a new ShareTool for an image share from path plus a
        // fixed network image URL. Only the channel differs between them.
        ShareTool shareTool = new ShareTool(this);
        shareTool.setType(ShareTool.Type.TYPE_IMAGE);
        shareTool.setChannel(ShareTool.Channel.QQ);
        shareTool.setNetImageUrl("http://www.runapp.example/images/icon_logo.png");
        shareTool.setLocalImage(path);
        shareTool.share();
    }

    @Override
    public void shareWX_frrend() {
        ShareTool shareTool = new ShareTool(this);
        shareTool.setType(ShareTool.Type.TYPE_IMAGE);
        shareTool.setLocalImage(path);
        shareTool.setChannel(ShareTool.Channel.WECHAT_MOMENTS);
        shareTool.setNetImageUrl("http://www.runapp.example/images/icon_logo.png");
        shareTool.share();
    }

    @Override
    public void shareWeiBo() {
        ShareTool shareTool = new ShareTool(this);
        shareTool.setType(ShareTool.Type.TYPE_IMAGE);
        shareTool.setLocalImage(path);
        shareTool.setNetImageUrl("http://www.runapp.example/images/icon_logo.png");
        shareTool.setChannel(ShareTool.Channel.WEIBO);
        shareTool.share();
    }

    @Override
    public void shareQQZone() {
        ShareTool shareTool = new ShareTool(this);
        shareTool.setType(ShareTool.Type.TYPE_IMAGE);
        shareTool.setLocalImage(path);
        shareTool.setNetImageUrl("http://www.runapp.example/images/icon_logo.png");
        shareTool.setChannel(ShareTool.Channel.QZON);
        shareTool.share();
    }

    @Override
    public void shareWX() {
        ShareTool shareTool = new ShareTool(this);
        shareTool.setType(ShareTool.Type.TYPE_IMAGE);
        shareTool.setLocalImage(path);
        shareTool.setChannel(ShareTool.Channel.WEIXIN);
        shareTool.setNetImageUrl("http://www.runapp.example/images/icon_logo.png");
        shareTool.share();
    }

    @Override
    public void shareTelvovel() {
        Intent intent = new Intent(this, Share2CircleActivity.class);
        // Passes the saved file's path string under the KEY_IMAGE_URI extra.
        intent.putExtra("KEY_IMAGE_URI", path);
        startActivity(intent);
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // These platform callbacks only log the outcome; nothing on screen changes.
        KLog.d("分享回调", "onComplete");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        KLog.d("分享回调", "onError");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        KLog.d("分享回调", "onCancel");
    }
}
