/*
 * Draws one tab: an image, a title and a message-count badge inflated into this layout. While
 * unchecked the tab is dimmed to half opacity and shows one drawable; once checked it is fully
 * opaque and shows the other. The attribute-reading constructors fill the drawables, title and
 * checked flag before calling initView, which must come after because it applies them and calls
 * changeUi. isCheck stores the flag and reruns changeUi, while badge text and visibility are set
 * separately.
 */
package com.telvovel.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovel.android.R;

public class TabSelectView extends RelativeLayout {
    private TextView messCount;
    private ImageView img;
    private TextView txtTitle;
    private boolean is_check = false;
    private Drawable check_drawable_o;
    private Drawable check_drawable_s;
    private String title;
    private boolean is_show_message;
    private View inflate;
    private Context context;

    /**
     * This constructor builds the child views with no drawables or title set.
     */
    public TabSelectView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TabSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indices into the R.styleable.TabSelectView attribute array
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabSelectView);
        check_drawable_o = a.getDrawable(0);
        check_drawable_s = a.getDrawable(1);
        title = a.getString(4);
        // A missing attribute defaults to false, so the tab starts unchecked and dimmed.
        is_check = a.getBoolean(2, false);
        is_show_message = a.getBoolean(3, false);
        a.recycle();
        this.context = context;
        initView();
    }

    public TabSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indices into the R.styleable.TabSelectView attribute array
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabSelectView);
        check_drawable_o = a.getDrawable(0);
        check_drawable_s = a.getDrawable(1);
        title = a.getString(4);
        is_check = a.getBoolean(2, false);
        is_show_message = a.getBoolean(3, false);
        a.recycle();
        this.context = context;
        initView();
    }

    public void setMessageConut(String count) {
        messCount.setText(count);
    }

    public void isShowMessageConut(boolean isShow) {
        // GONE rather than INVISIBLE, so a hidden badge takes no room in the layout.
        messCount.setVisibility(isShow?VISIBLE:GONE);
    }

    private void initView() {
        // Passing this as root attaches the inflated children here, so the lookups below find
        // them.
        inflate = inflate(context, R.layout.view_tabselect, this);
        img = (ImageView) inflate.findViewById(R.id.img);
        messCount = (TextView) inflate.findViewById(R.id.mess_count);
        txtTitle = (TextView) inflate.findViewById(R.id.txt_title);

        img.setImageDrawable(check_drawable_o);
        txtTitle.setText(title);
        changeUi();
    }

    public void isCheck(boolean is_check) {
        this.is_check = is_check;
        changeUi();
    }

    private void changeUi() {
        if (is_check) {
            setAlpha(1);
        } else {
            setAlpha((float) 0.5);
        }
        // Unchecked gives alpha 0.5 and check_drawable_o, and checked gives alpha 1 and
        // check_drawable_s; a null drawable clears the image.
        img.setImageDrawable(is_check ? check_drawable_s : check_drawable_o);
    }
}
