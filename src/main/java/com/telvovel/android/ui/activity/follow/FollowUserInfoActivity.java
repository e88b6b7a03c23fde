/*
 * Shows one user's profile page: avatar, name, follow toggle, counts, city, career, hobbies and a
 * list of that user's posts. initView takes the user id from a deep-link URI or from intent
 * extras, then sends two independent requests. getUserInfo fills the header and stores
 * followUserInfo, and loadGroupData fills the post list. The city, hobby and chat clicks read
 * followUserInfo, while the follow click flips the local follow state and sends a request. A
 * stored challenge id is cleared on leaving. The back button also opens MainActivity when that id
 * was set.
 */
package com.telvovel.android.ui.activity.follow;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.signature.StringSignature;
import com.telvovel.android.R;
import com.telvovel.android.adapter.follow.FollowTimelineAdapterV3;
import com.telvovel.android.data.StatusBarStyle;
import com.telvovel.android.dialog.CommonCityDialog;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.ChattingRoomInfo;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.v3000.CircleListItemV2;
import com.telvovel.android.entity.v3000.CityDetailEntity;
import com.telvovel.android.entity.v3000.FollowUserInfoV4000;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.HttpManageV4000;
import com.telvovel.android.net.IMHttp;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.ui.activity.group.GroupDetailActivity;
import com.telvovel.android.ui.activity.im.ChattingActivity;
import com.telvovel.android.util.DateUtils;
import com.telvovel.android.util.StatusBarTool;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.AppNoScrollerListView;
import com.telvovel.android.widget.NumeralTextView;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FollowUserInfoActivity extends SimpleBaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.img_avater)
    CircleImageView imgAvater;
    FollowTimelineAdapterV3 adapter = null;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.text_follow)
    ImageView textFollow;
    @BindView(R.id.tvMileage)
    NumeralTextView tvMileage;
    @BindView(R.id.mine_total_day)
    NumeralTextView mineTotalDay;
    @BindView(R.id.mine_total_follows)
    NumeralTextView mineTotalFollows;
    @BindView(R.id.text_city)
    TextView textCity;
    @BindView(R.id.text_career)
    TextView textCareer;
    @BindView(R.id.text_hobby)
    TextView textHobby;
    @BindView(R.id.recyclerView)
    AppNoScrollerListView recyclerView;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.sig)
    TextView sig;
    @BindView(R.id.ly_city)
    LinearLayout lyCity;
    @BindView(R.id.img_chatting)
    ImageView imgChatting;

    /**
     * Backing list for the post adapter. loadGroupData clears it and refills it in place.
     */
    List<CircleListItemV2.DataBean> list = new ArrayList<>();
    /**
     * Set in initView. It is -1 when the extra is missing, and stays 0 if the URI parameter cannot
     * be parsed.
     */
    private int userId;
    /**
     * Mirrors the icon currently shown on textFollow. initUserInfo sets it from the server, and
     * concernUser flips it.
     */
    boolean isFollow = false;
    /**
     * Null until the first successful profile response. The click handlers read the user's data
     * from it.
     */
    private FollowUserInfoV4000 followUserInfo;
    private String avaterImageUrl;
    /**
     * Reused by both the city and hobby dialogs, and cleared before each one is built.
     */
    ArrayList<CityDetailEntity> city_list = new ArrayList<>();

    private String userName;

    @Override
    protected int getContentView() {
        return R.layout.activity_follow_userinfo;
    }

    @Override
    public StatusBarStyle getStatusBarStyle() {
        return StatusBarStyle.TRANSPARENT_WHITE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTool.transparent(this);
    }

    @Override
    protected void initView() {
        GroupDetailActivity.isShouldRefresh = false;
        try {
            Uri data = getIntent().getData();
            // With no URI the id and avatar URL come from intent extras. With a URI the id comes
            // from its UserId query parameter. A non-numeric or missing parameter throws inside
            // the try, and the exception is only printed.
            if (data == null) {
                userId = getIntent().getIntExtra("userId", -1);
                avaterImageUrl = "" + getIntent().getStringExtra("avaterImageUrl");
            } else {
                userId = Integer.parseInt(data.getQueryParameter("UserId"));
                // Only a positive deep-link id is stored as the challenge id, together with a
                // start type, which the back handling later checks.
                if (userId > 0) {
                    SharedPreferenceUtils.saveChallengeId(this, "" + userId);
                    SharedPreferenceUtils.saveStartActivityType(this, 3);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter = new FollowTimelineAdapterV3(this, list);
        recyclerView.setAdapter(adapter);
        // The two requests are not ordered, so the header and the post list fill in whichever
        // order their responses arrive.
        getUserInfo();
        loadGroupData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches fall through to the default handling. The back key only clears a stored
        // challenge id, and unlike the back button it does not open MainActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(SharedPreferenceUtils.getChallengeId(this))) {
                SharedPreferenceUtils.saveChallengeId(this, "");
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initUserInfo(FollowUserInfoV4000 response) {
        FollowUserInfoV4000.DataBean followUserInfoV4000 = response.getData();
        // On the signed-in user's own profile the follow and chat buttons are hidden and a fixed
        // title replaces the name.
        if (followUserInfoV4000.getUserId() == UserInfo.instance().getUserId(this)) {
            textFollow.setVisibility(View.INVISIBLE);
            imgChatting.setVisibility(View.GONE);
            username.setText("我的");
        } else {
            textFollow.setVisibility(View.VISIBLE);
            username.setText(followUserInfoV4000.getUserName());
            imgChatting.setVisibility(View.VISIBLE);
        }

        // Uses the same drawable and description pairs as concernUser, so the icon looks the same
        // whether the state came from the server or a tap.
        if (followUserInfoV4000.isConcern()) {
            textFollow.setBackgroundResource(R.drawable.personal_unfocus);
            textFollow.setContentDescription("已关注");
            isFollow = true;
        } else {
            textFollow.setBackgroundResource(R.drawable.personal_focus);
            textFollow.setContentDescription("关注");
            isFollow = false;
        }
        startIconAnim(textFollow);

        mineTotalFollows.setText("" + followUserInfoV4000.getConcernCount());
        sig.setText(TextUtils.isEmpty(followUserInfoV4000.getDescription()) ? "个性签名:这家伙很懒，什么都没留下" : followUserInfoV4000.getDescription());

        tvMileage.setText("" + followUserInfoV4000.getMileage());
        mineTotalDay.setText("" + followUserInfoV4000.getRunDay());

        // An empty city string shows placeholder text. Whether the city row is shown at all
        // depends only on isCityEnabled.
        String citys = TextUtils.isEmpty(followUserInfoV4000.getCitys()) ? "暂无" : followUserInfoV4000.getCitys();
        lyCity.setVisibility(followUserInfoV4000.isCityEnabled() ? View.VISIBLE : View.GONE);
        textCity.setText(citys);

        textCareer.setText(followUserInfoV4000.getEnterprise());
        textHobby.setText(followUserInfoV4000.getHobby());
    }

    private void loadAvaterImage() {
        // The signature is today's date, so Glide reuses its cached avatar for this URL within a
        // day and loads it again on the next day.
        Glide.with(this)
                .load(avaterImageUrl)
                .asBitmap()
                .signature(new StringSignature(DateUtils.formatDateYYYY_MM_DD(System.currentTimeMillis())))
                .placeholder(R.drawable.user_normal)
                .centerCrop()
                .into(new BitmapImageViewTarget(imgAvater) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        imgAvater.setImageBitmap(resource);
                        startIconAnim(imgAvater);
                    }
                });
    }

    private void getUserInfo() {
        HttpManageV4000.getCurrentUserInfo(this, "" + userId, new BaseCallback<FollowUserInfoV4000>() {
            @Override
            public void onLogicSuccess(FollowUserInfoV4000 response) {
                super.onLogicSuccess(response);
                // A null view means the bindings were cleared, and the response is ignored.
                if (textCareer == null)
                    return;
                KLog.e(response.getData().toString());
                // The server's icon URL replaces the one taken from the intent before the avatar
                // is loaded.
                avaterImageUrl = response.getData().getUserIcon();
                loadAvaterImage();
                initUserInfo(response);
                // Stored last, after the views are filled; the click handlers that read
                // followUserInfo have nothing to show until this response has arrived.
                followUserInfo = response;
            }
        });
    }

    /**
     * The icon and isFollow are switched before the request is sent. The request carries only
     * userId, not the new state. A logic failure shows a toast and leaves the switched icon as it
     * is.
     */
    private void concernUser() {
        if (isFollow) {
            isFollow = false;
            textFollow.setBackgroundResource(R.drawable.personal_focus);
            textFollow.setContentDescription("关注");
        } else {
            isFollow = true;
            textFollow.setBackgroundResource(R.drawable.personal_unfocus);
            textFollow.setContentDescription("已关注");
        }

        HttpManageV3000.concernUser(this, userId, new BaseCallback<Base>() {
            @Override
            public void onLogicSuccess(Base response) {
                super.onLogicSuccess(response);
            }

            @Override
            public void onLogicFailure(Base result) {
                super.onLogicFailure(result);
                ToastUtil.getInstance().show("关注失败，请稍候重试");
            }
        });
    }

    /**
     * Loads the profile user's posts and replaces the whole list with the response.
     */
    private void loadGroupData() {
        HttpManageV4000.getMineSpace(this, "" + userId, new BaseCallback<CircleListItemV2>() {
            @Override
            public void onLogicSuccess(CircleListItemV2 response) {
                super.onLogicSuccess(response);
                // A null view means the bindings were cleared, so the list is left alone.
                if (recyclerView == null)
                    return;
                list.clear();
                list.addAll(response.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onEventComing(EventAction mEventAction) {

    }

    /**
     * 动画  alpha scaleY scaleX
     */
    private void startIconAnim(View imgView) {
        // Fades the view from transparent and grows it from 20% to full size on both axes, all
        // together.
        ObjectAnimator a = ObjectAnimator.ofFloat(imgView, "alpha", 0f, 1f);
        ObjectAnimator b = ObjectAnimator.ofFloat(imgView, "scaleY", 0.2f, 1f);
        ObjectAnimator c = ObjectAnimator.ofFloat(imgView, "scaleX", 0.2f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.play(a).with(b).with(c);

        AnimatorSet anim = new AnimatorSet();
        anim.play(set);
        // The duration set on the outer set also applies to the nested animators, so all three run
        // for 500 ms.
        anim.setDuration(500).start();
    }

    @OnClick({R.id.back, R.id.text_follow, R.id.text_city, R.id.text_hobby})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // When a challenge id is stored, MainActivity is started and the id is cleared.
                // The screen is finished in every case.
                if (!TextUtils.isEmpty(SharedPreferenceUtils.getChallengeId(this))) {
                    startActivity(new Intent(this, MainActivity.class));
                    SharedPreferenceUtils.saveChallengeId(this, "");
                }
                finish();
                break;
            case R.id.text_follow:
                concernUser();
                break;
            case R.id.text_city:
                // Ignored until the profile response has arrived.
                if (followUserInfo == null)
                    return;
                city_list.clear();
                if (!TextUtils.isEmpty(followUserInfo.getData().getCitys())) {
                    // Cities are split on the ideographic enumeration comma. For example, "X、Y"
                    // gives two entries named X and Y.
                    String[] citys_list = followUserInfo.getData().getCitys().split("、");
                    for (int i = 0; i < citys_list.length; i++) {
                        CityDetailEntity cityDetailEntity = new CityDetailEntity();
                        cityDetailEntity.setName("" + citys_list[i]);
                        city_list.add(cityDetailEntity);
                    }
                }

                // No dialog is shown when there are no cities.
                if (city_list.size() == 0)
                    return;
                new CommonCityDialog(FollowUserInfoActivity.this, "跑过的城市").builder().setAdapter(city_list).show();
                break;
            case R.id.text_hobby:
                if (followUserInfo == null)
                    return;
                // A hobby string equal to this placeholder text counts as no hobbies. Otherwise it
                // is split on ASCII commas, so "a,b,c" gives three entries.
                boolean hobby_is_not = "未填写".equals(followUserInfo.getData().getHobby());
                city_list.clear();
                if (!TextUtils.isEmpty(followUserInfo.getData().getHobby()) && !hobby_is_not) {
                    String[] hobby_list = followUserInfo.getData().getHobby().split(",");
                    for (int i = 0; i < hobby_list.length; i++) {
                        CityDetailEntity cityDetailEntity = new CityDetailEntity();
                        cityDetailEntity.setName("" + hobby_list[i]);
                        city_list.add(cityDetailEntity);
                    }
                }

                if (city_list.size() == 0)
                    return;
                new CommonCityDialog(FollowUserInfoActivity.this, "爱好").builder().setAdapter(city_list).show();
                break;
        }
    }

    @OnClick(R.id.img_chatting)
    public void onViewClicked() {
        // Asks for a chat room with the profile user. On success the user's icon and name are
        // copied into the room info before ChattingActivity opens with it.
        IMHttp.getChattingRoomId(FollowUserInfoActivity.this, followUserInfo.getData().getUserId(), new BaseCallback<ChattingRoomInfo>() {
            @Override
            public void onLogicSuccess(ChattingRoomInfo response) {
                super.onLogicSuccess(response);
                response.getData().setUserIcon(followUserInfo.getData().getUserIcon());
                response.getData().setUserName(followUserInfo.getData().getUserName());
                ChattingActivity.start(FollowUserInfoActivity.this, response.getData());
            }
        });
    }
}
