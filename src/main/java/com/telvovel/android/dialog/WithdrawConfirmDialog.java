/*
 * Shows a bottom sheet that confirms a withdrawal by listing a title, the amount that will arrive
 * and the service fee. All views are inflated and filled in the constructor, so the values passed
 * in stay fixed for the dialog's life. Tapping the confirm view calls the registered listener, but
 * the dialog does not close itself.
 */
package com.telvovel.android.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovel.android.R;

public class WithdrawConfirmDialog extends BottomSheetDialog{

    View rootview;
    TextView ok;
    TextView viewTitle;
    private String title;

    TextView viewArrivalMoney;
    TextView viewServiceMoney;
    LinearLayout serviceMoneyLayout;

    /**
     * Amount that will arrive, shown with the 元 suffix.
     */
    private double arrayMoney;
    private double serviceMoney;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    private OnConfirmClickListener onConfirmClickListener;

    public WithdrawConfirmDialog(@NonNull Context context,String title,double arrayMoney,double serviceMoney) {
        super(context);
        this.title = title;
        this.arrayMoney = arrayMoney;
        this.serviceMoney = serviceMoney;
        initDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initDialog(Context context) {
        rootview = View.inflate(context, R.layout.view_dialog_withdraw,null);
        setContentView(rootview);
        ok = (TextView) rootview.findViewById(R.id.ok);
        viewTitle = (TextView) rootview.findViewById(R.id.title);
        viewArrivalMoney = (TextView) rootview.findViewById(R.id.arrival_money);
        viewServiceMoney = (TextView) rootview.findViewById(R.id.service_money);
        serviceMoneyLayout = (LinearLayout) rootview.findViewById(R.id.service_money_layout);
        viewTitle.setText(title);
        // Plain double concatenation, so 10 shows as "10.0元" and 12.5 as "12.5元".
        viewArrivalMoney.setText(arrayMoney+"元");
        viewServiceMoney.setText(serviceMoney+"元");

        // A fee of exactly zero hides the fee row. INVISIBLE keeps the row's space, so the sheet's
        // height stays the same.
        if (serviceMoney == 0){
            serviceMoneyLayout.setVisibility(View.INVISIBLE);

        }else {
            serviceMoneyLayout.setVisibility(View.VISIBLE);

        }

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so a listener set after construction still
                // receives the click.
                if (onConfirmClickListener != null){
                    onConfirmClickListener.onConfirm();
                }
            }
        });

    }

    public interface OnConfirmClickListener{
        void onConfirm();
    }
}
