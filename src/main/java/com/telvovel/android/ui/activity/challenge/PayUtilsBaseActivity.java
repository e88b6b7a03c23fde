/*
 * Lets a payment screen choose how an amount is paid: by WeChat, by Alipay, by account balance
 * alone, or by balance plus one of the two channels. A subclass calls init to read the stored
 * balance and find the views, sets pay_money, then calls payChangeUi. payChangeUi picks a default
 * by comparing the balance with the amount and attaches click handlers to each row and its
 * control. Each click runs WeixinClick, AliClick or BalanceClick, which update AccountType,
 * paytotalMoney and the checked states together, then passes the new pair to setPayClick.
 * groupPayType is shared state that marks, during one click, that a choice combined with balance
 * is in play.
 */
package com.telvovel.android.ui.activity.challenge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.refactor.library.SmoothCheckBox;

import com.telvovel.android.R;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.UserInfo;

import java.math.BigDecimal;

public abstract class PayUtilsBaseActivity extends SimpleBaseActivity {
    /**
     * 1：微信支付，2：支付宝支付，3：余额支付, 4：微信 + 余额支付
     * 5:支付宝 + 余额支付
     */
    protected int AccountType;
    /**
     * Amount due; the subclass sets it before payChangeUi, since the default choice and every
     * click compare the balance against it.
     */
    protected double pay_money;
    /**
     * Balance parsed from the stored user info in init; a non-numeric string makes
     * Double.parseDouble throw.
     */
    protected double FloatUserMoney;
    /**
     * Amount handed to setPayClick: for types 4 and 5 the part left after the balance, otherwise
     * the full pay_money.
     */
    protected double paytotalMoney;
    protected LinearLayout lay_weixin, lay_ali, lay_blance;
    protected TextView blancehint;
    protected SmoothCheckBox checkBox_weixin;
    protected SmoothCheckBox checkBox_ali;
    protected RadioButton radioButton;
    /**
     * Set true inside a click handler when the current or default choice involves balance together
     * with a channel; each click handler clears it before returning.
     */
    protected boolean groupPayType;

    /**
     * When false, payChangeUi does nothing, so no default is chosen and no click handlers are
     * attached.
     */
    private boolean isCheck = true;

    /**
     * Must run before payChangeUi and the click handlers, which use every view found here.
     */
    public void init(){
        FloatUserMoney = Double.parseDouble(UserInfo.instance().getMoney(this));

        lay_weixin = (LinearLayout)findViewById(R.id.layout_weixin);
        checkBox_weixin =  (SmoothCheckBox)findViewById(R.id.btn_weixin);

        lay_ali = (LinearLayout) findViewById(R.id.layout_ali);
        checkBox_ali = (SmoothCheckBox) findViewById(R.id.btn_ali);

        lay_blance = (LinearLayout) findViewById(R.id.layout_balance);
        blancehint = (TextView) findViewById(R.id.blance_hint);
        radioButton = (RadioButton)findViewById(R.id.btn_balance);
    }

    public void payChangeUi(){
        if(!isCheck) return;
        initSate();
        setWeixinClick();
        setAliClick();
        setBalanceClick();
    }

    /**
     * Call before payChangeUi; changing it afterwards has no effect on handlers already attached.
     */
    public void isCheck(boolean isCheck){
        this.isCheck = isCheck;
    }

