/*
 * Bottom sheet for choosing a payment method, with four radio rows and a close button. newInstance
 * packs the height, a preselected method code and three money strings into the arguments. onCreate
 * reads them back and parses the amounts, and onCreateView shows the balance and penalty amounts
 * and checks the radio for the preselected code. A row tap clears all radios, checks its own,
 * reports its code 1 to 4 to the OnPositiveListener and dismisses. The balance row first refuses
 * when the single amount exceeds the balance.
 */
package com.telvovel.android.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.util.ToastUtil;

public class PayMentMethodDialog extends DialogFragment {
    private static final String HEIGHT = "height";
    private int mHeight;
    private int styleId;
    /**
     * Method code: 1 PunishMoney row, 2 weixin, 3 ali, 4 balance. It starts at 1, and when
     * arguments exist it is replaced by the type argument (0 if that key is missing).
     */
    private int PayMent = 1;
    @BindView(R.id.btn_PunishMoney)
    RadioButton mBtnPunishMoney;
    @BindView(R.id.tv_PunishMoney_explain)
    TextView mTvPunishMoneyExplain;
    @BindView(R.id.layout_PunishMoney)
    LinearLayout mLayoutPunishMoney;
    @BindView(R.id.btn_ali)
    RadioButton mBtnAli;
    @BindView(R.id.btn_balance)
    RadioButton mBtnBalance;
    @BindView(R.id.tvBalance)
    TextView mTvBalance;
    @BindView(R.id.btn_weixin)
    RadioButton mBtnWeixin;
    private String PunishMoney;
    private String Money;
    private String SingleMoney;
    private static final String TYPE = "type";
    private static final String PUNISHMONEY = "punishMoney";
    private static final String SINGLEMONEY = "singleMoney";
    private static final String MONEY = "money";
    /**
     * Parsed once in getArgs; only DoubleSingleMoney and DoubleMoney take part in the balance
     * check in onClick.
     */
    public double DoubleSingleMoney;
    public double DoubleMoney;
    public double DoublePunishMoney;

    public static PayMentMethodDialog newInstance(int height, int payMent, String SingleMoney, String PunishMoney, String Money) {
        PayMentMethodDialog fragment = new PayMentMethodDialog();
        fragment.setArguments(initArgs(height, payMent, SingleMoney, PunishMoney, Money));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        styleId = setStyleId();
        setStyle(DialogFragment.STYLE_NO_FRAME, styleId);
        getArgs();
    }

    protected void getArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mHeight = bundle.getInt(HEIGHT);
            PayMent = bundle.getInt(TYPE);
            PunishMoney = bundle.getString(PUNISHMONEY);
            SingleMoney = bundle.getString(SINGLEMONEY);
            Money = bundle.getString(MONEY);
            // Money and PunishMoney are parsed without a guard, so a null or non-numeric string
            // throws here and onCreate fails; only SingleMoney falls back to 0.0.
            DoubleMoney = Double.parseDouble(Money);
            DoublePunishMoney = Double.parseDouble(PunishMoney);
            try {
                DoubleSingleMoney = Double.parseDouble(SingleMoney);
            } catch (Exception e) {
                // With 0.0 the balance check in onClick passes unless the balance is negative.
                DoubleSingleMoney = 0.0;
            }
        }
    }

    /**
     * The keys must match getArgs; amounts travel as strings and are parsed only on the receiving
     * side.
     */
    protected static Bundle initArgs(int height, int payMent, String SingleMoney, String PunishMoney, String Money) {
        Bundle bundle = new Bundle();
        bundle.putInt(HEIGHT, height);
        bundle.putInt(TYPE, payMent);
        bundle.putString(PUNISHMONEY, PunishMoney);
        bundle.putString(SINGLEMONEY, SingleMoney);
        bundle.putString(MONEY, Money);
        return bundle;

    }

    /**
     * Clears all four radios, so that the setChecked call that follows leaves exactly one
     * selected.
     */
    private void initRadio() {
        mBtnPunishMoney.setChecked(false);
        mBtnAli.setChecked(false);
        mBtnBalance.setChecked(false);
        mBtnWeixin.setChecked(false);
    }

    protected void initDialog() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();

        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = styleId;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Only WRAP_CONTENT survives; MATCH_PARENT, 0 or any pixel height all become MATCH_PARENT.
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
        View view = inflater.inflate(R.layout.dialog_payment_method, container, false);
        ButterKnife.bind(this, view);
        // Shows the raw argument strings rather than the parsed doubles, so the text keeps
        // whatever formatting the caller passed.
        mTvBalance.setText("可用余额:" + Money + "元");
        mTvPunishMoneyExplain.setText("可用自罚金:" + PunishMoney + "元");
        // A code other than 1 to 4 leaves every radio as the layout defines it.
        switch (PayMent) {
            case 2:
                //微信支付
                initRadio();
                mBtnWeixin.setChecked(true);
                break;
            case 3:
                //支付宝支付
                initRadio();
                mBtnAli.setChecked(true);
                break;
            case 4:
                //余额支付
                initRadio();
                mBtnBalance.setChecked(true);
                break;
            case 1:
                //自罚金
                initRadio();
                mBtnPunishMoney.setChecked(true);
                break;
        }

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.btn_Close, R.id.layout_PunishMoney, R.id.layout_ali, R.id.layout_balance,
            R.id.layout_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_PunishMoney:
                initRadio();
                mBtnPunishMoney.setChecked(true);
                //自罚金
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onPositive(1);
                }
                dismiss();
                break;
            case R.id.layout_weixin:
                //微信
                initRadio();
                mBtnWeixin.setChecked(true);
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onPositive(2);
                }
                dismiss();
                break;
            case R.id.layout_ali:
                //支付宝
                initRadio();
                mBtnAli.setChecked(true);
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onPositive(3);
                }
                dismiss();
                break;
            case R.id.layout_balance:
                // Example: SingleMoney "12.5" and Money "10" gives 12.5 > 10, so a toast appears
                // and the dialog stays open with no callback. Equal amounts pass the check.
                if (DoubleSingleMoney > DoubleMoney) {
                    ToastUtil.getInstance().show("你的可用余额不足哦！");
                    return;
                }
                initRadio();
                mBtnBalance.setChecked(true);
                //余额
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onPositive(4);
                }
                dismiss();
                break;
            case R.id.btn_Close:
                dismiss();
                break;
        }
    }

    /**
     * Optional; without a listener, a row tap still updates the radios and dismisses.
     */
    OnPositiveListener mOnPositiveListener;

    public interface OnPositiveListener {
        void onPositive(int payMethod);
    }

    public void setOnPositiveListener(OnPositiveListener onPositiveListener) {
        this.mOnPositiveListener = onPositiveListener;
    }

    /**
     * The returned id serves as both the theme in onCreate and the window animation in initDialog.
     */
    public int setStyleId() {
        return R.style.CustomDarkDialog;
    }
}
