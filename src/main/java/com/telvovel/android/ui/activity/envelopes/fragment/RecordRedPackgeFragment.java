/*
 * Shows the user's record of received red packets in a pull-to-refresh list and lets them redeem
 * one by typing a code. Refresh loads page 1 (size 15) and replaces the list and the summary
 * counts, while LoadMore appends the next page; both read the response Date header and pass it to
 * the adapter as a time value. Submitting a code first posts it for details, shows the returned
 * title in a confirm dialog, and only on confirm posts the claim, after which the list is
 * refreshed. A layout listener on the input row compares bottom-edge shifts against a third of the
 * screen height to tell keyboard open from closed, and fades a shade view in or out; tapping the
 * shade hides the keyboard.
 */
package com.telvovel.android.ui.activity.envelopes.fragment;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.ReceiveEnvelopesAdapter;
import com.telvovel.android.data.RecordEntity;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.evenbus.GainRecordPackgeEntity;
import com.telvovel.android.entity.evenbus.RecordPackgeCodeEntity;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.DialogCallback;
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
 * The fragment is its own listener for two things: layout changes of the input row, and clicks
 * from the shade, commit, iv and tv views, all of which funnel into the single onClick switch.
 */
public class RecordRedPackgeFragment extends BaseFragment implements View.OnLayoutChangeListener, View.OnClickListener {

