/*
 * Builds the user's profile screen. It fills the header text and list rows from values cached in
 * UserInfo and shared preferences, and routes taps on those rows to other activities. When the
 * fragment resumes it refreshes the unread badges and the year-plan progress over the network. Bus
 * events arrive in onEventComing and rerun the same refresh methods the lifecycle uses. Picking a
 * background image goes through a TakePhoto instance that this fragment feeds with its lifecycle,
 * activity results and permission results, and takeSuccess passes the chosen file to the upload
 * request.
 */
package com.telvovel.android.ui.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.telvovel.android.R;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.entity.UnreadMessageCount;
import com.telvovel.android.entity.UpDataIconEntity;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.shop.IsStartYearPlanEntity;
import com.telvovel.android.entity.shop.YearPlanEntrity;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.CircleActivity;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.envelopes.RedPacketTakeActivity;
import com.telvovel.android.ui.activity.follow.FollowUserInfoActivity;
import com.telvovel.android.ui.activity.follow.FollowsTimelineActivity;
import com.telvovel.android.ui.activity.follow.MyFollowsListActivity;
import com.telvovel.android.ui.activity.group.GroupRunningRecordActivity;
import com.telvovel.android.ui.activity.im.MessageListActivity;
import com.telvovel.android.ui.activity.mine.ActivityMark;
import com.telvovel.android.ui.activity.mine.FeedbackActivity;
import com.telvovel.android.ui.activity.mine.setting.CoachActivity;
import com.telvovel.android.ui.activity.mine.setting.EditinfoActivity;
import com.telvovel.android.ui.activity.mine.setting.SettingActivity;
import com.telvovel.android.ui.activity.mine.setting.StudentActivity;
import com.telvovel.android.ui.activity.mine.setting.StudentListActivity;
import com.telvovel.android.ui.activity.mine.wallet.MyWalletActivity;
import com.telvovel.android.ui.activity.run.HistoryStepActivity;
import com.telvovel.android.ui.activity.run.RunningRecordActivity;
import com.telvovel.android.ui.activity.shop.ShopActivity;
import com.telvovel.android.ui.activity.shop.take.MineTakeActivity;
import com.telvovel.android.ui.activity.shop.yearplan.YearPlanActivity;
import com.telvovel.android.ui.main.base.BaseFragment;
import com.telvovel.android.util.BgImageUtils;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.PhotoUtil;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.CommonItem;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements TakeResultListener so the photo library reports the picked image back here, and
 * InvokeListener so the library asks this fragment to check permissions before it runs a take
 * action.
 */
