/*
 * Builds a title bar in code. The constructor reads android:text for the title and adds a centred
 * title, a left text, a right text and a 48 dp right image. Each of these forwards its clicks to
 * an optional listener that can be set later. Which parts are visible is decided only by
 * initStyle. Each init* method picks a style and then fills in the texts and drawables, so callers
 * use one of them after construction to change the layout. Until then the constructor's Title
 * style leaves only the title showing.
 */
package com.telvovel.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovel.android.R;

/**
 * Title bar built in code: a centred title, a left text (usually "返回" with a back icon) and on
 * the right either a text or an image. The init* methods choose which parts show; the listeners
 * are told of clicks on them. In a layout the title can be given as android:text.
 */
public class TitleBarView extends RelativeLayout {

    /** Which parts of the bar are shown. */
    public enum TitleBarStyle {
        /**
         * Each name lists the parts that are shown, from left to right; initStyle maps it to
         * visibilities.
         */
        Title, LeftTxt_Title, LeftTxt_Title_RightTxt, Title_RightTxt, LeftTxt_Title_RightImg
    }

    protected Context mContext;
    /** Title given in the layout, "" when none. */
    protected String title;
    protected TextView mTitle;
    protected TextView mLeftTxt;
    protected TextView mRightTxt;
    public ImageView mRightImg;

    private OnLeftTxtClickListener onLeftTxtClickListener;
    private OnRightTxtClickListener onRightTxtClickListener;
    private OnRightImgClickListener onRightImgClickListener;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // The attribute array asks for android:text alone, so index 0 is that attribute. The value
        // must be read before recycle hands the array back to the pool.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        String text = a.getString(0);
        // An absent attribute reads as null and is stored as "", so the title field never holds
        // null.
        title = text == null ? "" : text;
        a.recycle();
        // The primary colour is applied only when the layout gave no background, so a background
        // set in the layout is kept.
        if (getBackground() == null)
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // The 48 dp minimum matches the height of the side texts and the right image.
        setMinimumHeight(dp(48));

        mTitle = addText(CENTER_IN_PARENT, 18);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTitle.setSingleLine();
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        // The title is kept to one line and cut with an ellipsis past 220 dp, so a long title does
        // not wrap.
        mTitle.setMaxWidth(dp(220));
        mTitle.setText(title);
        mLeftTxt = addText(ALIGN_PARENT_LEFT, 15);
        mRightTxt = addText(ALIGN_PARENT_RIGHT, 15);
        mRightImg = new LabeledImageButton(context);
        mRightImg.setBackground(null);
        mRightImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The image is a 48 dp square with 12 dp padding, so the icon is drawn in the inner 24 dp
        // while the whole square takes taps.
        mRightImg.setPadding(dp(12), dp(12), dp(12), dp(12));
        LayoutParams lp = new LayoutParams(dp(48), dp(48));
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(mRightImg, lp);

