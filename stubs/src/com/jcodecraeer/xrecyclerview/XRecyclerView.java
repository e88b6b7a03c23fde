// Stand-in for the XRecyclerView library: only the members this app calls.
package com.jcodecraeer.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with a pull-down refresh header, added header views above the adapter's rows and a
 * load-more footer shown while the next page loads. Rows are counted after the headers.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH = -1001;
    private static final int TYPE_LOADING = -1002;
    private static final int TYPE_FOOT = -1003;
    private static final int TYPE_HEADER = -3000;

    public final RefreshHeader mRefreshHeader;
    private final List<View> mHeaders = new ArrayList<>();
    private final View mLoadingFooter;
    private View mFootView;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mLoadingMore;
    private float mLastY = -1;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeader = new RefreshHeader(context);
        mLoadingFooter = row(context, "正在加载...", true);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
        changed();
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
    }

    /** Indicator styles are not told apart here: one plain spinner serves every style. */
    public void setRefreshProgressStyle(int style) {
    }

    /** See {@link #setRefreshProgressStyle(int)}. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void addHeaderView(View view) {
        mHeaders.add(view);
        changed();
    }

    /** Puts the view as the last row, in place of the loading footer. */
    public void setFootView(View view) {
        mFootView = view;
        changed();
    }

    /** Shows the refresh header and calls onRefresh, if pull refresh is on and a listener is set. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && mPullRefreshEnabled && mLoadingListener != null) {
            mRefreshHeader.setState(RefreshHeader.REFRESHING);
            mRefreshHeader.smoothTo(mRefreshHeader.mContentHeight);
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        // The header collapses at once here, with no finished state shown; the library's header
        // first shows a done state and collapses after a short delay.
        mRefreshHeader.setState(RefreshHeader.NORMAL);
        mRefreshHeader.smoothTo(0);
    }

    public void loadMoreComplete() {
        mLoadingMore = false;
        changed();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                if (canPull()) {
                    mRefreshHeader.onMove(dy / 2);
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        // The pull moves the header, not the list.
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (canPull() && mRefreshHeader.release() && mLoadingListener != null) {
                    mLoadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || !mLoadingMoreEnabled
                || mLoadingMore || mRefreshHeader.mState == RefreshHeader.REFRESHING) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        // Only a list longer than the screen, scrolled to its end, asks for the next page.
        if (lm.getChildCount() > 0 && lm.findLastVisibleItemPosition() >= lm.getItemCount() - 1
                && lm.getItemCount() > lm.getChildCount()) {
            mLoadingMore = true;
            changed();
            mLoadingListener.onLoadMore();
        }
    }

    private boolean canPull() {
        // The header is attached only while the list shows its first row.
        return mPullRefreshEnabled && mRefreshHeader.mState != RefreshHeader.REFRESHING
                && mRefreshHeader.getParent() != null;
    }

    private void changed() {
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    private View footer() {
        return mFootView != null ? mFootView : mLoadingMore ? mLoadingFooter : null;
    }

    static LinearLayout row(Context context, String text, boolean progress) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(0, pad, 0, pad);
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        bar.setVisibility(progress ? VISIBLE : GONE);
        row.addView(bar);
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setPadding(pad, 0, 0, 0);
        row.addView(tv);
        return row;
    }

    /** Header above the first row; its height follows the pull. */
    public static class RefreshHeader extends FrameLayout {
        static final int NORMAL = 0, RELEASE = 1, REFRESHING = 2;
        final int mContentHeight;
        int mState = NORMAL;
        private final LinearLayout mContent;
        private ValueAnimator mAnimator;

        RefreshHeader(Context context) {
            super(context);
            mContentHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
            mContent = row(context, "", false);
            addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, mContentHeight, Gravity.BOTTOM));
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
            setState(NORMAL);
        }

        public int getVisibleHeight() {
            return getLayoutParams().height;
        }

        void setVisibleHeight(int height) {
            getLayoutParams().height = Math.max(0, height);
            requestLayout();
        }

        void setState(int state) {
            mState = state;
            mContent.getChildAt(0).setVisibility(state == REFRESHING ? VISIBLE : GONE);
            ((TextView) mContent.getChildAt(1)).setText(
                    state == REFRESHING ? "正在刷新..." : state == RELEASE ? "释放立即刷新" : "下拉刷新");
        }

        void onMove(float delta) {
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight(getVisibleHeight() + (int) delta);
                setState(getVisibleHeight() > mContentHeight ? RELEASE : NORMAL);
            }
        }

        /** Ends a pull; returns true when it was far enough to start a refresh. */
        boolean release() {
            if (getVisibleHeight() == 0) {
                return false;
            }
            boolean refresh = mState == RELEASE;
            if (refresh) {
                setState(REFRESHING);
            }
            smoothTo(refresh ? mContentHeight : 0);
            return refresh;
        }

        void smoothTo(int height) {
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            mAnimator = ValueAnimator.ofInt(getVisibleHeight(), height).setDuration(300);
            mAnimator.addUpdateListener(a -> setVisibleHeight((int) a.getAnimatedValue()));
            mAnimator.start();
        }
    }

    /** Puts the refresh header, the added headers and the footer around the caller's adapter. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter mAdapter;

        WrapAdapter(Adapter adapter) {
            mAdapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + headerCount(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + headerCount(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headerCount(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headerCount(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyItemMoved(from + headerCount(), to + headerCount());
                }
            });
        }

        int headerCount() {
            return (mPullRefreshEnabled ? 1 : 0) + mHeaders.size();
        }

        @Override
        public int getItemCount() {
            return headerCount() + mAdapter.getItemCount() + (footer() != null ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (mPullRefreshEnabled && position == 0) {
                return TYPE_REFRESH;
            }
            int header = position - (mPullRefreshEnabled ? 1 : 0);
            if (header < mHeaders.size()) {
                return TYPE_HEADER + header;
            }
            int item = position - headerCount();
            if (item < mAdapter.getItemCount()) {
                return mAdapter.getItemViewType(item);
            }
            return mFootView != null ? TYPE_FOOT : TYPE_LOADING;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = viewType == TYPE_REFRESH ? mRefreshHeader
                    : viewType == TYPE_FOOT ? mFootView
                    : viewType == TYPE_LOADING ? mLoadingFooter
                    : viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaders.size()
                    ? mHeaders.get(viewType - TYPE_HEADER) : null;
            if (view == null) {
                return mAdapter.onCreateViewHolder(parent, viewType);
            }
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            ViewHolder holder = new ViewHolder(view) {
            };
            // Each of these views exists once, so its holder is never handed to another row.
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            int item = position - headerCount();
            if (item >= 0 && item < mAdapter.getItemCount()) {
                mAdapter.onBindViewHolder(holder, item, payloads);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            onBindViewHolder(holder, position, new ArrayList<>());
        }
    }
}
