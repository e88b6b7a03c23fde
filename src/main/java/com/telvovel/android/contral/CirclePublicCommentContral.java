/*
 * Holds the target of the comment being written. editTextBodyVisible stores the presenter, post
 * position, comment type, reply user and development id, and send later passes those same values
 * to CirclePresenter.addComment. The box opens and closes together with the soft keyboard, unless
 * setAutoVisitDisable has pinned it open; in that case only the target changes.
 */
package com.telvovel.android.contral;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovel.android.entity.follow.User;
import com.telvovel.android.mvp.presenter.CirclePresenter;
import com.telvovel.android.util.ToastUtil;

/**
 * The comment box under a circle post: remembers which post and user a comment goes to and hands
 * the comment to the presenter when send is tapped.
 */
public class CirclePublicCommentContral {

    protected Activity mActivity;
    protected LinearLayout mEditTextBody;
    protected EditText mEditText;
    protected int mCirclePosition;
    private CirclePresenter mPresenter;
    private int mCommentType;
    private User mReplyUser;
    private long mDevelopmentId;
    /** False when the box always stays open and the keyboard is left to the user. */
    private boolean autoVisit = true;

    public CirclePublicCommentContral(Activity activity, LinearLayout editTextBody, EditText editText, TextView sendBtn) {
        mActivity = activity;
        mEditTextBody = editTextBody;
        mEditText = editText;
        // Closed until a comment is started.
        mEditTextBody.setVisibility(View.GONE);
        sendBtn.setOnClickListener(v -> send());
    }

    /**
     * Keeps the box open all the time, as on a post's own page.
     */
    public void setAutoVisitDisable() {
        autoVisit = false;
        mEditTextBody.setVisibility(View.VISIBLE);
    }

    /**
     * Opens (or closes) the box for a comment on a post. commentType 0 is a public comment, 1 a
     * reply to replyUser; commentPosition is the replied comment's position.
     */
    public void editTextBodyVisible(int visibility, CirclePresenter presenter, int circlePosition, int commentType,
                                    User replyUser, long developmentId, int commentPosition) {
        mPresenter = presenter;
        mCirclePosition = circlePosition;
        mCommentType = commentType;
        mReplyUser = replyUser;
        mDevelopmentId = developmentId;
        // The target is stored even when the box is pinned open, so send always uses the latest
        // post and reply user. Only the showing, hiding and keyboard handling are skipped.
        if (!autoVisit) return;
        mEditTextBody.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // A null replyUser gets the plain hint; otherwise the hint names the user being
            // answered.
            mEditText.setHint(replyUser == null ? "评论" : "回复 @" + replyUser.getName());
            mEditText.requestFocus();
            // Focus is requested first so the keyboard has a focused field to type into.
            inputMethod().showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            hideSoftInput();
        }
    }

    public String getEditTextString() {
        return mEditText.getText().toString().trim();
    }

    public void clearEditText() {
        mEditText.setText("");
    }

    private void send() {
        // The text is trimmed, so a comment of only spaces is refused with a toast and nothing
        // else happens.
        if (TextUtils.isEmpty(getEditTextString())) {
            ToastUtil.getInstance().show("评论内容不能为空");
            return;
        }
        // Without a presenter no comment is added, but the keyboard still hides and the box still
        // closes.
        if (mPresenter != null) {
            mPresenter.addComment(mCirclePosition, mCommentType, mReplyUser, mDevelopmentId);
        }
        hideSoftInput();
        if (autoVisit) mEditTextBody.setVisibility(View.GONE);
    }

    private void hideSoftInput() {
        inputMethod().hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    private InputMethodManager inputMethod() {
        return (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
