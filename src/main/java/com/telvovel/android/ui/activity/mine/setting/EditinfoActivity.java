/*
 * Shows the user's profile (portrait, nickname, signature, career, hobby) from locally stored
 * UserInfo values and sends each row tap to its own editor screen or, for the portrait, into an
 * image flow. The portrait flow is a chain of activity results: a gallery pick (request 2) or a
 * camera capture (request 1) opens the system crop screen (request 3), and the crop output file is
 * then uploaded. When an event with code 3 arrives, the current user is fetched from the server,
 * push identifiers are registered, the data is stored locally and the fields are redrawn through
 * initData. A successful upload posts event 4 and closes the screen.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.dialog.ActionSheetDialog;
import com.telvovel.android.entity.UpDataIconEntity;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.AppInfo;
import com.telvovel.android.util.PhotoUtil;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.TitleBarView;
import com.socks.library.KLog;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class EditinfoActivity extends SimpleBaseActivity {
    @BindView(R.id.tv_healthy_red_rigthico)
    ImageView tvHealthyRedRigthico;
    @BindView(R.id.tv_sig)
    TextView tvSig;
    @BindView(R.id.tv_sig_red_rigthico)
    ImageView tvSigRedRigthico;
    @BindView(R.id.SigLayout)
    RelativeLayout SigLayout;
    @BindView(R.id.tv_career)
    TextView tvCareer;
    @BindView(R.id.tv_career_red_rigthico)
    ImageView tvCareerRedRigthico;
    @BindView(R.id.CareerLayout)
    RelativeLayout CareerLayout;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.tv_hobby_red_rigthico)
    ImageView tvHobbyRedRigthico;
    @BindView(R.id.HobbyLayout)
    RelativeLayout HobbyLayout;

    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.portrait)
    CircleImageView mPortrait;
    @BindView(R.id.portraitLayout)
    RelativeLayout mPortraitLayout;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.NickNameLayout)
    RelativeLayout mNickNameLayout;

    /**
     * Uses a plain explicit intent with no extras, because everything this screen shows is read
     * from UserInfo.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, EditinfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and the @OnClick handler; until this runs, every view field
        // is null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_editinfo;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Returns early while the views are unbound. mTvNickname is checked for all of them
        // because the binding assigns and clears the fields together.
        if (mTvNickname == null) return;
        PhotoUtil.setPortrait(mPortrait, this);

        // These values come from UserInfo storage, which onEventComing updates before it calls
        // this method again.
        mTvNickname.setText(UserInfo.instance().getName(this));
        tvSig.setText(UserInfo.instance().getDescriptione(this));
        tvCareer.setText(UserInfo.instance().getEnterprise(this));
        tvHobby.setText(UserInfo.instance().getHobby(this));
    }

    @Override
    protected void initView() {
        // The left title-bar text closes the screen; nothing needs saving here because each field
        // is edited on its own screen.
        mTitlebar.initTitleWithLeftTxtDrawable("编辑个人资料", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onEventComing(EventAction eventAction) {
        // Only event code 3 reloads the user; other codes are ignored. The request is tagged with
        // this activity so OkHttpUtils can group it by that tag.
        if (eventAction.eventCode == 3) {
            OkHttpUtils.post(APIURL.GET_USER_CURRENT_LOGIN)
                    .tag(this)
                    .params("sign", UserInfo.instance().getSign(this))
                    .execute(new BaseCallback<com.telvovel.android.entity.v3000.UserInfo>() {
                        @Override
                        public void onLogicSuccess(com.telvovel.android.entity.v3000.UserInfo userInfo) {
                            super.onLogicSuccess(userInfo);
                            int userId = userInfo.getData().getUserId();
                            // A userId of 0 is treated as no user, so no push account is set for
                            // it.
                            if (userId != 0) {
                                MiPushClient.setUserAccount(EditinfoActivity.this, userId + "", null);
                            }
                            // use the model id as the MiPush alias
                            String modelId = AppInfo.getModelId(EditinfoActivity.this);
                            // The alias is set only when a non-empty model id is available.
                            if (!TextUtils.isEmpty(modelId)) {
                                MiPushClient.setAlias(EditinfoActivity.this, modelId, null);
                            }
                            // Stores the new data before initData runs, so the fields show the
                            // fresh values instead of the old ones.
                            UserInfo.instance().put(EditinfoActivity.this, userInfo.getData());
                            initData();
                        }
                    });
        }
    }

    @OnClick({R.id.portraitLayout, R.id.NickNameLayout, R.id.SigLayout, R.id.HobbyLayout, R.id.CareerLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            // The portrait row opens an action sheet that cannot be dismissed by touch outside and
            // offers only the gallery pick.
            case R.id.portraitLayout:
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("从相册选一张", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Picking needs external storage to be mounted; otherwise
                                        // a toast is shown and no picker is started.
                                        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                            ToastUtil.getInstance().show("SD不可用");
                                            return;
                                        }
                                        choose();
                                    }
                                })
                        .show();
                break;
            case R.id.NickNameLayout:
                NickNameActivity.start(this);
                break;
            case R.id.SigLayout:
                EditinfoSigActivity.start(this);
                break;
            case R.id.CareerLayout:
                CareerActivity.start(this);
                break;
            case R.id.HobbyLayout:
                HobbyActivity.start(this);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        KLog.d("onRequestPermissionsResult",requestCode,grantResults[0]);
        // 2000 is the code that checkPermission uses for the camera request. The permission is
        // checked again through ContextCompat rather than read from grantResults, and the camera
        // opens only if it is now granted.
        if (requestCode == 2000 ) {
            if (ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            take();
        }
    }

    private void checkPermission() {
        // Runtime permission checks exist only from Android 6.0 (M); on older versions the camera
        // opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查是否有相机权限
            if (ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat
                        .requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 2000);
            } else {
                take();
            }
        } else {
            take();
        }
    }

    private void take() {
        // Request code 1 sends the camera result to the crop step in onActivityResult.
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The directory must exist before the camera app writes the photo into it.
        PhotoUtil.makeRootDirectory(PhotoUtil.getHeadPhotoDir());
        // The camera writes the full photo to this temp file, so the result intent carries no
        // image; case 1 reads it back from the same file.
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(PhotoUtil.getHeadPhotoFileTemp()));
        openCameraIntent.putExtra("orientation", 0);
        startActivityForResult(openCameraIntent, 1);
    }

    private void choose() {
        // Opens an image picker over external media. Request code 2 returns the chosen content URI
        // in the result intent's data.
        Intent i = new Intent(
                Intent.ACTION_PICK,
                null);
        i.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(i, 2);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result ends the chain here, so no crop or upload follows.
        if (resultCode != RESULT_OK){
            return;
        }
        switch (requestCode) {
            case 1: //拍照
                // Camera result: the photo is read from the temp file given as EXTRA_OUTPUT and
                // sent to crop with code 3.
                startImageAction(Uri.fromFile(PhotoUtil.getHeadPhotoFileTemp()), 3);
                break;
            case 2: //相册选取
                // Gallery result: the picked URI is sent to crop, and a null result intent is
                // skipped.
                if (data != null) {
                    startImageAction(data.getData(), 3);
                }
                break;
            case 3: //裁剪图片
                // Crop result: the cropped file is read from the head-photo directory and
                // uploaded.
                uploadAvatar(PhotoUtil.getHeadPhotoDir() + "user_photo_raw.jpg");
                break;
        }
    }

    private void uploadAvatar(String filePath) {
        final File file = new File(filePath);
        // The upload is posted 300 ms later on a Handler tied to the calling thread's looper, so
        // onActivityResult returns before the upload starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // DialogCallback is tied to this activity. onLogicSuccess runs only for a
                // successful upload, and failures leave the screen open.
                HttpManage.UserUploadIcon(file, EditinfoActivity.this, new DialogCallback<UpDataIconEntity>(EditinfoActivity.this) {
                    @Override
                    public void onLogicSuccess(UpDataIconEntity upDataIconEntity) {
                        super.onLogicSuccess(upDataIconEntity);
                        // Event 4 goes out through the default EventBus before the screen
                        // finishes.
                        EventAction eventAction = new EventAction(4);
                        EventBus.getDefault().post(eventAction);
                        finish();
                        ToastUtil.getInstance().show("头像修改成功");
                    }
                });
            }
        }, 300);
    }

    /**
     * 1.先拍完照后回到你的代码，产生的临时图片
     * 2.然后调用系统裁剪函数，把拍摄的照片放入待裁剪的文件夹中，用户裁剪后产生的文件夹
     *
     * @param uri
     * @param requestCode
     */
    private void startImageAction(Uri uri, int requestCode) {
        // Asks the crop activity for a 1:1 crop scaled to 512x512. The output is written through
        // EXTRA_OUTPUT to PhotoUtil's raw head-photo file, and callers pass 3 so that
        // onActivityResult uploads it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 512);
        intent.putExtra("outputY", 512);
        intent.putExtra("scale", true);
        intent.putExtra("enve_return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(PhotoUtil.getHeadPhotoFileRaw()));
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, requestCode);
    }
}
