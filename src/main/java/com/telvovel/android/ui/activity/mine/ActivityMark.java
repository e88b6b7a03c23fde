/*
 * Shows a rating screen with three buttons: one asks in a dialog for a store review and opens the
 * device's app market, one raises an on-screen counter with a short slide-and-fade animation, and
 * one opens FeedbackActivity. When the screen starts, initView fetches the current counter from
 * the server into the hit field. Each tap on the counter button adds one locally, and onDestroy
 * posts the final hit value back. The hit field is the state shared by the fetch callback, the
 * click handler and the upload, so the upload sends whichever value was set last.
 */
package com.telvovel.android.ui.activity.mine;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.Nasty;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.ToastUtil;
import com.socks.library.KLog;

/**
 * 类描述：App页面
 */

public class ActivityMark extends SimpleBaseActivity {
    private static final String KEY_HATE_FILE = "KEY_HATE_FILE";
    private static final String KEY_HATE_COUNT = "KEY_HATE_COUNT";

    @BindView(R.id.to_like)
    TextView toLike;
    @BindView(R.id.to_hate)
    TextView toHate;
    @BindView(R.id.to_feedback)
    TextView toFeedback;
    @BindView(R.id.hit_count)
    TextView hitCount;

    /**
     * Starts at 0. It is replaced by the server count when the fetch succeeds and raised by each
     * tap, so taps made before the fetch returns are overwritten by the server value.
     */
    private int hit = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_mark;
    }

    @Override
    protected void initView() {
        // The counter label keeps its layout text until this request succeeds.
        getHate();
    }

    @Override
    protected void onEventComing(EventAction eventAction) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields and the click handler; the lookup starts from the window's
        // decor view, so the layout must already be in the window.
        ButterKnife.bind(this);
    }

    private void getHate() {
        // Posts to the count endpoint, tagged with this activity. On logical success it copies the
        // returned count into hit and shows it with a leading plus sign, so a count of 12 reads
        // "+12"; a count of 0 leaves the label unchanged.
        OkHttpUtils
                .post(APIURL.NASTY_COUNT)
                .tag(this)
                .execute(new BaseCallback<Nasty>() {
                    @Override
                    public void onLogicSuccess(Nasty response) {
                        super.onLogicSuccess(response);
                        KLog.e("onLogicSuccess >>>> " + response.getData().getCount());
                        hit = response.getData().getCount();
                        if (hit != 0) {
                            hitCount.setText("+" + response.getData().getCount());
                        }
                    }
                });
    }

    /**
     * Nothing is sent here; for example, hit 12 becomes 13, the label reads "+13", and the new
     * value is uploaded only from onDestroy.
     */
    private void saveThisHate() {
        hit = hit + 1;
        hitCount.setText("+" + hit);
        tran(hitCount);
    }

    private void doHate() {
        // Sends hit as a string parameter; the callback only defers to the base class, so the
        // reply changes nothing on screen.
        OkHttpUtils
                .post(APIURL.FACEBACK_NASTY)
                .params("hit", "" + hit)
                .execute(new BaseCallback<Base>() {
                    @Override
                    public void onLogicSuccess(Base response) {
                        super.onLogicSuccess(response);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, which does no harm because the callback touches no views.
        doHate();
    }

    /**
     * 跳转到应用商店
     */
    private void toLike() {
        // Opens the market details page for this app's package id in a new task; if no app handles
        // the market scheme, the exception is caught and a toast asks the user to install an app
        // store.
        try {
            //跳转手机原生应用商店应用详情页
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException n) {
            ToastUtil.getInstance().show("你未安装应用商店，安装后才可以评价哦！");
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    private void tran(View view) {
        // Moves the view from 40 pixels below its place back into place while fading it in from
        // transparent; both run together over 500 ms.
        ObjectAnimator tran = ObjectAnimator.ofFloat(view, "translationY", 40, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        AnimatorSet set = new AnimatorSet();
        set.play(tran).with(alpha);
        set.setDuration(500);
        set.start();
    }

    /**
     * Only the positive button leads to toLike; the negative button has no listener and just
     * closes the dialog.
     */
    private void dialogToLike() {
        new CommonDialog(this)
                .builder()
                .setTitle("喜欢我们？")
                .setContentMsg("喜欢我们就请给我们五星好评\n鼓励一下吧！")
                .setPositiveBtn("鼓励一下", new CommonDialog.OnPositiveListener() {
                    @Override
                    public void onPositive(View view) {
                        toLike();
                    }
                })
                .setNegativeBtn("取消", null)
                .show();
    }

    @OnClick({R.id.to_like, R.id.to_hate, R.id.to_feedback})
    public void onClick(View view) {
        // One handler serves all three buttons by switching on the clicked view's id.
        switch (view.getId()) {
            case R.id.to_like:
                dialogToLike();
                break;

            case R.id.to_hate:
                saveThisHate();
                break;

            case R.id.to_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;

            default:
                break;
        }
    }
}
