/*
 * Lets the user write a comment on a challenge, optionally as a reply to a named user, and send
 * it. start packs the challenge id, the target user id and the name into the intent, and initView
 * reads them back. initView also wires the title-bar back buttons, a text watcher and the commit
 * click. The text watcher sets is_click_comment, and the click handler clears is_send while a
 * request is pending, so the click only sends when there is text and no request is outstanding. On
 * success the activity posts an ACTION_CHALLEMGE_COMMENT EventAction on the default EventBus,
 * shows a toast and closes itself.
 */
package com.telvovel.android.ui.activity.challenge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.CreateCommentEntity;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.ChallengeHttpManager;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;
import okhttp3.Response;

/**
 *
 * 挑战评论
 *
 */

public class ChallengeCommentActivity extends SimpleBaseActivity {

    @BindView(R.id.input_comment)
    EditText inputComment;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.titlebar_left_img)
    ImageView titlebarLeftImg;
    @BindView(R.id.titlebar_left_txt)
    TextView titlebarLeftTxt;
    @BindView(R.id.titlebar_right_txt)
    TextView titlebarRightTxt;
    @BindView(R.id.titlebar_bg)
    RelativeLayout titlebarBg;

    /**
     * Read from the intent extras in initView; each defaults to 0 when its extra is absent.
     */
    private int challengeId;
    private int toUserId;
    private String name;
    /**
     * True while no comment request is pending. It is cleared just before the request and set back
     * in onAfter.
     */
    boolean is_send = true;
    /**
     * Mirrors whether the trimmed input is non-empty, kept current by afterTextChanged. It starts
     * false, so tapping commit does nothing until text is typed.
     */
    private boolean is_click_comment;

    /**
     * The extra keys here must match the ones initView reads: "challengeId", "toUserId" and
     * "name". A null or empty username leaves the input's hint as it is.
     */
    public static void start(Context context, int challengeId,int toUserId,String username) {
        Intent intent = new Intent(context, ChallengeCommentActivity.class);
        intent.putExtra("challengeId", challengeId);
        intent.putExtra("toUserId", toUserId);
        intent.putExtra("name", username);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_challenge_comment;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    @Override
    protected void initView() {
        // A missing extra yields 0 for the ids and null for name.
        challengeId = getIntent().getIntExtra("challengeId", 0);
        toUserId = getIntent().getIntExtra("toUserId", 0);
        name = getIntent().getStringExtra("name");

        titlebarLeftImg.setOnClickListener(view -> finish());
        titlebarLeftTxt.setOnClickListener(view -> finish());

        // The hint becomes 回复 followed by the name only when a name was passed in.
        if (!TextUtils.isEmpty(name)){
            inputComment.setHint("回复"+name);
        }

        commit.setOnClickListener(v ->
        {
            // Both flags must hold: there is text, and no request is in flight. Otherwise the tap
            // is ignored without any message.
            if (is_click_comment&&is_send){

                // The content is read and trimmed again at tap time, and that trimmed text is what
                // gets sent.
                String content = inputComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)){
                    ToastUtil.getInstance().show("请输入");
                    return;
                }
                // Cleared before the call, so a second tap while the request is pending fails the
                // check above and sends nothing.
                is_send = false;
                ChallengeHttpManager.createChallengeComment(this, challengeId, toUserId, content, new BaseCallback<CreateCommentEntity>() {

                    @Override
                    public void onLogicSuccess(CreateCommentEntity result) {
                        super.onLogicSuccess(result);
                        //通知评论更新
                        EventAction action = new EventAction(EventAction.ACTION_CHALLEMGE_COMMENT);
                        EventBus.getDefault().post(action);
                        ToastUtil.getInstance().show("发表成功");
                        // The screen closes only on success. After a failure it stays open with
                        // the typed text, and onAfter re-enables sending.
                        finish();

                    }

                    @Override
                    public void onAfter(boolean isFromCache, @Nullable CreateCommentEntity entity, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onAfter(isFromCache, entity, call, response, e);
                        // Restored whether or not the comment went through, so a failed send
                        // can be tapped again.
                        is_send = true;
                    }
                });
            }

        });

        inputComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty. For example, "   " trims to
                // "", which gives the plain background and sets is_click_comment to false.
                String trim = inputComment.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)&&trim.length()!=0){
                    // The _s drawable marks commit as active, and the plain drawable in the else
                    // branch marks it inactive. The background always changes together with
                    // is_click_comment.
                    commit.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_comment_selector_s));
                    is_click_comment = true;

                }else {
                    commit.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_comment_selector));
                    is_click_comment = false;

                }

            }
        });


    }
}