public class MineFragment extends BaseFragment implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_sig)
    TextView tvSig;
    @BindView(R.id.circle)
    CommonItem circle;
    @BindView(R.id.circle_unread_count)
    TextView circleUnreadCount;
    @BindView(R.id.unread_count)
    TextView unreadCount;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.like)
    TextView likeText;
    @BindView(R.id.student)
    CommonItem student;
    @BindView(R.id.mine_coach)
    CommonItem mineCoach;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.mine_parent)
    LinearLayout mineParent;
    @BindView(R.id.bgimage)
    LinearLayout mBgimage;
    @BindView(R.id.toeditpersondata)
    CircleImageView mToeditpersondata;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.RunningRecord)
    CommonItem mRunningRecord;
    @BindView(R.id.shopping)
    CommonItem shopping;
    @BindView(R.id.settings)
    CommonItem mSettings;
    @BindView(R.id.tvMileage)
    TextView mMileage;
    @BindView(R.id.GetMoney)
    TextView mGetMoney;
    @BindView(R.id.BreakMoney)
    TextView mBreakMoney;
    @BindView(R.id.wxgzh)
    CommonItem mWxgzh;
    @BindView(R.id.feedback)
    CommonItem mFeedback;
    @BindView(R.id.hate)
    TextView hateText;
    @BindView(R.id.GroupRunningRecord)
    CommonItem mGroupRunningRecord;
    @BindView(R.id.take)
    CommonItem take;
    @BindView(R.id.follow_timeline)
    RelativeLayout followTimeline;
    @BindView(R.id.system_message)
    RelativeLayout systemMessage;
    @BindView(R.id.send_healthy)
    CommonItem mSendHealthy;
    @BindView(R.id.received_healthy)
    CommonItem mReceivedHealthy;
    @BindView(R.id.welfare)
    CommonItem welfare;
    @BindView(R.id.year_plan)
    CommonItem yearPlan;
    @BindView(R.id.my_wallet)
    CommonItem mMyWallet;
    @BindView(R.id.my_run_circle)
    CommonItem myRunCircle;
    @BindView(R.id.my_follows_list)
    CommonItem myFollowsList;

    private UnreadMessageCount unreadMessageCount;
    private TakePhoto takePhoto;
    /**
     * Holds the library call that was paused while a permission request was pending; invoke sets
     * it and onRequestPermissionsResult hands it back to the library.
     */
    private InvokeParam invokeParam;

    Boolean IsOnCreate = true;
    /**
     * Keeps the last year-plan response from getYearPlanData; it is assigned before the view
     * check, so it is stored even when the layout is already gone.
     */
    private YearPlanEntrity yearPlanEntrity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The TakePhoto instance is created and given the saved bundle before super.onCreate,
        // pairing with onSaveInstanceState so its own state survives recreation; this also means
        // the takePhoto field is set before any click can read it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * No arguments are put on the fragment; everything it shows is read later from UserInfo and
     * preferences.
     */
    public static MineFragment newInstance() {
        MineFragment mineFragment = new MineFragment();

        return mineFragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {
        // Code 9 only reloads the background image, 4 and 3 both rerun initData (4 also sets
        // IsOnCreate first), the system-message event recounts the badges, the follows event
        // copies a count into the dynamic row, and 1030 only starts a user refetch; any other code
        // is ignored.
        switch (eventAction.eventCode) {
            case 9:
                BgImageUtils.setBgImage(mIvBg,getActivity());
                break;
            case 4:
                IsOnCreate = true;
                initData();
                break;
            case 3:
                initData();
                break;

            case EventAction.ACTION_SYSTEM_MESSAGE:
                changeMsgCount();
                break;
            case EventAction.ACTION_FOLLOWS_MESSAGE_COUNT: {
                if (myRunCircle != null) {
                    // Assumes the host is MainActivity and reads the count from its field, not
                    // from the event itself.
                    myRunCircle.setMess_count(((MainActivity) getActivity()).Follows_count);
                }
            }
            break;
            case 1030:
                HttpManage.GetUserLogin(getActivity());

                break;
        }
    }

    /**
     * Only the portrait and background calls are null-guarded; the setText calls below dereference
     * their views directly, so this must run only while the views are bound.
     */
    @Override
    protected void initData() {

        if (mToeditpersondata != null) {
            PhotoUtil.setPortrait(mToeditpersondata, getActivity());
        }
        if (mIvBg != null) {
            BgImageUtils.setBgImage(mIvBg, getActivity());
        }
        mTvNickname.setText(UserInfo.instance().getName(getActivity()));
        // Concatenating with a string turns each stored number into text; an int passed straight
        // to setText would be treated as a string resource id.
        mMileage.setText("" + UserInfo.instance().getMileage(getActivity()));
        mGetMoney.setText("" + UserInfo.instance().getGetMoney(getActivity()));
        mBreakMoney.setText("" + UserInfo.instance().getMapCount(getActivity()));
        tvSig.setText("" + UserInfo.instance().getDescriptione(getActivity()));
        initCoachAndStudent();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The host is cast to MainActivity, and the network refreshes run only when its
        // isNetworkAvailable flag is set; initCoachAndStudent below reads only local flags, so it
        // runs either way.
        if ((getActivity() != null)&&((MainActivity) getActivity()).isNetworkAvailable) {
            changeMsgCount();
            getYearPlanData();
            if (mToeditpersondata != null) {
                PhotoUtil.setPortrait(mToeditpersondata, getActivity());
            }
        }

        initCoachAndStudent();

    }

    /**
     * The coach row is hidden for students and the student row for coaches, and each label
     * switches with the flag; for example coach=true, student=false leaves the coach row visible
     * with its students label and hides the student row. Only mineCoach is null-checked, since
     * both rows are bound together.
     */
    private void initCoachAndStudent() {
        if (mineCoach != null) {

            mineCoach.setVisibility(UserInfo.instance().getIsStudent(getActivity()) ? View.GONE : View.VISIBLE);
            student.setVisibility(UserInfo.instance().geIsCoach(getActivity()) ? View.GONE : View.VISIBLE);
            mineCoach.setSummaryText(UserInfo.instance().geIsCoach(getActivity()) ? "我的学员" : "成为私教");
            student.setSummaryText(UserInfo.instance().getIsStudent(getActivity()) ? "我的私教" : "我是学员");
        }

    }

    /**
     * Reads the chat and circle unread counts from the same preference file, each defaulting to 0;
     * a null mineParent means the views are not bound, so nothing is touched.
     */
    private void changeMsgCount() {
        if(mineParent == null){
            return;
        }
        int msgCount = (Integer) SharedPreferenceUtils.get(getActivity(), "KEY_CHATTING_CACHE_FILE", "KEY_UNREAD_MESSAGE_COUNT", 0);
        // With a stored count of 3 the badge shows 3 and becomes visible; 0 or less hides it with
        // INVISIBLE, which keeps its layout space.
        if (msgCount > 0&& unreadCount != null) {
            unreadCount.setText(msgCount + "");
            unreadCount.setVisibility(View.VISIBLE);

        } else {
            if (unreadCount != null) {
                unreadCount.setVisibility(View.INVISIBLE);
            }
        }
        int circleMsgCount = (Integer) SharedPreferenceUtils.get(getActivity(), "KEY_CHATTING_CACHE_FILE", "KEY_UNREAD_CIRCLE_COUNT", 0);
        if (circleMsgCount > 0) {
            if (circleUnreadCount != null) {
                circleUnreadCount.setText(circleMsgCount + "");
                circleUnreadCount.setVisibility(View.INVISIBLE);
            }
        } else {
            if (circleUnreadCount != null) {
                circleUnreadCount.setVisibility(View.INVISIBLE);
            }
        }


    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

        // Every row here uses the image-plus-text type with a detail image, except the last one,
        // which uses detail text; the coach and student labels set here are replaced by
        // initCoachAndStudent whenever it runs.
        myRunCircle.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        myRunCircle.setSummaryImg(R.drawable.circle_my);
        myRunCircle.setSummaryText("动态");

        welfare.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        welfare.setSummaryImg(R.drawable.day_step);
        welfare.setSummaryText("步数记录");

        shopping.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        shopping.setSummaryImg(R.drawable.shopping_icos);
        shopping.setSummaryText("耐动商城");

        circle.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        circle.setSummaryImg(R.mipmap.my_circle);
        circle.setSummaryText("跑友圈");

        mMyWallet.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mMyWallet.setSummaryImg(R.drawable.my_wallet);
        mMyWallet.setSummaryText("我的钱包");

        mReceivedHealthy.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mReceivedHealthy.setSummaryImg(R.drawable.my_hongbao);
        mReceivedHealthy.setSummaryText("跑步红包");

        mineCoach.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mineCoach.setSummaryImg(R.drawable.coach_ico);
        mineCoach.setSummaryText("成为私教");

        student.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        student.setSummaryImg(R.drawable.student_ico);
        student.setSummaryText("我是学员");

        mSettings.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mSettings.setSummaryImg(R.drawable.my_set);
        mSettings.setSummaryText("设置");

        myFollowsList.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        myFollowsList.setSummaryImg(R.drawable.my_friends);
        myFollowsList.setSummaryText("我的好友");

        mRunningRecord.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mRunningRecord.setSummaryImg(R.drawable.run_record);
        mRunningRecord.setSummaryText("轨迹记录");

        yearPlan.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        yearPlan.setSummaryImg(R.drawable.year_targets);
        yearPlan.setSummaryText("年计划");

        take.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        take.setSummaryImg(R.drawable.order_icos);
        take.setSummaryText("我的订单");

        mFeedback.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mFeedback.setSummaryImg(R.drawable.feedback);
        mFeedback.setSummaryText("意见反馈");

        // This row takes its label from a string resource and hides the detail text, so only the
        // icon and label show.
        mWxgzh.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailTxt);
        mWxgzh.setSummaryImg(R.drawable.list_weixi);
        mWxgzh.setSummaryText(getText(R.string.wxgzh));
        mWxgzh.setDetailTextGone();

    }

    @Override
    protected void setListener() {
        RequestBody.create(MediaType.parse("image/*"), "");
    }

    /**
     * 上传背景图
     */
    private void uploadAvatar(String mfile) {

        // If the host reports no network the method returns quietly, with no request and no
        // message to the user.
        final File file = new File(mfile);
        if((getActivity() != null)&&!((MainActivity) getActivity()).isNetworkAvailable){
            return;
        }
        HttpManage.UserUploadBackgroundImage(file, getActivity(), new DialogCallback<UpDataIconEntity>(getActivity()) {
            @Override
            public void onLogicFailure(UpDataIconEntity data) {
                super.onLogicFailure(data);
                // On a logical failure from the server, the raw file kept by BgImageUtils is
                // deleted if it exists.
                if (BgImageUtils.getHeadPhotoFileRaw().exists()) {
                    BgImageUtils.getHeadPhotoFileRaw().delete();
                }
            }

            @Override
            public void onLogicSuccess(UpDataIconEntity data) {
                super.onLogicSuccess(data);
                // The response can arrive after the view is destroyed; then neither the background
                // reload, initData nor the user refetch runs.
                if(mineParent == null){
                    return;
                }
                // The background comes from BgImageUtils and the texts and portrait from initData,
                // so both cached sources are reread after the upload.
                BgImageUtils.setBgImage(mIvBg, getActivity());
                IsOnCreate = true;
                initData();
                // The answer carries no address: fetch the user, whose event 3 shows the new one.
                HttpManage.GetUserLogin(getActivity());
            }


        });
    }

    /**
     * The positive button leads to toLike; the negative button has no listener, so it only closes
     * the dialog.
     */
    private void dialogToLike() {
        new CommonDialog(getContext()).builder()
                .setTitle("喜欢我们？")
                .setContentMsg("喜欢我们就请给我们五星好评\n鼓励一下吧！")
                .setPositiveBtn("鼓励一下", new CommonDialog.OnPositiveListener() {
                    @Override
                    public void onPositive(View v) {
                        toLike();
                    }
                })
                .setNegativeBtn("取消", null)
                .show();
    }

    private void toLike() {
        try {
            // Builds a market URI for this app's own package; if no installed app handles that
            // scheme, startActivity throws ActivityNotFoundException and a toast is shown instead.
            Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The store screen is launched with FLAG_ACTIVITY_NEW_TASK, so it opens in its own
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.getInstance().show("你未安装应用商店，安装后才可以评价哦！");
        }
    }

    /**
     * ButterKnife sends taps on every listed id to this method; an id that is listed but has no
     * case below falls through the switch without effect.
     */
    @OnClick({R.id.welfare,R.id.shopping, R.id.circle, R.id.mine_coach, R.id.student, R.id.system_message, R.id.RunningRecord, R.id.feedback, R.id.year_plan, R.id.take, R.id.settings, R.id.like,
            R.id.follow_timeline, R.id.received_healthy, R.id.send_healthy, R.id.bgimage, R.id.tv_nickname, R.id.tv_info, R.id.tv_sig, R.id.toeditpersondata, R.id.my_run_circle, R.id.my_follows_list, R.id.GroupRunningRecord, R.id.my_wallet,R.id.iv_bg,R.id.hate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_run_circle:
                FollowsTimelineActivity.start(getActivity());
                break;
            case R.id.my_follows_list:
                startActivity(new Intent(getActivity(), MyFollowsListActivity.class));
                break;
            // The background container falls through to the name, info, signature and portrait
            // cases, so all five views open the profile editor; the image view iv_bg is handled
            // separately and opens the picker.
            case R.id.bgimage:

            case R.id.tv_nickname:
            case R.id.tv_info:
            case R.id.tv_sig:
            case R.id.toeditpersondata:
                /*
                 * 编辑资料
                 */
                EditinfoActivity.start(getActivity());
                break;

            case R.id.RunningRecord:
                RunningRecordActivity.start(getActivity());
                break;
            case R.id.mine_coach:
                startCoach();
                break;
            case R.id.student:
                startStudent();
                break;
            case R.id.circle:
                //跑友圈
                getActivity().startActivity(new Intent(getActivity(), CircleActivity.class));
                break;
            case R.id.shopping:
                //耐动商城
                getActivity().startActivity(new Intent(getActivity(), ShopActivity.class));
                break;
            case R.id.settings:
                //设置
                SettingActivity.start(getActivity());
                break;
            case R.id.GroupRunningRecord:
                GroupRunningRecordActivity.start(getActivity());
                break;
            case R.id.like:
                dialogToLike();
                break;
            // The feedback row opens ActivityMark, while FeedbackActivity is reached from the hate
            // text.
            case R.id.feedback:
                startActivity(new Intent(getActivity(), ActivityMark.class));
                //意见反馈
                break;
            case R.id.hate:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.follow_timeline:
                //我关注的时间线
                startActivity(new Intent(getActivity(), FollowsTimelineActivity.class));


                break;
            case R.id.system_message:
                //跑友消息
                Intent intent1 = new Intent(getActivity(), MessageListActivity.class);
                // The message list intent is logged as a URI before it is started.
                KLog.e(intent1.toUri(Intent.URI_INTENT_SCHEME));
                startActivity(intent1);
                // The badge is hidden and the stored count is reset to 0 at once, so later
                // changeMsgCount calls keep the badge hidden until something stores a positive
                // count again.
                unreadCount.setVisibility(View.INVISIBLE);
                SharedPreferenceUtils.put(getActivity(), "KEY_CHATTING_CACHE_FILE", "KEY_UNREAD_MESSAGE_COUNT", 0);
                break;



            case R.id.received_healthy:
                //领取跑步红包
                RedPacketTakeActivity.start(getActivity());
                break;

            case R.id.welfare:
                HistoryStepActivity.start(getActivity());
                break;

            case R.id.iv_bg:
                // Uses the field directly; onCreate has already filled it through getTakePhoto, so
                // it is set by the time a click arrives.
                BgImageUtils.showImagePickDialog(this,takePhoto);
                break;

            case R.id.year_plan:
                YearPlanActivity.start(getActivity());
                break;

            case R.id.take:
                MineTakeActivity.start(getActivity());
                break;
            case R.id.my_wallet:
                MyWalletActivity.start(getActivity());
                break;

        }
    }


    /**
     * A user who is not a coach goes to the coach screen; a coach goes to the student list. The
     * second check always holds once the first has returned.
     */
    private void startCoach() {
        boolean mIsCoach = UserInfo.instance().geIsCoach(getActivity());
        if (mIsCoach == false) {
            CoachActivity.start(getActivity());
            return;
        }
        if (mIsCoach) {
            StudentListActivity.start(getActivity());
        }

    }

    /**
     * A non-student goes to the student screen; a student gets the profile page of their coach.
     */
    private void startStudent() {
        boolean mIsStudent = UserInfo.instance().getIsStudent(getActivity());
        //不是学生
        if (mIsStudent == false) {
            StudentActivity.start(getActivity());
            return;
        }
        //有私教
        if (mIsStudent) {
            Intent intent = new Intent(getActivity(), FollowUserInfoActivity.class);

            Bundle bundle = new Bundle();

            bundle.putString("userName", "");
            // Only the coach's user id from UserInfo carries a value; the name and avatar extras
            // are empty strings.
            bundle.putInt("userId", UserInfo.instance().getCoachUserId(getActivity()));
            bundle.putString("avaterImageUrl", "");
            intent.putExtras(bundle);

            startActivity(intent);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves TakePhoto's state before the fragment's, matching the restore in onCreate.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created lazily once; the TakePhotoImpl is bound through TakePhotoInvocationHandler,
        // which routes calls through invoke on this fragment so permissions are checked before a
        // take action runs.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards camera and gallery results to the library, which reports back through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The original path of the picked image is logged and then passed on as the file to
        // upload.
        KLog.e("takeSuccess：" + result.getImage().getOriginalPath());
        uploadAvatar(result.getImage().getOriginalPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failed pick is only logged; the user sees no message and nothing is uploaded.
        KLog.e("takeFail：" + msg);
    }

    @Override
    public void takeCancel() {
        KLog.e("takeCancel：");
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions needed by the method about to run; on WAIT a request is in
        // flight, so the call is saved to be resumed once the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant results into a permission type and passes it, with the saved
        // invokeParam, to the library, which continues or stops the paused call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view inflated by the base class; the bound views are
        // what the null checks elsewhere test.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Two chained requests: the first asks whether a year plan exists, and only when it does is
     * the plan detail fetched from inside its success callback.
     */
    public void getYearPlanData() {

        HttpManage.IsStartYearPlan(getActivity(), new BaseCallback<IsStartYearPlanEntity>() {
            @Override
            public void onLogicSuccess(IsStartYearPlanEntity isStartYearPlanEntity) {
                super.onLogicSuccess(isStartYearPlanEntity);
                // A null response or an unbound view ends the chain; getData on the response is
                // not null-checked.
                if(isStartYearPlanEntity ==null ||mineParent == null){
                    return;
                }
                if(isStartYearPlanEntity.getData().isExist()) {
                    HttpManage.userYearPlanInfo(getActivity(), new BaseCallback<YearPlanEntrity>() {
                        @Override
                        public void onLogicSuccess(YearPlanEntrity yearPlanResult) {
                            super.onLogicSuccess(yearPlanResult);
                            yearPlanEntrity = yearPlanResult;
                            if(mineParent == null){
                                return;
                            }
                            // The progress text and icon are sub-views of the year-plan row, and
                            // both must exist along with the response data before either is shown.
                            if (yearPlanResult.getData() == null||yearPlan == null||yearPlan.year_plan_progress1 == null||yearPlan.year_plan_icon == null) {
                                return;
                            }
                            yearPlan.year_plan_progress1.setVisibility(View.VISIBLE);
                            yearPlan.year_plan_icon.setVisibility(View.VISIBLE);
                            DrawableUtils.loadCircleImage(yearPlan.year_plan_icon,yearPlanResult.getData().getIcon());
                            // Progress is a fraction scaled by 100 and truncated by the int cast;
                            // for example 0.375 gives 37.5, shown as "37 %".
                            double progress = yearPlanResult.getData().getProgress();
                            double percent = progress * (double) 100;
                            yearPlan.year_plan_progress1.setText((int) percent + " %");
                        }
                    });
                }


            }
        });

    }
}
