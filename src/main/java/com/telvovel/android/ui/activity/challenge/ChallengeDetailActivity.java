/*
 * Shows one challenge, looked up by the id passed in the launch intent. When the detail request
 * succeeds, it fills the title, progress bar, check-in hint and calendar, and sets up a ViewPager
 * with a reward page and a comment page. It also fills an off-screen share card and saves it as a
 * PNG on external storage. Tapping a tab title switches pages, and the pager height is recomputed
 * from the reward or message count so it fits inside the outer ScrollView. Share callbacks send
 * the saved image path through ShareTool, and a comment event raises the comment count and
 * switches to the comment tab.
 */
package com.telvovel.android.ui.activity.challenge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.BitmapCallback;
import com.lzy.okhttputils.request.GetRequest;
import com.telvovel.android.R;
import com.telvovel.android.adapter.challenge.ChallengeDetailViewpagerAdapter;
import com.telvovel.android.dialog.BottomShareDialog;
import com.telvovel.android.entity.ChallengeDetailEntity;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.ChallengeHttpManager;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.WebActivity;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.ui.activity.challenge.fragment.CommentFragment;
import com.telvovel.android.ui.activity.challenge.fragment.RewardFragment;
import com.telvovel.android.ui.main.base.BaseFragment;
import com.telvovel.android.util.QRCodeUtils;
import com.telvovel.android.util.ShareTool;
import com.telvovel.android.widget.NoScrollViewPager;
import com.telvovel.android.widget.SimpleTitleBarView;
import com.telvovel.android.widget.TagCleandar.CleandarTagView;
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
 * Acts as its own click listener (bound by ButterKnife), as the ShareSDK platform listener and as
 * the share dialog's listener, so all of these callbacks arrive here.
 */
public class ChallengeDetailActivity extends SimpleBaseActivity implements View.OnClickListener, PlatformActionListener, BottomShareDialog.OnShareListenter {