    //   余额支付       or  微信或支付宝 +  余额支付   or   微信或支付宝支付
    private void initSate(){
        // Balance covers the whole amount, e.g. balance 80 and amount 50: pay 50 from balance
        // alone (type 3).
        if(FloatUserMoney >= pay_money){
            paytotalMoney = pay_money;
            initPAYbtn();
            AccountType = 3;
            radioButton.setChecked(true);
            groupPayType = false;
        }
        //微信支付   不能选余额
        if(FloatUserMoney == 0){
            initPAYbtn();
            AccountType = 1;
            paytotalMoney = pay_money;
            checkBox_weixin.setChecked(true,true);
            groupPayType = false;
        }

        // Balance covers only part, e.g. amount 50 and balance 20: type 4, paytotalMoney 30
        // through WeChat, with the balance radio also checked.
        if(FloatUserMoney < pay_money && FloatUserMoney > 0){
            AccountType = 4;
            initPAYbtns();
            blancehint.setText(getResources().getString(R.string.payplan_balances));
            subtract();
            checkBox_weixin.setChecked(true, true);

            radioButton.setChecked(true);
            groupPayType = true;
        }
        // Reports the default before any click; with a negative balance no branch runs, so the
        // earlier AccountType and paytotalMoney are passed on.
        setPayClick(AccountType, paytotalMoney);
    }

    //微信单选按钮  类型1 ,选中余额  、支付宝 ，余额+支付宝选中，将余额和支付宝选项初始化。  
    public void WeixinClick(){
        // A choice that already uses balance makes this a group change; the combined handling
        // applies only while the balance is above 0 and below the amount, otherwise WeChat takes
        // the full amount.
        if(AccountType == 3 || AccountType == 4 || AccountType == 5){
            groupPayType = true;
        }
        if(groupPayType && FloatUserMoney > 0 && FloatUserMoney < pay_money){
            wexinState(checkBox_weixin.isChecked());
        }else {
            initPAYbtn();
            AccountType = 1;
            paytotalMoney = pay_money;
            checkBox_weixin.setChecked(true, true);
        }
        groupPayType = false;
    }

    /**
     * Same steps as WeixinClick, with Alipay as type 2 and the combined form as type 5.
     */
    public void AliClick(){
        if(AccountType == 3 || AccountType == 4 || AccountType == 5){
            groupPayType = true;
        }
        if(groupPayType && FloatUserMoney > 0 && FloatUserMoney < pay_money){
            aliState(checkBox_ali.isChecked());
        }else {
            initPAYbtn();
            paytotalMoney = pay_money;
            AccountType = 2;
            checkBox_ali.setChecked(true, true);
        }
        groupPayType = false;
    }

    public void BalanceClick(){
        // Type 3 is left out, so tapping balance while already paying by balance alone takes the
        // else branch.
        if(AccountType == 1 || AccountType == 2 || AccountType == 4 || AccountType == 5){
            groupPayType = true;
        }
        if(groupPayType && FloatUserMoney > 0 && FloatUserMoney < pay_money){
            balanceState(AccountType == 4 || AccountType == 5);
        }else {
            // Balance alone can't cover the amount (this includes a zero balance): the choice
            // stays as it was, and the click handler still calls setPayClick with the old values.
            if(FloatUserMoney < pay_money){
                ToastUtil.getInstance().show("您当前可用余额不足哦~");
                groupPayType = false;
                return;
            }
            paytotalMoney = pay_money;
            initPAYbtn();
            AccountType = 3;
            radioButton.setChecked(true);
        }
        groupPayType = false;
    }

    /**  单独进入余额单选按钮
     * false支付方式改变，按钮选中 添加余额
     * true 按钮取消， 单独是余额支付改支付方式为余额支付
     *      支付方式为 微信，支付宝+余额支付改 支付方式为 微信，支付宝
     **/
    private void balanceState(boolean checked){
        // checked tells whether balance is already part of the payment. Unchecked adds balance to the chosen channel
        // (1 to 4, 2 to 5). Checked removes it (4 to 1, 5 to 2) and the full amount is paid
        // through the channel.
        if(!checked){
            initPAYbtn();
            if(AccountType == 1){
                AccountType = 4;
                checkBox_weixin.setChecked(true);
            }
            if(AccountType == 2){
                AccountType = 5;
                checkBox_ali.setChecked(true);
            }
            blancehint.setText(getResources().getString(R.string.payplan_balances));
            subtract();
            radioButton.setChecked(true);
        }
        // Tests the checked argument again rather than the new AccountType, so the adding branch
        // above can never fall into this removing branch.
        if(checked){
            if(AccountType == 4){
                AccountType = 1;
                checkBox_weixin.setChecked(true);
            }
            if(AccountType == 5){
                AccountType = 2;
                checkBox_ali.setChecked(true);
            }
            blancehint.setText("余额支付");
            paytotalMoney = pay_money;
            radioButton.setChecked(false);
        }
    }