    @BindView(R.id.tv_touser_money)
    TextView mTvTouserMoney;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.Edit)
    EditText mEdit;
    @BindView(R.id.commit)
    TextView mCommit;
    @BindView(R.id.shade)
    View shade;
    @BindView(R.id.input)
    LinearLayout input;
    @BindView(R.id.main_content)
    RelativeLayout mainContent;
    @BindView(R.id.tvnum)
    TextView tvnum;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.tv_unfroze_num)
    TextView tvUnfrozeNum;  //解冻数量

    /**
     * Last page loaded. Refresh resets it to 1 and LoadMore increments it once a page arrives, so it must always
     * hold the page already shown, never the next one.
     */
    private int Index = 1;
    private ReceiveEnvelopesAdapter mReceiveEnvelopesAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Backing list handed to the adapter in initView. Refresh and LoadMore mutate this same
     * instance in place and then notify the adapter, so it must not be reassigned or the adapter
     * would keep showing the old list.
     */
    private List<RecordEntity.DataBean.ItemsBean> Items;
    private int screenHeight = 0;// 屏幕高度
    private int keyHeight = 0; // 软件盘弹起后所占高度阀值

    //获取时间戳
    private long longtime;

    public static RecordRedPackgeFragment newInstance() {
        return new RecordRedPackgeFragment();
    }


    @Override
    protected void initTitle() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected void onEventComing(EventAction eventEntity) {

    }

    @Override
    protected void initData() {
        // initView builds the adapter and recycler setup from the manager and list created here,
        // so this must run before initView.
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        Items = new ArrayList<>();
        // Clears Glide's in-memory image cache; disk cache is untouched.
        Glide.get(getActivity().getBaseContext()).clearMemory();

    }

    @Override
    public void AvailableNetwork() {
        super.AvailableNetwork();
    }

    @OnClick({R.id.shade, R.id.commit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shade://屏蔽监听

                // Uses the window token of the tapped shade view, which is enough to dismiss the
                // keyboard for the whole window.
                InputMethodManager mInputKeyBoard1 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);//收起键盘
                mInputKeyBoard1.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            case R.id.commit://提交

                final String code = mEdit.getText().toString();
                // Only a count below 4 is rejected, with a toast and focus returned to the field.
                // For example "12" stops here, while "1234" and also "12345" are sent unchanged.
                if (mEdit.length() < 4) {
                    ToastUtil.getInstance().show("请输入4位领取码");
                    mEdit.requestFocus();
                    return;
                }
                // This request only looks up the code; nothing is claimed until the dialog's
                // positive button leads to getRecordPackge.
                PostRequest codeDetail = OkHttpUtils.post(APIURL.HOME_RECORD_REDPACKGE_CODE_DETAIL)
                        .params("Code", code);

                codeDetail.execute(new DialogCallback<RecordPackgeCodeEntity>(getActivity()) {
                    @Override
                    public void onLogicSuccess(RecordPackgeCodeEntity data) {
                        super.onLogicSuccess(data);
                        showDialog(code, data.getData().getTitle());
                    }
                });

                break;
            // iv and tv are not in the @OnClick list; clicks reach here only after
            // isShowNoDataView has registered this fragment on them.
            case R.id.iv:
            case R.id.tv:
                Refresh();
                break;

        }
    }

    /**
     * Positive button claims the same code that was looked up; the negative listener adds nothing
     * beyond what CommonDialog itself does.
     */
    private void showDialog(final String code, String title) {
        new CommonDialog(getActivity()).builder().setTitle("").setContentMsg("" + title).setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
            @Override
            public void onPositive(View v) {

                getRecordPackge(code);
            }
        }).setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
            @Override
            public void onNegative(View v) {

            }
        }).show();

    }

    @Override
    protected void initView() {
        // onLayoutChange watches this row's bottom edge to infer keyboard open and close.
        input.addOnLayoutChangeListener(this);

        screenHeight = this.getActivity().getWindowManager().getDefaultDisplay().getHeight();
        // Threshold is a third of the display height. For example, a 1920 px display gives 640, so
        // the row's bottom must move by more than 640 px to count as a keyboard change.
        keyHeight = screenHeight / 3;


        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mReceiveEnvelopesAdapter = new ReceiveEnvelopesAdapter(Items);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);

        mRecyclerview.setAdapter(mReceiveEnvelopesAdapter);

        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        mRecyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        // Pull-down runs Refresh and pull-up runs LoadMore; each request's onAfter ends the
        // matching spinner whether it succeeded or failed.
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                Refresh();


            }

            @Override
            public void onLoadMore() {
                LoadMore();

            }
        });

        // Commit starts disabled; the watcher below enables it once the field holds any text.
        mCommit.setClickable(false);

        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Selected state and clickability both follow "text not empty", so clearing the
                // field, as getRecordPackge does, disables commit again.
                mCommit.setSelected(mEdit.getText().toString().length() > 0);
                mCommit.setClickable(mEdit.getText().toString().length() > 0);
                mCommit.invalidate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 请求数据
     */
    private void Refresh() {

        // Always asks for page 1 of 15 items and tags the request with the activity, so
        // OkHttpUtils can group it with that activity's other requests.
        PostRequest recode_redpackge = OkHttpUtils.post(APIURL.HOME_RECORD_REDPACKGE)
                .tag(getActivity())
                .params("Index", "1")
                .params("Size", "15");
        recode_redpackge.execute(new BaseCallback<RecordEntity>() {

            @Override
            public void onResponse(boolean isFromCache, RecordEntity responseObj, Request request, @Nullable Response response) {
                super.onResponse(isFromCache, responseObj, request, response);

                KLog.d("====", response.headers().get("Date"));
                // The server's HTTP Date header is parsed to epoch milliseconds for the adapter.
                // If parsing fails the stack trace is printed and updateTime is skipped for this
                // response.
                String date = response.headers().get("Date");
                try {
                    longtime = DateUtils.parseGMTToMillis(date);

                    KLog.d("====", DateUtils.parseGMTToMillis(date) + "");

                    mReceiveEnvelopesAdapter.updateTime(longtime);

                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onLogicSuccess(RecordEntity bean) {
                super.onLogicSuccess(bean);
                // A successful refresh replaces the list rather than appending, and rewrites the
                // count, money and thaw-count labels from the same response.
                Items.clear();
                tvnum.setText(" " + bean.getData().getCount() + " ");
                mTvTouserMoney.setText("" + bean.getData().getMoney());
                if (bean.getData().getItems() != null) Items.addAll(bean.getData().getItems());
                tvUnfrozeNum.setText("" + bean.getData().getThawCount());

                // An absent or empty item list swaps the recycler for the no_data view. For
                // example, zero records hides the list, and tapping iv or tv then retries Refresh.
                boolean showData = bean.getData().getItems() != null && bean.getData().getItems().size() != 0;
                isShowNoDataView(showData);

                mReceiveEnvelopesAdapter.notifyDataSetChanged();
                // Reset only on success, so a failed refresh leaves the paging position where it
                // was.
                Index = 1;
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable RecordEntity responseObj, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, responseObj, call, response, e);
                // unbind nulls mRecyclerview, so a reply arriving after the view is torn down
                // skips this call.
                if (mRecyclerview != null) mRecyclerview.refreshComplete();
            }
        });
    }

    /**
     * Recycler and no_data view are always opposite. While the recycler is GONE pull-to-refresh
     * cannot be used, so iv and tv are wired here as the retry path back through onClick.
     */
    private void isShowNoDataView(boolean isShow) {
        mRecyclerview.setVisibility(isShow ? View.VISIBLE : View.GONE);
        noData.setVisibility(isShow ? View.GONE : View.VISIBLE);
        iv.setOnClickListener(this);
        tv.setOnClickListener(this);
    }

    /**
     * 加载更多
     */
    private void LoadMore() {


        // Requests the page after Index without changing Index; it advances only when a response
        // succeeds.
        PostRequest recode_redpackge = OkHttpUtils.post(APIURL.HOME_RECORD_REDPACKGE)
                .tag(getActivity())
                .params("Index", (Index + 1) + "")
                .params("Size", "15");
        recode_redpackge.execute(new BaseCallback<RecordEntity>() {
            @Override
            public void onResponse(boolean isFromCache, RecordEntity responseObj, Request request, @Nullable Response response) {
                super.onResponse(isFromCache, responseObj, request, response);

                KLog.d("====", response.headers().get("Date"));
                String date = response.headers().get("Date");
                try {
                    longtime = DateUtils.parseGMTToMillis(date);

                    KLog.d("====", DateUtils.parseGMTToMillis(date) + "");

                    mReceiveEnvelopesAdapter.updateTime(longtime);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                response.headers().names();


            }

            @Override
            public void onLogicSuccess(RecordEntity bean) {
                super.onLogicSuccess(bean);
                // Worked case: after a refresh Index is 1 and page 2 is requested. Items bump it
                // to 2; an empty page bumps it then undoes it back to 1, so the next pull-up asks
                // for page 2 again.
                ++Index;
                if (bean.getData().getItems() != null) Items.addAll(bean.getData().getItems());
                mReceiveEnvelopesAdapter.notifyDataSetChanged();
                if (bean.getData().getItems() == null || bean.getData().getItems().size() == 0) {
                    ToastUtil.getInstance().show("没有更多数据了");
                    --Index;
                }


            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable RecordEntity responseObj, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, responseObj, call, response, e);
                if (mRecyclerview != null) mRecyclerview.loadMoreComplete();
            }
        });
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_red_packge;
    }

    @Override
    public void onResume() {
        super.onResume();
        // setRefreshing(true) shows the refresh header and, through the loading listener set in
        // initView, runs Refresh, so the list reloads each time the fragment resumes.
        mRecyclerview.setRefreshing(true);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // Zero bottoms are ignored so the first layout pass cannot trigger. A shrink larger than
        // keyHeight shows the shade; a growth larger than keyHeight hides it and drops focus from
        // the code field. For example, with keyHeight 640, bottom going 1800 to 1000 is a drop of
        // 800, so the shade fades in.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            //软件盘弹起后所占高度阀值
            shadeShowAnim();
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {

            shadeHideAnim();
            mEdit.clearFocus();

        }
    }

    // 动画间隔
    private static final int animInterval = 350;

    // 遮罩显示动画
    private void shadeShowAnim() {

        // Fades from transparent to opaque; the view is set VISIBLE only when the animation ends.
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(animInterval);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shade.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        shade.startAnimation(animation);

    }


    private void shadeHideAnim() {

        // Reverse fade; the shade becomes GONE only at animation end, after which it no longer
        // intercepts taps.
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(animInterval);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shade.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        shade.startAnimation(animation);

    }

    /**
     * Bound to the Looper of the thread that constructs the fragment; used for the delayed second
     * refresh after a claim.
     */
    Handler handler = new Handler();

    private void getRecordPackge(final String code) {
        PostRequest detail = OkHttpUtils.post(APIURL.HOME_GET_RECORD_REDPACKGE_DETAIL)
                .params("Code", code);
        detail.execute(new DialogCallback<GainRecordPackgeEntity>(getActivity()) {
            @Override
            public void onLogicSuccess(GainRecordPackgeEntity data) {
                super.onLogicSuccess(data);
                // Refresh is triggered immediately and then again 1000 ms later through the
                // handler.
                mRecyclerview.setRefreshing(true);
                ToastUtil.getInstance().show("领取成功");
                // Clearing the field also disables commit through the text watcher.
                mEdit.setText("");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerview.setRefreshing(true);
                    }
                }, 1000);
                // peekDecorView returns null if the window's decor view has not been created yet,
                // in which case the keyboard is left as is.
                View view = getActivity().getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
    }
}
