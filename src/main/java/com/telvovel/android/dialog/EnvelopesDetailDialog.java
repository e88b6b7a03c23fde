/*
 * Shows a read-only detail card for one SetData.ItemsBean in an AlertDialog, with a status label
 * on a button that only dismisses. Before showing, the caller passes the item, an origin code
 * formto and a status code State through a constructor or updata. onCreateDialog binds the views,
 * picks the label from the status, fills the remaining fields from the item and returns the built
 * dialog. onSaveInstanceState stores the three values, so a recreated fragment gets them back
 * before its view is built.
 */
package com.telvovel.android.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.SetData;
import com.telvovel.android.util.DateUtils;

/**
 * Lint is suppressed because the constructors take arguments. If the system recreates the
 * fragment, it uses the empty constructor, and onCreateDialog takes mdata, formto and State back
 * from the saved state.
 */
@SuppressLint("ValidFragment")
public class EnvelopesDetailDialog extends DialogFragment {
    /**
     * Public, mutable and static; onCreateDialog compares formto with it, so formto 1 selects the
     * branch driven by the State field.
     */
    public static int FORMTORECEIVE = 1;
    SetData.ItemsBean mdata;
    @BindView(R.id.tvSingleTime)
    TextView mTvSingleTime;
    @BindView(R.id.tvMileage)
    TextView mTvMileage;
    @BindView(R.id.tvPlanNum)
    TextView mTvPlanNum;
    @BindView(R.id.tvStartTime)
    TextView mTvStartTime;
    @BindView(R.id.tv_Money)
    TextView mTvMoney;
    @BindView(R.id.commit)
    TextView mCommit;
    @BindView(R.id.tipstvMileage)
    TextView mTipstvMileage;
    /**
     * Status code read only when formto equals FORMTORECEIVE; otherwise the item's own State
     * decides the label.
     */
    private int State;
    private int formto;

    public EnvelopesDetailDialog() {
    }

    public EnvelopesDetailDialog(SetData.ItemsBean data) {
        this.mdata = data;

    }

    public EnvelopesDetailDialog(SetData.ItemsBean data, int formto, int State) {
        this.mdata = data;
        this.formto = formto;
        this.State = State;

    }

    /**
     * Views are filled only in onCreateDialog, so values set here after the dialog is built are
     * not shown.
     */
    public void updata(SetData.ItemsBean data, int formto, int State) {
        this.mdata = data;
        this.formto = formto;
        this.State = State;
    }

    public void updata(SetData.ItemsBean data) {
        this.mdata = data;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The restored values replace anything set through the constructors, because a recreated
        // fragment is built with the empty one.
        if (savedInstanceState != null) {
            mdata = (SetData.ItemsBean) savedInstanceState.getSerializable("mdata");
            formto = savedInstanceState.getInt("formto");
            State = savedInstanceState.getInt("State");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = View.inflate(getActivity(), R.layout.dialog_envelopes_detail, null);
        ButterKnife.bind(this, view);
        // Example: formto 1 with State 4 shows the in-progress label and reveals the
        // remaining-mileage tip, while formto 0 with item State 4 shows the same label without the
        // tip. Codes outside 2 to 5 leave the layout's button text.
        if (formto == FORMTORECEIVE) {

            mCommit.setBackgroundResource(R.drawable.bg_button_selector);

            switch (State) {
                case 2:
                    mCommit.setText("红包已过期");
                    break;
                case 3:
                    mCommit.setText("红包计划未开始");
                    break;
                case 4:
                    mCommit.setText("红包计划进行中");
                    mTipstvMileage.setVisibility(View.VISIBLE);
                    mTipstvMileage.setText("还剩余" + mdata.Mileage + "公里，加油哦");
                    break;
                case 5:
                    mCommit.setText("红包计划已结束");
                    break;
            }
        } else {
            switch (mdata.State) {
                case 2:
                    mCommit.setText("红包已过期");
                    break;
                case 3:
                    mCommit.setText("红包计划未开始");
                    break;
                case 4:
                    mCommit.setText("红包计划进行中");
                    break;
                case 5:
                    mCommit.setText("红包计划已结束");
                    break;
            }
        }
        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvSingleTime.setText(mdata.SingleTime + "天");
        mTvMoney.setText("激励金额：" + mdata.Money + "元");
        // Multiplying by 1000L makes the product a long before formatting; an int such as
        // 1,700,000,000 times an int 1000 would otherwise overflow.
        mTvStartTime.setText(DateUtils.formatDate(mdata.StartTime * 1000L));
        mTvMileage.setText(mdata.Mileage + "公里");
        mTvPlanNum.setText(mdata.PlanNum + "次");
        builder.setView(view);
        return builder.create();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved keys must match the three read at the top of onCreateDialog.
        outState.putSerializable("mdata", mdata);
        outState.putInt("formto", formto);
        outState.putInt("State", State);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