        // The listener fields are read at click time, so a listener set after construction still
        // gets the clicks. A click with no listener set does nothing.
        mLeftTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftTxtClickListener != null)
                    onLeftTxtClickListener.onClick();
            }
        });
        mRightTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightTxtClickListener != null)
                    onRightTxtClickListener.onClick();
            }
        });
        mRightImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightImgClickListener != null)
                    onRightImgClickListener.onClick();
            }
        });
        // Starts with only the title showing; the init* methods switch to another style.
        initStyle(TitleBarStyle.Title);
    }

    /**
     * Adds a white TextView placed by one RelativeLayout rule and centred vertically. The side
     * texts get 12 dp of horizontal padding and a 48 dp height, which widens their touch area. The
     * centred title wraps its content and has no padding.
     */
    private TextView addText(int rule, int sp) {
        TextView tv = new TextView(mContext);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        if (rule != CENTER_IN_PARENT)
            tv.setPadding(dp(12), 0, dp(12), 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, rule == CENTER_IN_PARENT ? LayoutParams.WRAP_CONTENT : dp(48));
        lp.addRule(rule);
        lp.addRule(CENTER_VERTICAL);
        addView(tv, lp);
        return tv;
    }

    private int dp(float value) {
        // Multiplies dip by the display density and truncates toward zero, e.g. dp(48) at density
        // 3 gives 144 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected void initStyle(TitleBarStyle style) {
        // Every side part is set to VISIBLE or GONE each time, so switching style hides whatever
        // the previous style showed. GONE also takes the part out of layout. The title is never
        // hidden here.
        mLeftTxt.setVisibility(style == TitleBarStyle.LeftTxt_Title || style == TitleBarStyle.LeftTxt_Title_RightTxt
                || style == TitleBarStyle.LeftTxt_Title_RightImg ? VISIBLE : GONE);
        mRightTxt.setVisibility(style == TitleBarStyle.LeftTxt_Title_RightTxt || style == TitleBarStyle.Title_RightTxt ? VISIBLE : GONE);
        mRightImg.setVisibility(style == TitleBarStyle.LeftTxt_Title_RightImg ? VISIBLE : GONE);
    }

    /** Puts drawableRes left of the left text, paddingDp apart. */
    private void setLeftDrawable(int drawableRes, int paddingDp) {
        Drawable d = ContextCompat.getDrawable(mContext, drawableRes);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // intrinsic size first. The call also clears any top, right or bottom drawables of the
        // left text.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mLeftTxt.setCompoundDrawables(d, null, null, null);
        mLeftTxt.setCompoundDrawablePadding(dp(paddingDp));
    }

    public void setTitle(String title) {
        // Changes only the text; the style and the other parts stay as they are.
        mTitle.setText(title);
    }

    public void initOnlyTitle(String title) {
        initStyle(TitleBarStyle.Title);
        mTitle.setText(title);
    }

    public void initTitleWithLeftTxtDrawable(String title, String leftTxt, int drawableRes, int paddingDp) {
        // Left text with icon and title; the right parts become GONE.
        initStyle(TitleBarStyle.LeftTxt_Title);
        mTitle.setText(title);
        mLeftTxt.setText(leftTxt);
        setLeftDrawable(drawableRes, paddingDp);
    }

    public void initTitleWithLeftTxtRightTxt(String title, String leftTxt, String rightTxt) {
        initStyle(TitleBarStyle.LeftTxt_Title_RightTxt);
        mTitle.setText(title);
        mLeftTxt.setText(leftTxt);
        mRightTxt.setText(rightTxt);
    }

    public void initTitleWithRightTxt(String title, String rightTxt) {
        initStyle(TitleBarStyle.Title_RightTxt);
        mTitle.setText(title);
        mRightTxt.setText(rightTxt);
    }

    public void initTitleWithLeftTxtDrawableTxtRightTxt(String title, String leftTxt, String rightTxt, int drawableRes, int paddingDp) {
        // Fills all three texts through the method without an icon, then adds the icon to the left
        // text.
        initTitleWithLeftTxtRightTxt(title, leftTxt, rightTxt);
        setLeftDrawable(drawableRes, paddingDp);
    }

    public void initTitleWithLeftTxtDrawableWithRightImg(String title, String leftTxt, int drawableRes, int paddingDp, int rightImgRes) {
        initStyle(TitleBarStyle.LeftTxt_Title_RightImg);
        mTitle.setText(title);
        mLeftTxt.setText(leftTxt);
        setLeftDrawable(drawableRes, paddingDp);
        // The right image only shows in this style; the other init* methods hide it again.
        mRightImg.setImageResource(rightImgRes);
    }

    public void setOnLeftTxtClickListener(OnLeftTxtClickListener listener) {
        // Each setter replaces the previous listener; passing null silences that part.
        onLeftTxtClickListener = listener;
    }

    public void setOnRightTxtClickListener(OnRightTxtClickListener listener) {
        onRightTxtClickListener = listener;
    }

    public void setOnRightImgClickListener(OnRightImgClickListener listener) {
        onRightImgClickListener = listener;
    }

    /**
     * The callbacks take no arguments, so the receiver learns which part was tapped only from
     * which listener fires.
     */
    public interface OnLeftTxtClickListener {
        void onClick();
    }

    public interface OnRightTxtClickListener {
        void onClick();
    }

    public interface OnRightImgClickListener {
        void onClick();
    }
}
