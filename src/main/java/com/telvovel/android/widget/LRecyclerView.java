/*
 * Wraps an XRecyclerView with an empty-state panel and forwards its pull-to-refresh and load-more
 * events to a LoadingListener. The refresh and load-more switches, the empty image and the empty
 * text come from layout attributes. The caller sets an adapter, then a listener, which starts a
 * refresh; after loading data it calls loadComplete, which ends both loading states and shows
 * either the list or the empty panel by the adapter's item count.
 */
package com.telvovel.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.util.XRecyclerViewTool;

public class LRecyclerView extends LinearLayout {
    private XRecyclerView recyclerView;
    private RecyclerView.Adapter recyclerViewAdapter;
    private LoadingListener mLoadingListener;
    private boolean recyclerViewRefreshEnable = false;
    private boolean recyclerViewLoadMoreEnable = false;
    private Context context;
    private int emptyImageResourceId;
    private String emptyTipsText;
    private LinearLayout layoutEmpty;
    private TextView tvEmpty;
    private ImageView imgEmpty;
    private OnEmptyClickListener mOnEmptyClickListener;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes are read by index within the LRecyclerView styleable: 0 empty image, 1 empty
        // text, 2 load-more switch, 3 refresh switch. Both switches default to true when absent,
        // replacing the fields' false initial values.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LRecyclerView);
        emptyImageResourceId = ta.getResourceId(0, 0);
        emptyTipsText = ta.getString(1);
        recyclerViewRefreshEnable = ta.getBoolean(3, true);
        recyclerViewLoadMoreEnable = ta.getBoolean(2, true);
        ta.recycle();

        // Missing or empty text falls back to a fixed default message.
        if (TextUtils.isEmpty(emptyTipsText)) {
            emptyTipsText = "暂无数据";
        }

        initView();
    }

    public XRecyclerView getRecyclerView() {
        return recyclerView;
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_recyclerview_with_empty, this, true);
        recyclerView = (XRecyclerView) findViewById(R.id.l_recyclerView);
        layoutEmpty = (LinearLayout) findViewById(R.id.layout_empty);
        imgEmpty = (ImageView) findViewById(R.id.img_empty);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);

        tvEmpty.setText(emptyTipsText);

        // A resource id of 0 means no image attribute was given, so the image is hidden.
        if (emptyImageResourceId == 0) {
            imgEmpty.setVisibility(View.GONE);
        } else {
            imgEmpty.setVisibility(View.VISIBLE);
            imgEmpty.setImageResource(emptyImageResourceId);
        }

        // The empty image acts as a retry: with no OnEmptyClickListener it starts a refresh,
        // otherwise the callback takes over.
        imgEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == mOnEmptyClickListener) {
                    setRefreshing();
                } else {
                    mOnEmptyClickListener.onClick();
                }
            }
        });

        XRecyclerViewTool.init(context, recyclerView, recyclerViewRefreshEnable, recyclerViewLoadMoreEnable, false);

        // Events are forwarded without a null check, so setLoadingListener must come before any
        // refresh or load-more can fire.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mLoadingListener.onRefresh();
            }

            @Override
            public void onLoadMore() {
                mLoadingListener.onLoadMore();
            }
        });
    }

    public void setRefreshing() {
        // The empty panel is hidden and the list shown first so the refresh header is visible.
        layoutEmpty.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
        recyclerView.setRefreshing(true);
    }

    public void loadComplete() {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // Requires setAdapter to have run first; zero items swaps the list for the empty panel,
        // any other count shows the list.
        recyclerViewAdapter.notifyDataSetChanged();

        if (recyclerViewAdapter.getItemCount() == 0) {
            layoutEmpty.setVisibility(VISIBLE);
            recyclerView.setVisibility(GONE);
        } else {
            layoutEmpty.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
        }
    }

    public void setAdapter(RecyclerView.Adapter recyclerViewAdapter) {
        // Kept as a field because loadComplete needs it to notify and to count items.
        this.recyclerViewAdapter = recyclerViewAdapter;
        recyclerView.setAdapter(recyclerViewAdapter);
    }

    public void smoothScrollToPosition(int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        mLoadingListener = loadingListener;
        // Registering a listener also starts a refresh at once, showing the list instead of the
        // empty panel.
        setRefreshing();
    }

    public void setOnEmptyClickListener(OnEmptyClickListener onEmptyClickListener) {
        mOnEmptyClickListener = onEmptyClickListener;
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnEmptyClickListener {
        void onClick();
    }
}
