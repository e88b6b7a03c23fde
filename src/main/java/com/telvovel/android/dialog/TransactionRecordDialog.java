/*
 * Lets the user pick one of eleven transaction types from a full-width panel pinned to the top of
 * the screen. newInstance stores the current type in the arguments and onCreate reads it back.
 * onCreateView builds the eleven buttons, tags each with its index and disables the one that
 * matches the current type. A tap on any enabled button passes its index to the listener and
 * closes the dialog, while a tap on the empty area only closes it.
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
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.socks.library.KLog;

public class TransactionRecordDialog extends DialogFragment implements View.OnClickListener{

    /**
     * Index of the currently selected type; it stays 0 when no arguments were supplied.
     */
    private int TradeType;

    private static final String TRADETYPEY = "TradeTypey";

    public static TransactionRecordDialog newInstance(int TradeType){
        TransactionRecordDialog fragment = new TransactionRecordDialog();
        fragment.setArguments(initArgs(TradeType));
        return fragment;
    }

    protected static Bundle initArgs(int TradeType){
        Bundle bundle = new Bundle();
        bundle.putInt(TRADETYPEY,TradeType);
        return bundle;
    }

    protected void getArgs() {
        Bundle bundle = getArguments();
        if (bundle != null){
            TradeType = bundle.getInt(TRADETYPEY);
        }
    }
    protected void initDialog(){
        Dialog dialog = getDialog();
        // Runs from onStart, after the dialog window exists. It pins the window to the top,
        // stretches it to full width and lets a touch outside cancel it.
        dialog.getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.windowAnimations = setStyleId();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same style id also supplies the window animations in initDialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, setStyleId());
        getArgs();
    }

        @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_transaction_record,container,false);
        ButterKnife.bind(this,view);

        // Tapping the empty area closes the dialog without notifying the listener.
        view.findViewById(R.id.empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        KLog.d("====",TradeType);
        // initView must run first, because initButtonState indexes the btns array that initView
        // fills.
        initView();
        initButtonState();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    TextView[] btns;
    /**
     * Order matters: a button's position in this array is the type value it reports, so button3
     * maps to 3.
     */
    int[] btnIds = new int[]{R.id.button0,R.id.button1,R.id.button2,
    R.id.button3,R.id.button4,R.id.button5,R.id.button6,R.id.button7,R.id.button8,R.id.button9,R.id.button10};

    private void initButtonState() {
        for (int i=0;i<btnIds.length;i++){
            btns[i].setEnabled(true);
            btns[i].setTextColor(getResources().getColor(R.color.black));
        }
        // TradeType must lie between 0 and 10. The matching button is disabled and recolored so
        // the current type cannot be picked again.
        btns[TradeType].setEnabled(false);
        btns[TradeType].setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void initView(){
        btns = new TextView[btnIds.length];
        for (int i=0;i<btns.length;i++){

            btns[i] = (TextView) view.findViewById(btnIds[i]);
            btns[i].setOnClickListener(this);
            // The boxed index is read back in onClick, so tapping button7 sends 7 to the listener.
            btns[i].setTag(i);
        }
    }

    View view;

    /**
     * The parameter shadows the field view and is the tapped button; its tag is unboxed back to an
     * int.
     */
    @Override
    public void onClick(View view) {
        KLog.d("====",view.getTag());
        if (mOnPositiveListener != null){
            mOnPositiveListener.onPositive((int)view.getTag());
        }
        dismiss();
    }

    public int setStyleId(){
        return R.style.CustomDarkDialog2;
    };

    OnPositiveListener mOnPositiveListener;
    public void setOnPositiveListener(OnPositiveListener onPositiveListener) {
        mOnPositiveListener = onPositiveListener;
    }
    public interface OnPositiveListener{

        void onPositive(int TradeType);
    }
}
