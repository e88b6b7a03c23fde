/*
 * After the base class opens the box, this scrolls the list using the screen height and
 * comment-box height read from FollowsTimelineActivity and the keyboard height stored in
 * App.mKeyBoardH. It does nothing without a list, a non-negative position, that activity, or a
 * measured screen height.
 */
package com.telvovel.android.contral;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvovel.android.app.App;
import com.telvovel.android.entity.follow.User;
import com.telvovel.android.mvp.presenter.CirclePresenter;
import com.telvovel.android.ui.activity.follow.FollowsTimelineActivity;

/**
 * The timeline's comment box: also scrolls the list so the commented post stays above the
 * keyboard and the box.
 */
public class CirclePublicCommentContralV2 extends CirclePublicCommentContral {

    private ListView mListView;

    public CirclePublicCommentContralV2(Activity activity, LinearLayout editTextBody, EditText editText, TextView sendBtn) {
        super(activity, editTextBody, editText, sendBtn);
    }

    public void setmListView(ListView listView) {
        mListView = listView;
    }

    @Override
    public void editTextBodyVisible(int visibility, CirclePresenter presenter, int circlePosition, int commentType,
                                    User replyUser, long developmentId, int commentPosition) {
        super.editTextBodyVisible(visibility, presenter, circlePosition, commentType, replyUser, developmentId, commentPosition);
        if (visibility == View.VISIBLE) handleListViewScroll();
    }

    /**
     * Puts the bottom of the commented post right above the comment box, once the keyboard height
     * (App.mKeyBoardH) is known.
     */
    public void handleListViewScroll() {
        if (mListView == null || mCirclePosition < 0 || !(mActivity instanceof FollowsTimelineActivity)) return;
        FollowsTimelineActivity activity = (FollowsTimelineActivity) mActivity;
        if (activity.getScreenHeight() == 0) return;
        // The room left above the keyboard and the box: a 1920 screen with an 800 keyboard and a
        // 120 box leaves 1000.
        int visibleHeight = activity.getScreenHeight() - App.mKeyBoardH - activity.getEditTextBodyHeight();
        // The post's row is found among the visible children by subtracting the first visible
        // position. An off-screen post gives null and a height of 0, so its top lands at the edge
        // of that room.
        View item = mListView.getChildAt(mCirclePosition - mListView.getFirstVisiblePosition());
        int itemHeight = item == null ? 0 : item.getHeight();
        // The header count is added to reach the list position. The top offset is the room minus
        // the row height, so a 300-high row starts at 700 and ends at 1000.
        mListView.setSelectionFromTop(mCirclePosition + mListView.getHeaderViewsCount(), visibleHeight - itemHeight);
    }
}
