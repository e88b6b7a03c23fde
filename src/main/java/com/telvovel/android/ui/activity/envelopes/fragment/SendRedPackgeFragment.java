/*
 * Shows the sent red packets as a header with a count and an amount, above a paged list held in
 * Items and drawn by SendEnvelopesAdapter. Refresh and LoadMore post to the same endpoint with
 * Index and Size, and both pass the server time from each response's Date header to the adapter.
 * initView uses the layout manager and list that initData creates, so initData must run first. A
 * refresh starts when the view is set up and again on every resume. An empty result hides the list
 * behind a no-data view whose icon and text re-run Refresh when clicked.
 */
package com.telvovel.android.ui.activity.envelopes.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.SendEnvelopesAdapter;
import com.telvovel.android.entity.SendRedPackgeEntity;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.envelopes.SendRedEnvelopesActivityV2;
import com.telvovel.android.ui.main.base.BaseFragment;
import com.telvovel.android.util.DateUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.DividerItemDecoration;
import com.socks.library.KLog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fragment listing sent red packets with pull-to-refresh and paged load-more, 15 rows per page.
 * Index is the last page loaded; it starts at 1 and is reset to 1 on each successful refresh.
 */
public class SendRedPackgeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_touser_money)
    TextView mTvTouserMoney;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.commit)
    TextView mCommit;

    @BindView(R.id.main_content)
    RelativeLayout mainContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.no_data)
    RelativeLayout noData;

    /**
     * The adapter holds this same list, so Refresh clears and refills it in place and LoadMore
     * appends to it. Each change reaches the screen only through notifyDataSetChanged.
     */
    private List<SendRedPackgeEntity.DataBean.ItemsBean> Items;
    private SendEnvelopesAdapter mSendEnvelopesAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Each load-more request asks for Index + 1 and Index advances only on success, so the first
     * load-more asks for page 2.
     */
    private int Index = 1;
    /**
     * Server time in milliseconds, taken from the Date header of the latest response; each
     * response overwrites it.
     */
    private long longtime;

    public static SendRedPackgeFragment newInstance() {
        return new SendRedPackgeFragment();
    }

    @Override
    protected void initData() {

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        Items = new ArrayList<>();
        Glide.get( getActivity().getBaseContext() ).clearMemory();
    }

    @Override
    public void AvailableNetwork() {
        super.AvailableNetwork();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_send_packge;
    }

    @Override
    protected void initView() {

        mLinearLayoutManager.setOrientation( LinearLayoutManager.VERTICAL );
        // The adapter wraps Items itself, so a later change to Items needs only a notify and no
        // new adapter.
        mSendEnvelopesAdapter = new SendEnvelopesAdapter( Items );
        mRecyclerview.setRefreshProgressStyle( 22 );
        mRecyclerview.setLoadingMoreProgressStyle( 7 );
        mRecyclerview.setAdapter( mSendEnvelopesAdapter );
        mRecyclerview.setLayoutManager( mLinearLayoutManager );
        mRecyclerview.addItemDecoration( new DividerItemDecoration( getActivity(), 1 ) );
        // A pull-down gesture runs Refresh and reaching the end of the list runs LoadMore; both
        // end by telling the view the load is complete.
        mRecyclerview.setLoadingListener( new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                Refresh();
            }

            @Override
            public void onLoadMore() {
                LoadMore();
            }
        } );

        // Starts the first load by showing the refresh header, which leads to onRefresh and so to
        // Refresh.
        mRecyclerview.setRefreshing( true );
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventAction event) {

    }

    private void Refresh() {

        // Always asks for page 1 with 15 rows, whatever Index currently holds.
        OkHttpUtils.post( APIURL.HOME_SEND_REDPACKGE )
                .tag( getActivity() )
                .params( "Index", "1" )
                .params( "Size", "15" )
                .execute( new BaseCallback<SendRedPackgeEntity>() {

                    @Override
                    public void onResponse(boolean isFromCache, SendRedPackgeEntity responseEntity, Request request, @Nullable Response response) {
                        super.onResponse( isFromCache, responseEntity, request, response );
                        KLog.d( "====", response.headers().get( "Date" ) );
                        String date = response.headers().get( "Date" );
                        // If the header cannot be parsed, the exception is only printed, and
                        // longtime and the adapter's time keep their previous values.
                        try {
                            longtime = DateUtils.parseGMTToMillis( date );
                            KLog.d( "====", ""+DateUtils.parseGMTToMillis( date ) );
                            mSendEnvelopesAdapter.updateTime( longtime );
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLogicSuccess(SendRedPackgeEntity entity) {
                        super.onLogicSuccess( entity );

                        // The count is padded with a space on each side, and the amount is
                        // followed by one space.
                        tvNum.setText( " " + entity.getData().getCount() + " " );
                        mTvTouserMoney.setText( entity.getData().getMoney() + " " );

                        Items.clear();
                        // A null item list counts as empty: Items stays cleared and the no-data
                        // view is shown. With 3 items, isShowNoDataView(true) shows the list
                        // instead.
                        if (entity.getData().getItems() != null) Items.addAll( entity.getData().getItems() );
                        isShowNoDataView( !(entity.getData().getItems() == null || entity.getData().getItems().size() == 0) );
                        mSendEnvelopesAdapter.notifyDataSetChanged();
                        // Rows appended by earlier load-mores were cleared above, so the page
                        // counter goes back to match.
                        Index = 1;
                    }

                    @Override
                    public void onAfter(boolean isFromCache, @Nullable SendRedPackgeEntity entity, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onAfter( isFromCache, entity, call, response, e );
                        // This runs after success or failure alike and stops the refresh header.
                        // The null check covers a response that arrives after unbind has cleared
                        // the view fields.
                        if(mRecyclerview!=null) mRecyclerview.refreshComplete();
                    }
                } );
    }

    /**
     * is is true when there is data, which shows the list and hides the no-data view.
     */
    private void isShowNoDataView(boolean is) {

        mRecyclerview.setVisibility( is ? View.VISIBLE : View.GONE );
        noData.setVisibility( is ? View.GONE : View.VISIBLE );
        // The icon and text reach onClick only through these listeners, because @OnClick binds
        // commit alone.
        iv.setOnClickListener( this );
        tv.setOnClickListener( this );
    }

    private void LoadMore() {

        OkHttpUtils.post( APIURL.HOME_SEND_REDPACKGE )
                .tag( getActivity() )
                .params( "Index", "" + (Index + 1) )
                .params( "Size", "15" )
                .execute( new BaseCallback<SendRedPackgeEntity>() {

                    @Override
                    public void onResponse(boolean isFromCache, SendRedPackgeEntity responseEntity, Request request, @Nullable Response response) {
                        super.onResponse( isFromCache, responseEntity, request, response );
                        KLog.d( "====", response.headers().get( "Date" ) );
                        String date = response.headers().get( "Date" );
                        try {
                            longtime = DateUtils.parseGMTToMillis( date );
                            KLog.d( "====", ""+DateUtils.parseGMTToMillis( date ) );
                            mSendEnvelopesAdapter.updateTime( longtime );
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        response.headers().names();
                    }

                    @Override
                    public void onLogicSuccess(SendRedPackgeEntity entity) {
                        super.onLogicSuccess( entity );

                        // On an empty or null page, Index is raised here and lowered again below,
                        // so it ends unchanged. The next load-more then asks for the same page
                        // once more, and a toast reports that nothing more was found.
                        Index++;
                        if (entity.getData().getItems() != null) Items.addAll( entity.getData().getItems() );
                        mSendEnvelopesAdapter.notifyDataSetChanged();

                        if (entity.getData().getItems() == null || entity.getData().getItems().size() == 0) {

                            ToastUtil.getInstance().show( "没有更多数据了" );
                            Index--;
                        }
                    }

                    @Override
                    public void onAfter(boolean isFromCache, @Nullable SendRedPackgeEntity entity, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onAfter( isFromCache, entity, call, response, e );
                        // This runs after success or failure and stops the load-more footer, with
                        // the same null check used for refresh.
                        if(mRecyclerview!=null)  mRecyclerview.loadMoreComplete();
                    }
                } );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, so the list is fetched again when the user comes back from
        // another screen.
        mRecyclerview.setRefreshing( true );
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @OnClick({R.id.commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                // Opens the screen for sending a red packet.
                SendRedEnvelopesActivityV2.start( getActivity() );
                break;
            case R.id.iv:
            // The icon and text of the no-data view both retry the first page.
            case R.id.tv:
                Refresh();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =  super.onCreateView( inflater, container, savedInstanceState );
        // Binds the annotated fields to the view the base class inflated, before the view is
        // returned to the system.
        ButterKnife.bind( this, view );
        return view;
    }
}
