/*
 * Wraps a plain Dialog in a chained builder for a centered tip panel with a title, body text and
 * one button. builder() must be called first: it inflates the layout, sizes the window to 80
 * percent of the screen width and creates the Dialog that the other setters and show() use. Text
 * setters fall back to fixed default strings when given null or empty text. The button click runs
 * the caller's listener and then dismisses, and the optional OnDismissListener hears of every
 * dismissal.
 */
package com.telvovel.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.entity.shop.CancelTakeToogdsEntity;

import java.util.ArrayList;

public class YearPlanDialog {

	/**
	 * Null until builder() runs; every method except dismiss() uses it without a null check.
	 */
	private Dialog mDialog;
	private LinearLayout dialogTipsLayout;
	private TextView dialogTipsTitle;
	private TextView dialogTipsContent;
	private Button dialogTipsMiddleBtn;


	private Context mContext;

	//显示开关
	private boolean mIsShowTitle = false;
	private boolean mIsShowContentMsg = false;
	private boolean mIsShowPositiveBtn = false;
	private boolean mIsShowMiddleBtn  = false;
	private boolean mIsShowNegativeBtn = false;

	public YearPlanDialog(Context context){
		this.mContext = context;


	}


	public YearPlanDialog builder(){
		View view = LayoutInflater.from(mContext).inflate(R.layout.year_plan_dialog_tips, null);

		//设置布局
		dialogTipsLayout = (LinearLayout)view.findViewById(R.id.dialog_tips_layout);
		dialogTipsTitle = (TextView)view.findViewById(R.id.dialog_tips_title);
		dialogTipsContent = (TextView)view.findViewById(R.id.dialog_tips_content);
		dialogTipsMiddleBtn = (Button)view.findViewById(R.id.dialog_tips_middle_btn);


		//获取屏幕的宽度
		WindowManager windowManager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		// On a screen 1080 pixels wide the window becomes 864 pixels wide, and its height follows
		// the content.
		int width = display.getWidth();
		//对话框的宽度设置为屏幕宽度的80%
		mDialog = new Dialog(mContext, R.style.TipsDialog);
		mDialog.setContentView(view);
		mDialog.getWindow().setLayout(((int)(width*0.8f)) , ViewGroup.LayoutParams.WRAP_CONTENT);
		mDialog.getWindow().setGravity(Gravity.CENTER);

		// Forwards every dismissal, whether by the button, the back key or dismiss(), to the
		// caller's listener if one is set.
		mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (onDismissListener != null){
					onDismissListener.onDismiss();
				}
			}
		});


		// The back key closes the dialog but touches outside it do not; callers may override both
		// after builder().
		setCancelable(true);
		setCanceledOnTouchOutside(false);

		return this;
	}

	/**
	 * Read only when the dialog is dismissed, so it can be set before or after builder().
	 */
	private OnDismissListener onDismissListener;

	public void setOnDismissListener(OnDismissListener onDismissListener) {
		this.onDismissListener = onDismissListener;
	}

	public boolean isShowing(){
		return mDialog.isShowing();
	}



	/**
	 * 标题
	 * @param title
	 * @return
	 */
	public YearPlanDialog setTitle(String title){
		mIsShowTitle = true;
		// A null or empty title is replaced by a fixed long default text, whereas the setTitleText
		// overload uses a short default.
		if(TextUtils.isEmpty(title)){
			dialogTipsTitle.setText("跑步三天打鱼，两天晒网？定一周计划，休息一个月？说的是你吗？如果是，那你适合定个年计划。");

		}else{
			dialogTipsTitle.setText(title);
		}

		return this;
	}

	/**
	 * 内容
	 * @param content
	 * @return
	 */
	public YearPlanDialog setContent(String content){
		// Same fallback rule as the title: null or empty content shows a fixed default
		// explanation.
		if(TextUtils.isEmpty(content)){
			dialogTipsContent.setText("年计划是给自己制定的一年跑步里程目标，并存入年度保证金来督促自己持续制定周计划或参加团跑，为鼓励大家坚持跑步，定年计划，特奖励耐动币，1耐动币=1元现金");

		}else{
			dialogTipsContent.setText(content);
		}

		return this;
	}

	/**
	 * 标题
	 * @param resId
	 * @return
	 */
	public YearPlanDialog setTitle(int resId){
		mIsShowTitle = true;
		dialogTipsTitle.setText(resId);
		return this;
	}

	public YearPlanDialog setCancelable(boolean cancel){
		mDialog.setCancelable(cancel);
		return this;
	}

	public YearPlanDialog setCanceledOnTouchOutside(boolean cancel){
		mDialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	/**
	 * 正面按钮
	 * @param text
	 * @param listener
	 * @return
	 */
	public YearPlanDialog setPositiveBtn(String text, final OnPositiveListener listener){
		mIsShowPositiveBtn = true;
		// The layout has only the middle button, so the positive text and action go on it. Empty
		// text falls back to a fixed default label.
		if(TextUtils.isEmpty(text)){
			dialogTipsMiddleBtn.setText("确定");
		}else{
			dialogTipsMiddleBtn.setText(text);
		}
		dialogTipsMiddleBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(listener != null){
					listener.onPositive(view);
				}
				// Dismissal follows the listener call, so the listener runs while the dialog is
				// still showing and cannot keep it open.
				mDialog.dismiss();
			}
		});
		return this;
	}

	public YearPlanDialog show(){
		mDialog.show();
		return this;
	}

	public void dismiss(){
		// The guard makes this call do nothing before builder() or when the dialog is already
		// hidden.
		if (mDialog != null && mDialog.isShowing()){
			mDialog.dismiss();
		}
	}

	/**
	 * 标题
	 * @param text
	 * @return
	 */
	public YearPlanDialog setTitleText(String text){
		mIsShowTitle = true;
		if(TextUtils.isEmpty(text)){
			dialogTipsTitle.setText("提示");
		}else{
			dialogTipsTitle.setText(text);
		}

		return this;
	}

	/**
	 * 标题
	 * @param resId
	 * @return
	 */
	public YearPlanDialog setTitleText(int resId){
		mIsShowTitle = true;
		dialogTipsTitle.setText(resId);
		return this;
	}

	/**
	 * 标题颜色
	 * @param color
	 * @return
	 */
	public YearPlanDialog setTitleTextColor(int color){
		// Takes a resolved color value, not a color resource id.
		mIsShowTitle = true;
		dialogTipsTitle.setTextColor(color);
		return this;
	}

	/**
	 * 标题字体大小
	 * @param size
	 * @return
	 */
	public YearPlanDialog setTitleTextSize(int size){
		// Passed to TextView.setTextSize(float), which treats the value as scaled pixels.
		mIsShowTitle = true;
		dialogTipsTitle.setTextSize(size);
		return this;
	}



	/**
	 * 中间按钮点击监听
	 */
	public interface OnMiddleListener{
		public void onMiddle(View view);
	}

	/**
	 * 反面按钮点击监听
	 */
	public interface OnNegativeListener{
		public void onNegative(View view);
	}

	/**
	 * 正面按钮点击监听
	 */
	public interface OnPositiveListener{
		public void onPositive(View view);
	}


	public ArrayList<CancelTakeToogdsEntity> list;

	public String des;

	public interface OnDismissListener{
		void onDismiss();
	}
}
