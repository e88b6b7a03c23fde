/*
 * Shows one challenge to an onlooker. It reads the challenge id from a deep link or an int extra
 * and loads the detail entity through ChallengeHttpManager. From that entity it fills the header,
 * progress, check-in hint, calendar, a two-page pager of rewards and comments, and an offscreen
 * share card carrying a QR code. challengeDetailEntity is the shared state every init method
 * reads, so they run only after getDate succeeds. The pager height is set by hand from the reward
 * or comment count, and the tab underlines are sized from title widths once layout passes report
 * them. The share card is drawn to a PNG on external storage whose path the share callbacks pass
 * to ShareTool.
 */
package com.telvovel.android.ui.activity.challenge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.BitmapCallback;
import com.telvovel.android.R;
import com.telvovel.android.adapter.challenge.ChallengeDetailViewpagerAdapter;
import com.telvovel.android.dialog.BottomShareDialog;
import com.telvovel.android.entity.CircuseeChallengeDetailEntity;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.ChallengeHttpManager;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.WebActivity;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.ui.activity.challenge.fragment.CommentFragment;
import com.telvovel.android.ui.activity.challenge.fragment.RewardFragment;
import com.telvovel.android.ui.main.base.BaseFragment;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.QRCodeUtils;
import com.telvovel.android.util.ShareTool;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.NoScrollViewPager;
import com.telvovel.android.widget.TagCleandar.CleandarTagView;
import com.telvovel.android.widget.TitleBarView;
import com.telvovel.android.widget.rounded.RoundedImageView;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Acts as the click handler for the bound buttons, as the ShareSDK platform listener that only
 * logs results, and as the share dialog's listener that turns each channel choice into an image
 * share.
 */
