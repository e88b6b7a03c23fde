/*
 * Bottom sheet offering several share targets, each forwarded to an OnShareListenter callback. The
 * layout is inflated and wired in the constructor. A flag chosen at construction hides the custom
 * share entry. Tapping a target closes the sheet and then calls the matching method. Cancel only
 * closes it.
 */
package com.telvovel.android.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telvovel.android.R;

public class BottomShareDialog extends BottomSheetDialog implements View.OnClickListener{
    private View rootview;

    /**
     * Read inside initDialog, so it has to be set before initDialog runs. The two-argument
     * constructor does this.
     */
    private boolean showCircleShare = true;
    @BindView(R.id.tv_share_cancel)
    TextView mTvShareCancel;

    private OnShareListenter mOnShareListenter;
    public void setOnShareListenter(OnShareListenter onShareListenter){
        this.mOnShareListenter = onShareListenter;
    }
    public BottomShareDialog(@NonNull Context context) {
        super(context);
        initDialog(context);
    }

    public BottomShareDialog(@NonNull Context context,boolean showCircleShare) {
        super(context);
        this.showCircleShare =showCircleShare;
        initDialog(context);
    }



    @Override
    public void show() {
        super.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Runs when the dialog is first created, after initDialog has already run in the
        // constructor.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

    }

    LinearLayout mLlShareFriend;
    LinearLayout mLlShareWx;
    LinearLayout mLlShareWeibo;
    LinearLayout mLlShareQq;
    LinearLayout mLlShareQqzone;
    LinearLayout mLlShareCustom;


    private void initDialog(Context context) {

        rootview = View.inflate(context, R.layout.view_ui_share, null);
        setContentView(rootview);

        mLlShareFriend = (LinearLayout) rootview.findViewById(R.id.ll_share_friend);
        mLlShareWx = (LinearLayout) rootview.findViewById(R.id.ll_share_wx);
        mLlShareWeibo = (LinearLayout) rootview.findViewById(R.id.ll_share_weibo);
        mLlShareQq = (LinearLayout) rootview.findViewById(R.id.ll_share_qq);
        mLlShareQqzone = (LinearLayout) rootview.findViewById(R.id.ll_share_qqzone);
        mLlShareCustom = (LinearLayout) rootview.findViewById(R.id.ll_share_custom);
        // Looked up here as well, because the constructor registers its click listener before any
        // binding could run.
        mTvShareCancel = (TextView) rootview.findViewById(R.id.tv_share_cancel);

        if (showCircleShare){
            mLlShareCustom.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE hides the entry but keeps its space in the layout, so the other entries do
            // not shift.
            mLlShareCustom.setVisibility(View.INVISIBLE);
        }

        mLlShareFriend.setOnClickListener(this);
        mLlShareWx.setOnClickListener(this);
        mLlShareWeibo.setOnClickListener(this);
        mLlShareQq.setOnClickListener(this);
        mLlShareQqzone.setOnClickListener(this);
        mTvShareCancel.setOnClickListener(this);
        mLlShareCustom.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_share_friend:
                // With no listener set, a share tap returns without closing the sheet.
                if (mOnShareListenter == null)return;
                // The sheet is closed before the callback, so the callback may open other screens.
                dismiss();
                mOnShareListenter.shareWX_frrend();
                break;
            case R.id.ll_share_wx:
                if (mOnShareListenter == null)return;
                dismiss();
                mOnShareListenter.shareWX();
                break;
            case R.id.ll_share_weibo:
                if (mOnShareListenter == null)return;
                dismiss();
                mOnShareListenter.shareWeiBo();
                break;
            case R.id.ll_share_qq:
                if (mOnShareListenter == null)return;
                dismiss();
                mOnShareListenter.shareQQ();
                break;
            case R.id.ll_share_qqzone:
                if (mOnShareListenter == null)return;
                dismiss();
                mOnShareListenter.shareQQZone();
                break;
            case R.id.ll_share_custom:
                if (mOnShareListenter == null)return;
                dismiss();
                mOnShareListenter.shareTelvovel();
                break;
            // Cancel closes the sheet even when no listener is set.
            case R.id.tv_share_cancel:
                 dismiss();
                 break;
                default:
                    break;
        }
    }

    public interface OnShareListenter{
        void shareWX_frrend();
        void shareWX();
        void shareWeiBo();
        void shareQQ();
        void shareQQZone();
        void shareTelvovel();
    }
}