    protected void subtract(){
        // Builds each BigDecimal from the double's string form so the difference is exact in
        // decimal, e.g. 0.3 minus 0.1 gives 0.2 rather than the 0.19999999999999998 of plain
        // double subtraction.
        BigDecimal decimal = new BigDecimal(pay_money + "");
        BigDecimal decimal1 = new BigDecimal(FloatUserMoney + "");
        paytotalMoney = decimal.subtract(decimal1).doubleValue();
    }

    //未选择   按钮选中，支付方式改为微信+余额
    //选中且余额足够   支付方式改为余额支付
    private void wexinState(boolean checked){
        if(!checked){
            AccountType = 4;
            // Only the channel boxes are cleared; the balance radio stays checked, since balance
            // remains part of the payment.
            initPAYbtns();
            blancehint.setText(getResources().getString(R.string.payplan_balances));//微信+余额支付
            subtract();//计算支付金额
            checkBox_weixin.setChecked(true, true);
        }
        if(checked && FloatUserMoney > pay_money){
            AccountType = 3;
            initPAYbtn();
            blancehint.setText("余额支付");
            paytotalMoney = pay_money;
            radioButton.setChecked(true);
        }
    }

    /**
     * Same as wexinState for Alipay, producing type 5 when balance is added.
     */
    private void aliState(boolean checked){
        if(!checked){
            initPAYbtns();
            AccountType = 5;
            blancehint.setText(getResources().getString(R.string.payplan_balances));//支付宝+余额支付
            subtract();
            checkBox_ali.setChecked(true, true);
        }
        if(checked && FloatUserMoney > pay_money){
            AccountType = 3;
            initPAYbtn();
            blancehint.setText("余额支付");
            paytotalMoney = pay_money;
            radioButton.setChecked(true);
        }
    }

    /**
     * Forces balance-only in both type and checked states; paytotalMoney and groupPayType are left
     * as they are.
     */
    protected void changePayDef(){
        AccountType = 3;
        checkBox_ali.setChecked(false);
        checkBox_weixin.setChecked(false);
        radioButton.setChecked(true);
    }

    private void setBalanceClick(){
        // The row and the radio control get the same handler, so tapping either one updates the
        // state and then reports it.
        lay_blance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BalanceClick();
                setPayClick(AccountType, paytotalMoney);
            }
        });
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BalanceClick();
                setPayClick(AccountType, paytotalMoney);
            }
        });
    }

    private void setAliClick(){
        lay_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AliClick();
                setPayClick(AccountType, paytotalMoney);
            }
        });
        checkBox_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AliClick();
                setPayClick(AccountType, paytotalMoney);
            }
        });
    }

    private void setWeixinClick(){
        lay_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeixinClick();
                setPayClick(AccountType, paytotalMoney);
            }
        });
        checkBox_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeixinClick();
                setPayClick(AccountType, paytotalMoney);
            }
        });
    }

    //下面是所有栏初始消除状态
    protected void initPAYbtn(){
        // Clears all three controls so that only the option checked next is shown; single-method
        // choices call it first.
        checkBox_weixin.setChecked(false);
        checkBox_ali.setChecked(false);
        radioButton.setChecked(false);
    }

    //初始消除所有单选项，除余额支付项
    private void initPAYbtns(){
        // Keeps the balance radio as it is, for the combined choices where balance stays selected.
        checkBox_weixin.setChecked(false);
        checkBox_ali.setChecked(false);
    }

    /**
     * Empty hook that subclasses override to receive the chosen type and the amount to charge
     * after every change.
     */
    public void  setPayClick(int accountType, double totalMoney ){

    }

}