public class CircuseeChallengeDetailActivity extends SimpleBaseActivity implements View.OnClickListener, PlatformActionListener, BottomShareDialog.OnShareListenter {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.tv_plan_title)
    TextView tvPlanTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.icon)
    RoundedImageView icon;
    @BindView(R.id.tv_mMileage)
    TextView tvMMileage;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_date_hint)
    TextView tvDateHint;
    @BindView(R.id.tv_telvovel_hint)
    TextView tvTelvovelHint;
    @BindView(R.id.tv_challenge_hint)
    TextView tvChallengeHint;
    @BindView(R.id.vps)
    NoScrollViewPager vp;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.cleandar)
    CleandarTagView cleandar;
    @BindView(R.id.ProgressBar)
    ProgressBar ProgressBar;
    @BindView(R.id.ry_date_hint)
    RelativeLayout ryDateHint;
    @BindView(R.id.current_ProgressBar)
    TextView currentProgressBar;
    @BindView(R.id.lly_des)
    LinearLayout llyDes;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.reward_title)
    TextView rewardTitle;
    @BindView(R.id.comment_title)
    TextView commentTitle;
    @BindView(R.id.challenge_progress)
    RelativeLayout challengeProgress;
    @BindView(R.id.challenge_cleandar_title)
    TextView challengeCleandarTitle;
    @BindView(R.id.reward_title_line)
    View rewardTitleLine;
    @BindView(R.id.comment_title_line)
    View commentTitleLine;
    @BindView(R.id.ly_title)
    LinearLayout lyTitle;
    @BindView(R.id.ly_title_line)
    LinearLayout lyTitleLine;
    @BindView(R.id.tv_reward_money)
    TextView tv_reward_money;


    /**
     * Pages of the pager in order, reward at index 0 and comment at index 1; current indexes into
     * it, and initPage rebuilds it on each successful load.
     */
    ArrayList<BaseFragment> vpList = new ArrayList<>();
    private CircuseeChallengeDetailEntity challengeDetailEntity;
    private ChallengeDetailViewpagerAdapter challengeDetailViewpagerAdapter;
    /**
     * Kept as a string because it goes to the server and to RewardPayChallengeActivity; when
     * neither the link nor the extra supplies one it becomes "0".
     */
    private String challenge_id = "";
    /**
     * Gates the reward button; ininDateHint clears it when the challenge has ended, rewards are
     * full or the viewer owns the challenge.
     */
    private boolean is_click = true;
    /**
     * Fee money of the loaded challenge, refreshed on each load and also passed to the reward page
     * in its arguments.
     */
    public double feeMoney;
    /**
     * Shown page, 0 for rewards and 1 for comments; initTitleLine applies it to the pager.
     */
    private int current = 0;
    /**
     * Measured widths of the two tab titles, written by the layout listeners in changeWidht and
     * copied onto the underline views; both stay 0 until a layout pass measures them.
     */
    private int commentTitle_width;
    private int rewardTitle_width;
    /**
     * True while the reward tab is selected, so the reward underline shows and the comment one is
     * hidden; false swaps them.
     */
    private boolean is_line_state = true;
    /**
     * Taken from the deep link's target_type; 1 opens on the comments page once data loads, while
     * any other value or none keeps rewards.
     */
    private int target_type = 0;
    private RewardFragment rewardFragment;
    private CommentFragment commentFragment;
    boolean is_changeUi = true;
    @BindView(R.id.tv_user_name_des_mileage)
    TextView tvUserNameDesMileage;
    @BindView(R.id.code_icon)
    ImageView codeIcon;

    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_user_name_des_money)
    TextView tvUserNameDesMoney;
    @BindView(R.id.des_icon)
    ImageView desIcon;
    @BindView(R.id.head_icon)
    ImageView headIcon;
    /**
     * Lets the reward title's layout listener re-apply the underlines until its width is known; no
     * code here sets it back to true.
     */
    private boolean is_state = true;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_name_hint)
    TextView tvUserNameHint;
    @BindView(R.id.tv_user_name_des_day)
    TextView tvUserNameDesDay;
    @BindView(R.id.user_icons)
    CircleImageView userIcons;
    @BindView(R.id.ry_qrcode)
    ScrollView ry_qrcode;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Same role for the comment title; a new comment resets it to true so the wider label is
     * measured again onto its underline.
     */
    public boolean is_comment_state = true;
    /**
     * Share URL from the entity that is encoded into the QR image; initQR sets it before
     * initQRCode reads it.
     */
    public String RQCode_url = "";

    /**
     * Base pager height as first read in initView; both height formulas add to this base, so
     * repeated tab switches never compound.
     */
    private int init_height;

    /**
     * Opens the screen for an id passed as an int extra; initView prefers an id from a deep-link
     * URI when one is present.
     */
    public static void start(Context context, int challengeId) {
        Intent intent = new Intent(context, CircuseeChallengeDetailActivity.class);
        intent.putExtra("challengeId", challengeId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        try {
            // Deep links carry the id and an optional target_type as query parameters. With no
            // data URI the call throws and the catch leaves challenge_id empty. A non-numeric
            // target_type also lands in the catch, after challenge_id is set but before it is
            // saved.
            Uri uri = getIntent().getData();
            challenge_id = uri.getQueryParameter("id");//跳转到竞赛的ID
            target_type = (TextUtils.isEmpty(uri.getQueryParameter("target_type")) ? 0 : Integer.valueOf(uri.getQueryParameter("target_type")));
            if (!TextUtils.isEmpty(challenge_id)) {
                // The saved id marks the screen as opened from a link: the title bar's back action
                // checks it to start MainActivity, and both back paths clear it.
                SharedPreferenceUtils.saveChallengeId(this, challenge_id);
                SharedPreferenceUtils.saveStartActivityType(this, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to the extra from start(); a missing extra gives 0, so the request is made
        // for "0".
        if (TextUtils.isEmpty(challenge_id))
            challenge_id = (getIntent().getIntExtra("challengeId", 0)) + "";

        // Read once here, before any initHeight call changes the pager's layout params.
        init_height = vp.getLayoutParams().height;
        getDate();
    }

    /**
     * Sets the pager's layout height in pixels and redraws it; callers compute the height from
     * init_height and the item count of the page being shown.
     */
    public void initHeight(final int height) {
        //重置高度
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vp.getLayoutParams();
        final RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) titlebar.getLayoutParams();
        final int height2 = layoutParams2.height;
        final int height0 = layoutParams2.height / 2;

        layoutParams.height = height;
        vp.setLayoutParams(layoutParams);
        vp.invalidate();
    }

    /**
     * Loads the detail entity and rebuilds every section on success; it runs at start and again on
     * each reward event.
     */
    private void getDate() {
        ChallengeHttpManager.circuseeChallengeDetail(this, challenge_id, new DialogCallback<CircuseeChallengeDetailEntity>(this) {
            @Override
            public void onLogicSuccess(CircuseeChallengeDetailEntity response) {
                super.onLogicSuccess(response);
                // A null response or data stops here and leaves any earlier entity and views
                // untouched; the parent check skips updates when the bound views are absent.
                if (null == response || null == response.getData() || parent == null) return;
                challengeDetailEntity = response;
                // Order matters: ininTitle sets the reward button's visibility from isIsFee before
                // ininDateHint may hide it for the owner, and initPage creates commentFragment
                // before the target_type branch selects its page.
                ininTitle();
                initPage(response.getData().getFeeCount());
                ininProcress();
                ininDateHint();
                initCleandar();
                initQR();

                // With target_type 1 this repeats the steps of tapping the comment title: grow the
                // pager for comments, select page 1 and show the comment underline.
                if (vp != null && target_type == 1) {
                    initCommentVP();
                    current = 1;
                    is_line_state = false;
                    initTitleLine(false);
                }
            }
        });
    }

    /**
     * Shows the share card and hides the scroll view while the card is rendered, then hides the
     * card again so the screen shows the scroll view.
     */
    private void initQR() {
        scrollView.setVisibility(View.INVISIBLE);
        ry_qrcode.setVisibility(View.VISIBLE);
        RQCode_url = challengeDetailEntity.getData().getShareUrl();
        initQRCode();
        ry_qrcode.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }


    /**
     * This is called on every successful load, including a reload after event 1014. Each call
     * replaces both pages and the adapter.
     */
    private void initPage(int feeCount) {
        // Sizes the pager for the reward page because a newly set adapter starts on the first
        // page; the target_type branch in getDate resizes it afterwards.
        initRewardVP();
        rewardFragment = new RewardFragment();
        Bundle mBundle = new Bundle();
        feeMoney = challengeDetailEntity.getData().getFeeMoney();
        // The reward page gets the challenge id, type 0 and the fee money; the comment page gets
        // the owner's user id, the challenge id and state true.
        mBundle.putInt("ChallengeId", challengeDetailEntity.getData().getChallengeId());
        mBundle.putInt("Type", 0);
        mBundle.putDouble("FeeMoney", challengeDetailEntity.getData().getFeeMoney());
        rewardFragment.setArguments(mBundle);

        commentFragment = new CommentFragment();
        Bundle mBundle1 = new Bundle();
        mBundle1.putInt("UserId", challengeDetailEntity.getData().getUserId());
        mBundle1.putInt("ChallengeId", challengeDetailEntity.getData().getChallengeId());
        mBundle1.putBoolean("state", true);
        commentFragment.setArguments(mBundle1);

        // The old pages are removed first, or the pager would find them by position and show them
        // instead of the new ones.
        if (!vpList.isEmpty()) {
            vp.setAdapter(null);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (BaseFragment old : vpList) transaction.remove(old);
            transaction.commitNowAllowingStateLoss();
            vpList.clear();
        }
        vpList.add(rewardFragment);
        vpList.add(commentFragment);
        // Tab titles carry counts, e.g. 12 rewarders give a title ending in (12), so their widths
        // change with the digits and changeWidht measures them again.
        rewardTitle.setText("打赏群众(" + feeCount + ")");
        commentTitle.setText("评论(" + challengeDetailEntity.getData().getMessageCount() + ")");
        changeWidht();
        challengeDetailViewpagerAdapter = new ChallengeDetailViewpagerAdapter(getSupportFragmentManager(), vpList);
        vp.setAdapter(challengeDetailViewpagerAdapter);
    }

    /**
     * Adds a global layout listener to each tab title. Each listener stores the title's measured
     * width and, while its flag is true, re-runs initTitleLine so the underline matches. The flag
     * drops once a positive width is seen: a first pass measuring 0 keeps it true, and a later
     * pass measuring 180 sets the underline to 180 and stops re-applying. Each call adds two more
     * listeners.
     */
    public void changeWidht() {

        ViewTreeObserver vto = rewardTitle.getViewTreeObserver();
        ViewTreeObserver vto2 = commentTitle.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rewardTitle_width = rewardTitle.getMeasuredWidth();
                if (is_state)
                    initTitleLine(true);
                if (rewardTitle_width > 0)
                    is_state = false;
            }
        });
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                commentTitle_width = commentTitle.getMeasuredWidth();
                if (is_comment_state)
                    initTitleLine(true);
                if (commentTitle_width > 0)
                    is_comment_state = false;
            }
        });
    }

    /**
     * Moves the pager to current, sizes each underline to its title's last measured width, colours
     * both with colorPrimary, and shows only the one for the selected tab as given by
     * is_line_state.
     */
    public void initTitleLine(boolean is_init) {
        vp.setCurrentItem(current);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) commentTitleLine.getLayoutParams();
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rewardTitleLine.getLayoutParams();

        layoutParams.width = commentTitle_width;
        layoutParams1.width = rewardTitle_width;

        rewardTitleLine.setLayoutParams(layoutParams1);
        commentTitleLine.setLayoutParams(layoutParams);
        rewardTitleLine.invalidate();
        commentTitleLine.invalidate();
        commentTitleLine.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        rewardTitleLine.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        commentTitleLine.setVisibility(is_line_state ? View.INVISIBLE : View.VISIBLE);
        rewardTitleLine.setVisibility(!is_line_state ? View.INVISIBLE : View.VISIBLE);
    }

    private void initCleandar() {
        // The calendar's own title shows the start and end title strings; setDate hands it the
        // whole data object to mark the days.
        cleandar.challenge_cleandar_title.setText("挑战时间：" + challengeDetailEntity.getData().getStartTimeTitle() + "~" + challengeDetailEntity.getData().getEndTimeTitle());
        cleandar.setDate(challengeDetailEntity.getData());
    }

    private void ininDateHint() {
        // E.g. finishCount 3 and lastCount 4 give a hint saying three days checked in and four
        // left.
        tvDateHint.setText("已打卡" + challengeDetailEntity.getData().getFinishCount() + "天，还剩" + challengeDetailEntity.getData().getLastCount() + "天");
        // An ended or succeeded challenge takes precedence over the other cases; only an open
        // challenge that still accepts fees and belongs to someone else leaves the button
        // clickable.
        if (challengeDetailEntity.getData().isComplete() || challengeDetailEntity.getData().isSuccess()) {
            is_click = false;
            tv_reward_money.setText("挑战结束");
            tv_reward_money.setBackgroundResource(R.drawable.follow_challenge_shape_o);
        } else {
            if (!challengeDetailEntity.getData().isIsFee()) {
                is_click = false;
                tv_reward_money.setText("打赏满额");
                tv_reward_money.setBackgroundResource(R.drawable.follow_challenge_shape_o);
            } else if (UserInfo.instance().getUserId(CircuseeChallengeDetailActivity.this) == challengeDetailEntity.getData().getUserId()) {
                is_click = false;
                tv_reward_money.setVisibility(View.GONE);
            }
        }
    }

    private void ininProcress() {
        // Progress arrives as a fraction and is truncated, e.g. 0.456 becomes 45, used for both
        // the label and the bar.
        int process = (int) (challengeDetailEntity.getData().getProgress() * 100);
        currentProgressBar.setText(process + "%");
        ProgressBar.setProgress(process);
    }

    private void ininTitle() {
        titlebar.initTitleWithLeftTxtDrawable("挑战详细", "返回", R.drawable.btn_back_sel, 5);
        // Back text returns to MainActivity when a saved link id is present, and clears the id so
        // a later plain open only finishes.
        titlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                if (!TextUtils.isEmpty(SharedPreferenceUtils.getChallengeId(CircuseeChallengeDetailActivity.this))) {
                    startActivity(new Intent(CircuseeChallengeDetailActivity.this, MainActivity.class));
                    SharedPreferenceUtils.saveChallengeId(CircuseeChallengeDetailActivity.this, "");
                }
                finish();
            }
        });
        // Concatenating with "" lets these getters return any type; a null value shows as the text
        // null.
        tvPlanTitle.setText("" + challengeDetailEntity.getData().getTitle());
        tvTitle.setText("" + challengeDetailEntity.getData().getUserName());
        tvDate.setText("" + challengeDetailEntity.getData().getMileageTitle());
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        DrawableUtils.loadCircleImage(icon, challengeDetailEntity.getData().getUserIcon());
        tvMMileage.setText("" + challengeDetailEntity.getData().getSumMileageTitle());
        tvMoney.setText("" + challengeDetailEntity.getData().getMoneyTitle());
        // Initial visibility from isIsFee; ininDateHint runs later and may hide the button again
        // for the owner.
        tv_reward_money.setVisibility(challengeDetailEntity.getData().isIsFee() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key clears the saved link id without opening MainActivity, unlike the title
        // bar's back action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(SharedPreferenceUtils.getChallengeId(this))) {
                SharedPreferenceUtils.saveChallengeId(CircuseeChallengeDetailActivity.this, "");
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isApplyEventBus() {
        // Opts into the base class's event bus so onEventComing receives reward and comment
        // events.
        return true;
    }

    @Override
    @OnClick({R.id.tv_reward_money, R.id.share, R.id.reward_title, R.id.comment_title, R.id.tv_challenge_hint})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share:
                // The dialog calls back into the share methods below, each of which sends the
                // image stored at path.
                BottomShareDialog dialog = new BottomShareDialog(this, false);
                dialog.setOnShareListenter(this);
                dialog.show();
                break;
            case R.id.reward_title:
                // Each tab switch resizes the pager for that page, sets the index and underline
                // state, then applies them through initTitleLine.
                initRewardVP();
                current = 0;
                is_line_state = true;
                initTitleLine(true);
                break;
            case R.id.tv_reward_money:
                // Ignored when ininDateHint has disabled rewarding; otherwise the string id goes
                // to the payment screen.
                if (!is_click)
                    return;
                RewardPayChallengeActivity.start(this, challenge_id);
                break;
            case R.id.comment_title:
                initCommentVP();
                current = 1;
                is_line_state = false;
                initTitleLine(false);
                break;
            case R.id.tv_challenge_hint:
                Intent intent = new Intent(this, WebActivity.class);
                // Opens a fixed help page in the web screen with an empty share URL.
                intent.putExtra("KEY_BROWSE_URL", "http://t.cn/RaXR9TZ");
                intent.putExtra("KEY_SHARE_URL", "");
                startActivity(intent);
                break;
        }
    }

    /**
     * Grows the pager for comments beyond two, adding half the base height minus 50 per extra
     * comment. E.g. base 600 and 5 comments give a = 250 and b = 3, so height = 600 + 750 = 1350.
     * Before data loads, or with two or fewer comments, the base height is used.
     */
    private void initCommentVP() {
        int height = init_height;
        if (challengeDetailEntity != null) {
            if (challengeDetailEntity.getData().getMessageCount() > 2) {
                int a = init_height / 2 - 50;
                int b = challengeDetailEntity.getData().getMessageCount() - 2;
                height = init_height + a * b;
            }
        }
        initHeight(height);
    }

    /**
     * Adds 150 per full group of five rewarders beyond the first, using integer division: 6 to 9
     * rewarders keep the base height, while 12 gives 12 / 5 - 1 = 1 and base + 150.
     */
    private void initRewardVP() {
        int height = init_height;
        if (challengeDetailEntity != null) {
            if (challengeDetailEntity.getData().getFeeCount() > 5) {
                int a = challengeDetailEntity.getData().getFeeCount() / 5 - 1;
                height = init_height + 150 * a;
            }
        }
        initHeight(height);
    }


    /**
     * Fills the share card with the owner's avatar, name, share title and a QR image of RQCode_url
     * with the launcher icon, then renders it to a PNG and records its path for sharing. With no
     * avatar URL and every card view bound, this happens at once with a default avatar. Otherwise
     * it waits for the avatar download, tagged with this activity, and both success and failure
     * finish the card.
     */
    public void initQRCode() {
        if (TextUtils.isEmpty(challengeDetailEntity.getData().getUserIcon()) && userIcons != null && tvUserName != null && tvUserNameDesDay != null && tvUserNameDesMileage != null && tvUserNameDesMoney != null && codeIcon != null) {
            userIcons.setImageResource(R.drawable.user_normasl);
            tvUserName.setText(challengeDetailEntity.getData().getUserName());
            tvUserNameDesDay.setText(challengeDetailEntity.getData().getShareTitle());
            // The mileage line is blanked and the money line set to a single space.
            tvUserNameDesMileage.setText("");
            tvUserNameDesMoney.setText(" ");
            codeIcon.setImageBitmap(QRCodeUtils.create(CircuseeChallengeDetailActivity.this, RQCode_url, R.mipmap.ic_launcher));
            // The share methods read path; it names the file that saveBitmap writes next.
            path = getDir() + TEMP;
            saveBitmap(getDir(), TEMP, saveQR(), true);
            return;
        }
        OkHttpUtils
                .get(challengeDetailEntity.getData().getUserIcon())
                .tag(this)
                .execute(new BitmapCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Bitmap bitmap, Request request, @Nullable Response response) throws ParseException {
                        // The callback runs later, so each view is null-checked; a null bitmap
                        // falls back to the default avatar.
                        if (userIcons != null && bitmap != null)
                            userIcons.setImageBitmap(bitmap);
                        if (userIcons != null && bitmap == null)
                            userIcons.setImageResource(R.drawable.user_normasl);
                        if (tvUserName == null || tvUserNameDesDay == null || tvUserNameDesMileage == null || tvUserNameDesMoney == null || codeIcon == null)
                            return;
                        tvUserName.setText(challengeDetailEntity.getData().getUserName());
                        tvUserNameDesDay.setText(challengeDetailEntity.getData().getShareTitle());
                        tvUserNameDesMileage.setText("");
                        tvUserNameDesMoney.setText(" ");
                        codeIcon.setImageBitmap(QRCodeUtils.create(CircuseeChallengeDetailActivity.this, RQCode_url, R.mipmap.ic_launcher));
                        path = getDir() + TEMP;
                        saveBitmap(getDir(), TEMP, saveQR(), true);
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // A failed download still produces a share card, using the default avatar.
                        super.onError(isFromCache, call, response, e);
                        if (userIcons != null)
                            userIcons.setImageResource(R.drawable.user_normasl);
                        if (tvUserName == null || tvUserNameDesDay == null || tvUserNameDesMileage == null || tvUserNameDesMoney == null || codeIcon == null)
                            return;
                        tvUserName.setText(challengeDetailEntity.getData().getUserName());
                        tvUserNameDesDay.setText(challengeDetailEntity.getData().getShareTitle());
                        tvUserNameDesMileage.setText("");
                        tvUserNameDesMoney.setText(" ");
                        codeIcon.setImageBitmap(QRCodeUtils.create(CircuseeChallengeDetailActivity.this, RQCode_url, R.mipmap.ic_launcher));
                        path = getDir() + TEMP;
                        saveBitmap(getDir(), TEMP, saveQR(), true);
                    }
                });

    }

    public Bitmap saveQR() {
        // 将二维码分享布局绘制成图片
        Bitmap b = null;
        try {
            DisplayMetrics m = getResources().getDisplayMetrics();
            // Forces the card to exactly the screen's width and height, then lays it out and draws
            // it into an ARGB_8888 bitmap of that size; an exception is swallowed and the method
            // returns whatever b holds, null if creation never finished.
            ry_qrcode.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
            ry_qrcode.layout(0, 0, ry_qrcode.getMeasuredWidth(), ry_qrcode.getMeasuredHeight());

            b = Bitmap.createBitmap(ry_qrcode.getMeasuredWidth(), ry_qrcode.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            ry_qrcode.draw(c);

        } catch (Exception e) {
        }
        return b;
    }

    /**
     * Folder under the external storage root that holds the share image.
     */
    private final static String SavePath = "/sampleapp/ScreenImage/";

    /**
     * Fixed file name, so each render replaces the previous image.
     */
    private final static String TEMP = "_challenge_share.png";

    /**
     * 获取ExternalStorageDirectory
     */
    private String getDir() {
        // Returns null when storage is removed, which saveBitmap treats as nothing to write.
        if (Environment.MEDIA_REMOVED.equals(Environment.getExternalStorageState()))
            return null;
        else
            return Environment.getExternalStorageDirectory().getAbsolutePath() + SavePath;
    }

    /**
     * 保存截图
     */
    private void saveBitmap(String Path, String saveName, Bitmap bm, boolean isDelete) {
        if (Path == null)
            return;
        // Creates the folder tree on first use; with isDelete true an existing file is removed and
        // recreated so the new image replaces it.
        File dirs = new File(Path);
        if (!dirs.exists())
            dirs.mkdirs();
        File f = new File(Path, saveName);
        if (isDelete)
            if (f.exists())
                f.delete();
        if (!f.exists())
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            // PNG is lossless, so compress ignores the quality value 90; flush runs only when
            // compress reports success, and finally closes the stream either way.
            if (bm.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
                fos.flush();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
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
     * Absolute path of the last share image; it is null until initQRCode has run, and every share
     * method reads it.
     */
    private String path;

    @Override
    public void shareQQ() {
        // Each share method builds a ShareTool for an image share of the local file at path, with
        // a fixed logo URL as the network image, and the methods differ only in channel.
        ShareTool mShareTool = new ShareTool(this);
        mShareTool.setType(ShareTool.Type.TYPE_IMAGE);
        mShareTool.setChannel(ShareTool.Channel.QQ);
        mShareTool.setNetImageUrl("http://www.sampleapp.example/images/icon_logo.png");
        mShareTool.setLocalImage(path);
        mShareTool.share();
    }

    @Override
    public void shareWX_frrend() {
        // Same image share, sent to the moments channel.
        ShareTool mShareTool = new ShareTool(this);
        mShareTool.setType(ShareTool.Type.TYPE_IMAGE);
        mShareTool.setLocalImage(path);
        mShareTool.setChannel(ShareTool.Channel.WECHAT_MOMENTS);
        mShareTool.setNetImageUrl("http://www.sampleapp.example/images/icon_logo.png");
        mShareTool.share();
    }

    @Override
    public void shareWeiBo() {
        // Same image share, sent to the weibo channel.
        ShareTool mShareTool = new ShareTool(this);
        mShareTool.setType(ShareTool.Type.TYPE_IMAGE);
        mShareTool.setLocalImage(path);
        mShareTool.setNetImageUrl("http://www.sampleapp.example/images/icon_logo.png");
        mShareTool.setChannel(ShareTool.Channel.WEIBO);
        mShareTool.share();
    }

    @Override
    public void shareQQZone() {
        // Same image share, sent to the zone channel.
        ShareTool mShareTool = new ShareTool(this);
        mShareTool.setType(ShareTool.Type.TYPE_IMAGE);
        mShareTool.setLocalImage(path);
        mShareTool.setNetImageUrl("http://www.sampleapp.example/images/icon_logo.png");
        mShareTool.setChannel(ShareTool.Channel.QZON);
        mShareTool.share();
    }

    @Override
    public void shareWX() {
        // Same image share, sent to the chat channel.
        ShareTool mShareTool = new ShareTool(this);
        mShareTool.setType(ShareTool.Type.TYPE_IMAGE);
        mShareTool.setLocalImage(path);
        mShareTool.setChannel(ShareTool.Channel.WEIXIN);
        mShareTool.setNetImageUrl("http://www.sampleapp.example/images/icon_logo.png");
        mShareTool.share();
    }

    @Override
    public void shareTelvovel() {

    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Platform results are only logged; nothing on screen reacts to them.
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

    @Override
    protected void onEventComing(EventAction eventAction) {
        switch (eventAction.eventCode) {
            case EventAction.ACTION_CHALLEMGE_REWARD:
                // A reward changes the rewarder count, fee state and list, so the whole entity is
                // reloaded and initPage replaces both pages.
                getDate();
                break;
            case EventAction.ACTION_CHALLEMGE_COMMENT:
                // A new comment only bumps the local count instead of reloading. It then resets
                // is_comment_state so the layout listener measures the longer title, selects the
                // comment page, refreshes its list, and resizes the pager for the new count.
                challengeDetailEntity.getData().setMessageCount(challengeDetailEntity.getData().getMessageCount() + 1);
                commentTitle.setText("评论(" + challengeDetailEntity.getData().getMessageCount() + ")");
                is_comment_state = true;
                current = 1;
                is_line_state = false;
                initTitleLine(false);
                if (challengeDetailEntity != null && commentFragment != null)
                    commentFragment.Refresh();
                initCommentVP();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
        //ShareSDK注册
        ShareSDK.initSDK(this);
        setSwipeBackEnable(false);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_circusee_challenge_detail;
    }
}