    @BindView(R.id.cleandar)
    CleandarTagView cleandar;
    @BindView(R.id.start_run)
    TextView startRun;
    @BindView(R.id.current_ProgressBar)
    TextView currentProgressBar;
    @BindView(R.id.ProgressBar)
    ProgressBar ProgressBar;
    @BindView(R.id.challenge_progress)
    RelativeLayout challengeProgress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_mMileage)
    TextView tvMMileage;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.vps)
    NoScrollViewPager vp;
    @BindView(R.id.reward)
    TextView reward;
    @BindView(R.id.reward_title)
    TextView rewardTitle;
    @BindView(R.id.comment_title)
    TextView commentTitle;
    @BindView(R.id.comment_title_line)
    View commentTitleLine;
    @BindView(R.id.reward_title_line)
    View rewardTitleLine;
    @BindView(R.id.ly_title)
    LinearLayout lyTitle;
    @BindView(R.id.tv_date_hint)
    TextView tvDateHint;
    @BindView(R.id.tv_telvovel_hint)
    TextView tvTelvovelHint;
    @BindView(R.id.tv_challenge_hint)
    TextView tvChallengeHint;
    @BindView(R.id.ry_parent)
    RelativeLayout ryParent;
    @BindView(R.id.titlebar)
    SimpleTitleBarView titlebar;
    @BindView(R.id.challenge_cleandar_title)
    TextView challengeCleandarTitle;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ry_date_hint)
    RelativeLayout ryDateHint;
    @BindView(R.id.ly_title_line)
    LinearLayout lyTitleLine;
    @BindView(R.id.lly_des)
    LinearLayout llyDes;
    @BindView(R.id.user_icons)
    CircleImageView userIcons;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_name_des_day)
    TextView tvUserNameDesDay;
    @BindView(R.id.tv_user_name_des_mileage)
    TextView tvUserNameDesMileage;
    @BindView(R.id.tv_user_name_des_money)
    TextView tvUserNameDesMoney;
    @BindView(R.id.code_icon)
    ImageView codeIcon;
    @BindView(R.id.des_icon)
    ImageView desIcon;
    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.tv_user_name_hint)
    TextView tvUserNameHint;
    @BindView(R.id.ry_qrcode)
    ScrollView ry_qrcode;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv2)
    TextView tv2;
    private ChallengeDetailViewpagerAdapter challengeDetailViewpagerAdapter;
    /**
     * Pager pages in tab order: index 0 is the reward page and index 1 the comment page; current
     * and the onClick cases rely on this order.
     */
    ArrayList<BaseFragment> vpList = new ArrayList<>();
    /**
     * Kept as a String for the detail request; it is "0" when the intent carried no id, because
     * getIntExtra falls back to 0.
     */
    private String challenge_id = "";
    /**
     * Cleared by ininDateHint once the challenge is over or today's check-in is done, which turns
     * the start button into a no-op.
     */
    private boolean is_click = true;
    /**
     * Selected pager index, applied by initTitleLine through setCurrentItem.
     */
    private int current = 0;
    /**
     * The pager's layout height, captured before any resize; both height formulas build on it.
     */
    private int init_height;
    /**
     * Measured tab-title widths, recorded by the global-layout listeners; both are 0 until the
     * first layout pass.
     */
    private int rewardTitle_width, commentTitle_width;
    /**
     * True shows the reward underline and hides the comment one; false does the reverse.
     */
    private boolean is_line_state = true;
    /**
     * Each listener keeps redrawing its underline only until it has measured a non-zero width,
     * then clears its flag.
     */
    private boolean is_state = true;
    private boolean is_comment_state = true;
    /**
     * Null until the detail request succeeds; almost every init method reads it.
     */
    public ChallengeDetailEntity challengeDetailEntity;
    public double feeMoney;
    private CommentFragment commentFragment;
    private RewardFragment rewardFragment;
    /**
     * Share URL from the detail data, encoded into the QR code on the share card.
     */
    public String RQCode_url="";
    /**
     * Set just before the share card is saved; the share methods pass it as the local image.
     */
    private String path;  //图片地址
    /**
     * The share image always goes to the external storage root plus SavePath plus TEMP, and each
     * save replaces it.
     */
    private static final String SavePath = "/sampleapp/ScreenImage/";
    private static final String TEMP = "_challenge_share.png";
    /**
     * Passes the id as the int extra "challengeId", which initView reads back.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ChallengeDetailActivity.class);
        intent.putExtra("challengeId", id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The id goes into the request as text; startRun later turns it back into an int with
        // Integer.valueOf.
        challenge_id = getIntent().getIntExtra("challengeId", 0) + "";
        // Read before any initHeight call, so it keeps the height from the layout rather than a
        // resized one.
        init_height = vp.getLayoutParams().height;
        getDate();
    }

    @Override
    @OnClick({R.id.reward, R.id.reward_title, R.id.comment_title, R.id.start_run, R.id.tv_challenge_hint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reward_title:
                // The pager is resized first; current has to be set before initTitleLine, because
                // that method calls setCurrentItem(current).
                initRewardVP();
                current = 0;
                is_line_state = true;
                initTitleLine(true);
                break;
            case R.id.comment_title:
                initCommentVP();
                current = 1;
                is_line_state = false;
                initTitleLine(false);
                break;
            case R.id.start_run:
                // Ignored once ininDateHint has marked the challenge finished or already checked
                // in.
                if (!is_click)
                    return;
                ChallengeHttpManager.startRun(this, Integer.valueOf(challenge_id));
                break;
            case R.id.reward:
                // The reward button opens the share sheet; its choices come back through the share
                // methods below.
                BottomShareDialog bottomShareDialog = new BottomShareDialog(this,false);
                bottomShareDialog.setOnShareListenter(this);
                bottomShareDialog.show();

                break;
            case R.id.tv_challenge_hint:
                // Opens a fixed page in WebActivity with an empty share URL.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("KEY_BROWSE_URL", "http://t.cn/RaXR9TZ");
                intent.putExtra("KEY_SHARE_URL", "");
                startActivity(intent);
                break;
        }
    }

    /**
     * 初始化计算评论对应vp高度
     */
    private void initCommentVP() {
        // Each message beyond two adds init_height/2 - 50 pixels. With init_height 600 and 5
        // messages, that is 600 + 250 * 3 = 1350. With no data yet, or two or fewer messages, the
        // height stays at init_height.
        int new_height = init_height;
        if (challengeDetailEntity != null && challengeDetailEntity.getData().getMessageCount() > 2) {
            int height = init_height / 2-50;
            new_height =init_height+height*(challengeDetailEntity.getData().getMessageCount() - 2) ;
        }
        initHeight(new_height);
    }

    /**
     * 初始化计算打赏对应vp高度
     */
    private void initRewardVP() {
        // Uses integer division, so every full group of five rewards past the first five adds 150
        // pixels. With 12 rewards, 12 / 5 = 2, giving init_height + 150. With 9 rewards, 9 / 5 = 1
        // adds nothing, and 5 or fewer keep init_height.
        int new_height = init_height;
        if (challengeDetailEntity != null && challengeDetailEntity.getData().getFeeCount() > 5) {
            new_height =init_height+((challengeDetailEntity.getData().getFeeCount()/5)-1)*150;
        }
        initHeight(new_height);
    }

    /**
     * 根据高度设置VP
     *
     * @param height
     */
    public void initHeight(int height) {
        // The cast requires the pager's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vp.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams_titlebar = (RelativeLayout.LayoutParams) titlebar.getLayoutParams();
        int bar_height=layoutParams_titlebar.height;
        int Height=layoutParams_titlebar.height/2;
        // Only the pager height changes; setting the params back asks for a new layout pass.
        layoutParams.height = height;
        vp.setLayoutParams(layoutParams);
        vp.invalidate();
    }

    private void getDate() {
        ChallengeHttpManager.singleChallengeDetail(this, challenge_id, new DialogCallback<ChallengeDetailEntity>(this) {
            @Override
            public void onLogicSuccess(ChallengeDetailEntity response) {
                super.onLogicSuccess(response);
                // Stops when the response lacks data, and skips the update when ryParent is no
                // longer bound.
                if (response == null || response.getData() == null || ryParent==null)
                    return;

                // Stored first because every init step below reads it; the QR card is built last,
                // after the page content.
                challengeDetailEntity = response;
                ininTitle();

                initPage(response.getData().getFeeCount());
                ininProcress();
                ininDateHint();
                initCleandar();
                initQR();
            }
        });
    }

    private void initQR() {
        // The card container is shown while its content is filled and then hidden again. saveQR
        // measures and draws it by hand, so the capture does not depend on it being on screen,
        // including when the avatar arrives later.
        scrollView.setVisibility(View.INVISIBLE);
        ry_qrcode.setVisibility(View.VISIBLE);
        RQCode_url = challengeDetailEntity.getData().getShareUrl();
        initQRCode();
        ry_qrcode.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    private void initPage(int balance) {
        // Sizes the pager for the reward page first, since page 0 is the one shown at start.
        initRewardVP();

        //初始化激励金额页面
        rewardFragment = new RewardFragment();
        Bundle bundle = new Bundle();
        // feeMoney is kept on the activity and is also passed to the reward page in its arguments.
        feeMoney = challengeDetailEntity.getData().getFeeMoney();
        bundle.putInt("ChallengeId", challengeDetailEntity.getData().getChallengeId());
        bundle.putInt("Type", 1);
        bundle.putDouble("FeeMoney", challengeDetailEntity.getData().getFeeMoney());
        rewardFragment.setArguments(bundle);

        //初始化评论页面
        commentFragment = new CommentFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("UserId", challengeDetailEntity.getData().getUserId());
        bundle1.putInt("ChallengeId", challengeDetailEntity.getData().getChallengeId());
        bundle1.putBoolean("state", true);
        commentFragment.setArguments(bundle1);
        // The order of these adds fixes the page indexes the tab logic uses.
        vpList.add(rewardFragment);
        vpList.add(commentFragment);
        rewardTitle.setText("打赏群众("+balance + ")");
        commentTitle.setText("评论("+challengeDetailEntity.getData().getMessageCount() + ")");
        // The width listeners are registered before the adapter is set, so the underlines are
        // sized on the first layout pass.
        changeWidht();
        challengeDetailViewpagerAdapter = new ChallengeDetailViewpagerAdapter(getSupportFragmentManager(), vpList);
        vp.setAdapter(challengeDetailViewpagerAdapter);
    }

    public void changeWidht() {
        // Widths are only known after layout, so each title gets a global-layout listener that
        // records its measured width and redraws the underlines. The listeners are never removed
        // and run on every layout pass; the flags only decide whether they redraw.
        ViewTreeObserver tree = rewardTitle.getViewTreeObserver();
        ViewTreeObserver tree1 = commentTitle.getViewTreeObserver();
        tree.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rewardTitle_width = rewardTitle.getMeasuredWidth();
                if (is_state) {
                    // initTitleLine chooses which underline shows from is_line_state, not from
                    // this flag.
                    initTitleLine(true);

                }
                if (rewardTitle_width > 0)
                    is_state = false;
            }
        });
        tree1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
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
     * 初始化title下划线
     *
     * @param flag
     */
    public void initTitleLine(boolean flag) {
        // Syncs the pager with current and sizes each underline to its title's width. Only the
        // underline of the selected tab stays visible. Before the first layout both widths are 0.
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
        rewardTitleLine.setVisibility(is_line_state ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * 初始化标题
     */
    private void ininTitle() {
        // Appending "" turns each value into a String before it is set.
        tvTitle.setText(challengeDetailEntity.getData().getTitle() + "");
        tvDate.setText(challengeDetailEntity.getData().getMileageTitle() + "");
        tvMMileage.setText(challengeDetailEntity.getData().getSumMileageTitle() + "");
        tvMoney.setText(challengeDetailEntity.getData().getMoneyTitle() + "");
    }

    /**
     * 初始化打卡进度条
     *
     */
    private void ininProcress() {
        // Progress arrives as a fraction. For example, 0.456 becomes (int) 45.6 = 45, shown as
        // "45%", and the bar is set to 45, which matches the default ProgressBar maximum of 100.
        currentProgressBar.setText((int) (challengeDetailEntity.getData().getProgress() * 100) + "%");
        ProgressBar.setProgress((int) (challengeDetailEntity.getData().getProgress() * 100));
    }

    /**
     * 初始化打卡提示
     *
     */
    private void ininDateHint() {

        // The start button is hidden here; the branches below still set its text, background and
        // click state.
        startRun.setVisibility(View.GONE);
        tvDateHint.setText("已打卡" + challengeDetailEntity.getData().getFinishCount() + "天，还剩" + challengeDetailEntity.getData().getLastCount() + "天");

        // The over or success case is checked before the checked-in-today case; both clear
        // is_click.
        if (challengeDetailEntity.getData().isComplete() || challengeDetailEntity.getData().isSuccess()) {
            is_click = false;
            startRun.setText("挑战结束");
            startRun.setBackgroundResource(R.drawable.follow_challenge_shape_o);
        } else if (challengeDetailEntity.getData().isIsFinish()) {
            is_click = false;
            startRun.setClickable(false);
            startRun.setText("已打卡");
            startRun.setBackgroundResource(R.drawable.follow_challenge_shape_o);
        }

    }

    /**
     * 初始化课程表
     *
     */
    private void initCleandar() {
        // Writes the date range into the calendar's own title view, then hands the calendar the
        // whole data object.
        cleandar.challenge_cleandar_title.setText("挑战时间：" + challengeDetailEntity.getData().getStartTimeTitle() + "~"
                + challengeDetailEntity.getData().getEndTimeTitle());
        cleandar.setDate(challengeDetailEntity.getData());
    }

    // 填充分享卡片（头像、名称、二维码）并保存截图
    public void initQRCode() {

        // With no avatar URL, the card gets the default avatar and is filled and saved at once.
        // Otherwise the avatar is downloaded, and the card is filled and saved in the success or
        // error callback. The null checks keep the card code from touching unbound views.
        if (TextUtils.isEmpty(challengeDetailEntity.getData().getUserIcon())&& userIcons!=null&&tvUserName!=null&&tvUserNameDesDay!=null&&tvUserNameDesMileage!=null&&tvUserNameDesMoney!=null&&codeIcon!=null) {
            userIcons.setImageResource(R.drawable.user_normasl);
            tvUserName.setText(challengeDetailEntity.getData().getUserName());
            tvUserNameDesDay.setText(challengeDetailEntity.getData().getShareTitle());
            tvUserNameDesMileage.setText("");
            tvUserNameDesMoney.setText(" ");
            // The QR bitmap is built by QRCodeUtils from RQCode_url and the launcher icon
            // resource.
            codeIcon.setImageBitmap(QRCodeUtils.create(this, RQCode_url, R.mipmap.ic_launcher));
            // path is set before saving, so the share methods point at this file.
            path=getDir()+TEMP;
            saveBitmap(getDir(), TEMP, saveQR(), true);
        } else {

            // The request is tagged with this activity.
            GetRequest getRequest = OkHttpUtils.get(challengeDetailEntity.getData().getUserIcon()).tag(this);
            getRequest.execute(new BitmapCallback() {
                @Override
                public void onResponse(boolean isFromCache, Bitmap bitmap, Request request, @Nullable Response response) throws ParseException {
                    // A null bitmap falls back to the default avatar, and the card is still filled
                    // and saved.
                    if (userIcons != null && bitmap != null)
                        userIcons.setImageBitmap(bitmap);
                    if (userIcons != null && bitmap == null)
                        userIcons.setImageResource(R.drawable.user_normasl);
                    if (tvUserName != null && tvUserNameDesDay != null && tvUserNameDesMileage != null && tvUserNameDesMoney != null && codeIcon != null) {
                        tvUserName.setText(challengeDetailEntity.getData().getUserName());
                        tvUserNameDesDay.setText(challengeDetailEntity.getData().getShareTitle());
                        tvUserNameDesMileage.setText("");
                        tvUserNameDesMoney.setText(" ");
                        codeIcon.setImageBitmap(QRCodeUtils.create(ChallengeDetailActivity.this, RQCode_url, R.mipmap.ic_launcher));
                        path=getDir()+TEMP;
                        saveBitmap(getDir(), TEMP, saveQR(), true);
                    }
                }


                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    // Fills and saves the card with the default avatar, so a share image is still
                    // written when the download fails.
                    super.onError(isFromCache, call, response, e);
                    if (userIcons != null)
                        userIcons.setImageResource(R.drawable.user_normasl);
                    if (tvUserName != null && tvUserNameDesDay != null && tvUserNameDesMileage != null && tvUserNameDesMoney != null && codeIcon != null) {
                        tvUserName.setText(challengeDetailEntity.getData().getUserName());
                        tvUserNameDesDay.setText(challengeDetailEntity.getData().getShareTitle());
                        tvUserNameDesMileage.setText("");
                        tvUserNameDesMoney.setText(" ");
                        codeIcon.setImageBitmap(QRCodeUtils.create(ChallengeDetailActivity.this, RQCode_url, R.mipmap.ic_launcher));
                        path=getDir()+TEMP;
                        saveBitmap(getDir(), TEMP, saveQR(), true);
                    }
                }
            });

        }
    }
    /**
     * 保存分享截图
     *
     * @return
     */
    public Bitmap saveQR() {
        // Measures the card at exactly the screen size, lays it out at the origin and draws it
        // into an ARGB_8888 bitmap. On a 1080x1920 screen that is 1080 * 1920 * 4 = 8,294,400
        // bytes. If any step throws, the method returns null.
        Bitmap SavedBitmap = null;
        try {
            //创建一个DisplayMetrics对象
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // EXACTLY specs give the card a fixed size whether or not it is attached and visible.
            ry_qrcode.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            ry_qrcode.layout(0, 0, ry_qrcode.getMeasuredWidth(), ry_qrcode.getMeasuredHeight());
            SavedBitmap = Bitmap.createBitmap(ry_qrcode.getMeasuredWidth(), ry_qrcode.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(SavedBitmap);
            ry_qrcode.draw(c);
        } catch (Exception ex) {
        }
        return SavedBitmap;
    }

    private String getDir() {
        String state = Environment.getExternalStorageState();
        // Returns null only when the media is removed; any other storage state still yields the
        // path.
        if (Environment.MEDIA_REMOVED.equals(state)) {
            return null;
        } else {
            String dir = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + SavePath;
            return dir;
        }
    }

    private void saveBitmap(String saveDir, String filename, Bitmap bm, boolean isOverWrite) {

        // Nothing is saved when no storage folder is available.
        if (saveDir == null) {
            return;
        }
        // Creates the folder chain when it is missing.
        File f = new File(saveDir);
        if (!f.exists()) {
            f.mkdirs();
        }
        File file = new File(saveDir, filename);

        // With overwrite on, an existing file is deleted first, so the new PNG fully replaces it.
        if (isOverWrite) {
            if (file.exists()) {
                file.delete();
            }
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
            // PNG is lossless, so the quality value of 90 has no effect. The stream is flushed
            // only when compress reports success, and it is closed in the finally block either
            // way. Errors are printed, not rethrown.
            if (bm.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                out.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != out) {
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void shareTelvovel() {


    }

    @Override
    public void shareQQ() {
        // Shares the saved card as an image through the QQ channel, with a fixed network logo URL
        // alongside the local file.
        ShareTool tool = new ShareTool(this);
        tool.setType(ShareTool.Type.TYPE_IMAGE);
        tool.setChannel(ShareTool.Channel.QQ);
        tool.setNetImageUrl("http://www.appsite.example/images/icon_logo.png");
        tool.setLocalImage(path);
        tool.share();
    }

    @Override
    public void shareWX_frrend() {
        // The same image share as shareQQ, sent to WeChat Moments.
        ShareTool tool =new ShareTool(this);
        tool.setType(ShareTool.Type.TYPE_IMAGE);

        tool.setLocalImage(path);
        tool.setChannel(ShareTool.Channel.WECHAT_MOMENTS);
        tool.setNetImageUrl("http://www.appsite.example/images/icon_logo.png");
        tool.share();
    }

    @Override
    public void shareWeiBo() {
        // The same image share, sent to Weibo.
        ShareTool tool = new ShareTool(this);
        tool.setType(ShareTool.Type.TYPE_IMAGE);

        tool.setLocalImage(path);
        tool.setNetImageUrl("http://www.appsite.example/images/icon_logo.png");
        tool.setChannel(ShareTool.Channel.WEIBO);
        tool.share();
    }

    @Override
    public void shareQQZone() {

        // The same image share, sent to QQ Zone.
        ShareTool tool = new ShareTool(this);
        tool.setType(ShareTool.Type.TYPE_IMAGE);

        tool.setLocalImage(path);
        tool.setNetImageUrl("http://www.appsite.example/images/icon_logo.png");
        tool.setChannel(ShareTool.Channel.QZON);
        tool.share();
    }

    @Override
    public void shareWX() {

        // The same image share, sent to WeChat chats.
        ShareTool tool = new ShareTool(this);
        tool.setType(ShareTool.Type.TYPE_IMAGE);

        tool.setLocalImage(path);
        tool.setChannel(ShareTool.Channel.WEIXIN);
        tool.setNetImageUrl("http://www.appsite.example/images/icon_logo.png");
        tool.share();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The platform callbacks only log the result.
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


    @Override
    protected void onEventComing(EventAction event) {
        // A new comment raises the local count, updates the comment title and switches to the
        // comment tab.
        if (event.eventCode == EventAction.ACTION_CHALLEMGE_COMMENT) {
            challengeDetailEntity.getData().setMessageCount(challengeDetailEntity.getData().getMessageCount() + 1);
            commentTitle.setText("评论(" + challengeDetailEntity.getData().getMessageCount() + ")");
            // Re-arming the flag lets the comment-title listener redraw the underline once the
            // wider title text has been laid out.
            is_comment_state = true;
            current = 1;
            is_line_state = false;
            initTitleLine(false);
            if (challengeDetailEntity != null && commentFragment != null)
                commentFragment.Refresh();
            // Resizes after the count increase, so each message beyond two adds to the pager
            // height.
            initCommentVP();

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Swipe-back is turned off for this screen.
        setSwipeBackEnable(false);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_challenge_detail;
    }

    @Override
    protected boolean isApplyEventBus() {
        // Opts in to event delivery, which arrives in onEventComing.
        return true;
    }

}
