/*
 * Bottom-anchored sheet that lists withdrawal accounts for the host WithdrawActivity and reports
 * the tapped one back. onCreate copies the activity's items into accountList, applies the dialog
 * style and reads the height and selected account id from the arguments. onCreateView binds the
 * views and builds one adapter over accountList, and it fetches the list from the server only when
 * that copy is empty. The fetch callback refills the same list and runs initUi again, so the
 * adapter can move between the two RecyclerViews. A row tap reaches setOnItemClickListener, which
 * forwards the item to the OnPositiveListener and dismisses; the two button rows open
 * account-binding screens instead.
 */
package com.telvovel.android.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.DefaultSelectDialogAdapter;
import com.telvovel.android.entity.AccuntListInfoEntity;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.mine.wallet.BindAlipayWechatActivit;
import com.telvovel.android.ui.activity.mine.wallet.BingWechatActivity;
import com.telvovel.android.ui.activity.mine.wallet.WithdrawActivity;

import java.util.ArrayList;
import java.util.List;

public class DefaultAccountSelectDialog extends DialogFragment implements DefaultSelectDialogAdapter.OnItemClickListener {
    private static final String HEIGHT = "height";
    /**
     * Requested window height from the arguments; initDialog keeps only WRAP_CONTENT as is and
     * turns any other value into MATCH_PARENT.
     */
    private int mHeight;
    /**
     * Used twice: as the fragment theme in onCreate and as the window animation resource in
     * initDialog.
     */
    private int styleId;
    private int PayMent = 1;
    @BindView(R.id.btn_Close)
    TextView btnClose;
    @BindView(R.id.data)
    RecyclerView data;
    @BindView(R.id.datas)
    RecyclerView datas;
    @BindView(R.id.logo)
    ImageView logo;

    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.btn_ali)
    RelativeLayout btnAli;
    @BindView(R.id.logos)
    ImageView logos;
    @BindView(R.id.btn_weixin)
    RelativeLayout btnWeixin;
    private DefaultSelectDialogAdapter adapter;
    /**
     * Never assigned or read here; the shown list lives in the instance field accountList.
     */
    private static List<AccuntListInfoEntity.DataBean.ItemsBean> items;
    private ArrayList<AccuntListInfoEntity.DataBean.ItemsBean> accountList = new ArrayList<>();
    /**
     * Passed to the adapter; read back from the "withdrawAccountId" argument key, which must match
     * the literal in initArgs.
     */
    private int withdrawAccountId;

    /**
     * Use this factory rather than the constructor, so that height and account id travel in the
     * arguments bundle and survive fragment recreation.
     */
    public static DefaultAccountSelectDialog newInstance(int height, int accountId) {
        DefaultAccountSelectDialog fragment = new DefaultAccountSelectDialog();
        fragment.setArguments(initArgs(height, accountId));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a WithdrawActivity, or this cast throws ClassCastException. The list
        // itself is copied, so later additions to or removals from the activity's list are not
        // seen here.
        WithdrawActivity withdrawActivity = (WithdrawActivity) getActivity();
        accountList.addAll(withdrawActivity.items);
        styleId = setStyleId();
        setStyle(DialogFragment.STYLE_NO_FRAME, styleId);
        // With no arguments, mHeight and withdrawAccountId stay 0, and a height of 0 falls through
        // to MATCH_PARENT in initDialog.
        getArgs();
    }

    protected void getArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mHeight = bundle.getInt(HEIGHT);
            withdrawAccountId = bundle.getInt("withdrawAccountId");

        }
    }

    protected static Bundle initArgs(int height, int accountId) {
        Bundle bundle = new Bundle();
        bundle.putInt(HEIGHT, height);
        bundle.putInt("withdrawAccountId", accountId);
        return bundle;

    }


    /**
     * Runs on every onStart, so the gravity, width, height and outside-touch cancel are applied
     * again each time the dialog becomes visible.
     */
    protected void initDialog() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();

        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = styleId;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Example: WRAP_CONTENT (-2) stays -2, while MATCH_PARENT (-1) or a pixel value such as
        // 600 both end up as MATCH_PARENT.
        if (mHeight == WindowManager.LayoutParams.WRAP_CONTENT) {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        } else if (mHeight == WindowManager.LayoutParams.MATCH_PARENT) {
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
    }


    @Override
    public void onStart() {
        super.onStart();
        initDialog();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_defaultaccount_method, container, false);
        ButterKnife.bind(this, view);
        // The adapter holds this same accountList instance, so later clear and addAll calls followed by
        // notifyDataSetChanged update it in place.
        adapter = new DefaultSelectDialogAdapter(getActivity(), accountList, withdrawAccountId);
        adapter.setOnItemClickListener(this);
        initUi(adapter);
        // The server is asked only when the activity supplied no accounts; otherwise the copied
        // list is shown without a request.
        if (accountList.size() == 0) {
            getAccountList();
        }
        return view;

    }

    /**
     * The list is replaced only when the response holds at least one item; an empty result keeps
     * whatever is already shown.
     */
    public void getAccountList() {
        HttpManage.getPayAccountList(getActivity(), new BaseCallback<AccuntListInfoEntity>() {
            @Override
            public void onLogicSuccess(AccuntListInfoEntity entity) {
                super.onLogicSuccess(entity);
                if (entity != null && entity.getData() != null) {
                    if (entity.getData().getItems().size() != 0) {
                        accountList.clear();
                        accountList.addAll(entity.getData().getItems());
                        // initUi runs again because the count may cross the three-item threshold.
                        // For example, 0 items before the fetch and 4 after moves the adapter from
                        // data to datas.
                        initUi(adapter);
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }

    private void initUi(DefaultSelectDialogAdapter adapter) {
        // Short lists use "data", three or more accounts use "datas"
        if (accountList.size() < 3) {
            data.setVisibility(View.VISIBLE);
            datas.setVisibility(View.GONE);
            data.setLayoutManager(new LinearLayoutManager(getActivity()));
            data.setAdapter(adapter);

        } else {
            data.setVisibility(View.GONE);
            datas.setVisibility(View.VISIBLE);
            datas.setLayoutManager(new LinearLayoutManager(getActivity()));
            datas.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each binding button starts its screen and then dismisses; the close button only dismisses.
     */
    @OnClick({R.id.btn_Close, R.id.btn_ali, R.id.btn_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_Close:
                dismiss();
                break;
            case R.id.btn_ali:
                BindAlipayWechatActivit.start(getActivity(), BindAlipayWechatActivit.AccountTypeAlipe);
                dismiss();
                break;
            case R.id.btn_weixin:
                BingWechatActivity.start(getActivity());
                dismiss();
                break;
        }
    }

    /**
     * Null until setOnPositiveListener is called; a row tap still dismisses without notifying
     * anyone.
     */
    OnPositiveListener mOnPositiveListener;

    public interface OnPositiveListener {
        void onPositive(AccuntListInfoEntity.DataBean.ItemsBean itemsBean);
    }

    public void setOnPositiveListener(OnPositiveListener onPositiveListener) {
        this.mOnPositiveListener = onPositiveListener;
    }

    /**
     * Called by the adapter on a row tap. The item is forwarded first and the dialog is dismissed
     * afterwards.
     */
    @Override
    public void setOnItemClickListener(AccuntListInfoEntity.DataBean.ItemsBean itemsBean) {
        if (mOnPositiveListener != null) {
            mOnPositiveListener.onPositive(itemsBean);
        }
        dismiss();
    }

    /**
     * The returned id serves as both theme and window animation, so a subclass override changes
     * both.
     */
    public int setStyleId() {
        return R.style.CustomDarkDialog;
    }
}
