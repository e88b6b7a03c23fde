/*
 * Lets the user write a share post of text plus up to two images and upload it. An optional image
 * path from the launching intent seeds the pick list. Further images come from the TakePhoto
 * picker, whose results, permission checks and saved state are routed through this activity's
 * lifecycle callbacks and listener methods. pickImages is the one list shared by the adapter, the
 * add-button logic, delete handling and the upload call, so each change to it is followed by
 * notifyDataSetChanged. A successful post closes the screen, and onDestroy clears the temporary
 * image directories.
 */
package com.telvovel.android.ui.activity.follow;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.CircleImagePickerAdapter;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.BgImageUtils;
import com.telvovel.android.util.ScreenShot;
import com.telvovel.android.util.ShareImageUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.socks.library.KLog;

import java.io.File;
import java.util.ArrayList;

public class Share2CircleActivity extends SimpleBaseActivity implements TakePhoto.TakeResultListener, InvokeListener, CircleImagePickerAdapter.OnDeleteButtonClickListener {
    /**
     * Carries a file path rather than a URI: initView builds both a File and a TImage directly
     * from the string.
     */
    public static final String KEY_IMAGE_URI = "KEY_IMAGE_URI";
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_RUN_TIME = "KEY_RUN_TIME";
    public static final String KEY_PARENT_ID = "KEY_PARENT_ID";
    public static final String KEY_RUN_ID = "KEY_RUN_ID";
    @BindView(R.id.push)
    TextView push;
    @BindView(R.id.recyclerView_picker)
    RecyclerView recyclerViewPicker;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    //相机模块
    TakePhoto takePhoto;
    private String filePath1;
    private String filePath2 = null;
    File file1 = null;
    File file2 = null;
    /**
     * Holds the picker call that was waiting on a runtime permission. invoke sets it, and
     * onRequestPermissionsResult hands it back so the call can continue once the user answers.
     */
    private InvokeParam invokeParam;
    private CircleImagePickerAdapter circleImagePickerAdapter;

    /**
     * Upper bound on pickImages. The add click computes the remaining picker count from it, and
     * takeSuccess hides the add button once it is reached.
     */
    private int pickImageLimit = 2;
    /**
     * Replaced on every add click with a timestamped name, so each capture gets a distinct file
     * name.
     */
    private String fileName = "file1";
    // 选择的图片
    private ArrayList<TImage> pickImages = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_share_circle;
    }

    @Override
    protected void initView() {
        setSwipeBackEnable(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Lays the picked images out as a single horizontal strip.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewPicker.setLayoutManager(linearLayoutManager);
        circleImagePickerAdapter = new CircleImagePickerAdapter(this, pickImages);
        circleImagePickerAdapter.setOnDeleteButtonClickListener(this);
        recyclerViewPicker.setAdapter(circleImagePickerAdapter);

        // A missing or empty extra leaves the list empty, so the user has two free slots.
        // Otherwise the passed image takes one slot.
        filePath1 = getIntent().getStringExtra(KEY_IMAGE_URI);
        if (!TextUtils.isEmpty(filePath1)) {
            file1 = new File(filePath1);

            TImage image = TImage.of(filePath1, TImage.FromType.OTHER);
            pickImages.add(image);
            circleImagePickerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards TakePhoto's own state so that getTakePhoto().onCreate can restore it after the
        // activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        getTakePhoto().onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the TakePhoto instance before any click reads the takePhoto field, and restores
        // the state saved in onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees the result first, because it is what turns camera or gallery results into
        // takeSuccess, takeFail or takeCancel calls.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    @OnClick({R.id.btn_add, R.id.push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                fileName = "camera_" + System.currentTimeMillis();
                // Remaining capacity. With the limit of 2 and one image from the intent, pickCount
                // is 1, so the picker offers one more image.
                int pickCount = pickImageLimit - pickImages.size();
                // Reads the takePhoto field directly. It is already set because onCreate called
                // getTakePhoto.
                BgImageUtils.showImagePickDialog(this, takePhoto, fileName, pickCount);
                break;
            case R.id.push:
                // Sends the current text and all picked images. On success the value stored under
                // REDPACKGE_SHARE / ISshare is set to false before the screen closes.
                HttpManageV3000.shareCircle(this, edittext.getText().toString(), pickImages, new DialogCallback<Base>(this) {
                    @Override
                    public void onLogicSuccess(Base result) {
                        super.onLogicSuccess(result);
                        ToastUtil.getInstance().show("分享成功");
                        SharedPreferenceUtils.put(Share2CircleActivity.this, "REDPACKGE_SHARE", "ISshare", false);
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the head-photo and share-image directories on every exit, whether or not a post
        // was sent.
        ScreenShot.deleteDir(new File(BgImageUtils.getHeadPhotoDir()));
        ScreenShot.deleteDir(new File(ShareImageUtils.getDir()));
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created lazily. Binding TakePhotoImpl through TakePhotoInvocationHandler, with this
            // activity as the InvokeListener, routes the library's permission checks into invoke.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        KLog.e("takeSuccess:" + result.getImage().getOriginalPath());
        // Each result is appended to everything picked so far.
        pickImages.addAll(result.getImages());
        circleImagePickerAdapter.notifyDataSetChanged();
        // Example: one existing image plus one picked gives a size of 2, which meets the limit and
        // hides the add button.
        if (pickImages.size() >= pickImageLimit) {
            btnAdd.setVisibility(View.GONE);
        } else {
            btnAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        KLog.i("takeFail：" + msg);
    }

    @Override
    public void takeCancel() {
        KLog.i("takeCancel：");
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A WAIT result means a permission request is pending, so the call is kept to be continued
        // after onRequestPermissionsResult. Other results are returned without being stored.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the raw grant results and lets PermissionManager continue or drop the stored
        // call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void OnDeleteButtonClick(int index) {
        // index is the adapter row that was tapped. After any removal the add button is shown
        // again without checking the count.
        pickImages.remove(index);
        circleImagePickerAdapter.notifyDataSetChanged();
        btnAdd.setVisibility(View.VISIBLE);
    }
}
