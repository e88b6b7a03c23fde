/*
 * Looks up each view that FreeRunResultActivity reads from its layout and writes it into the
 * activity's fields, then clears those fields again when the activity is torn down. The
 * one-argument constructor searches the activity's window decor view, and it hands off to the
 * two-argument form, which accepts any root view. The only click wiring is on the show-map-text
 * radio button, which forwards to the activity's no-argument onClick. unbind may run only once;
 * afterwards the view fields are null and the button no longer holds a listener.
 */
package com.telvovel.android.ui.activity.single;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.telvovel.android.R;
import com.telvovel.android.ui.activity.guide.MyViewPager;
import com.telvovel.android.widget.SlidingDrawer;
import com.telvovel.android.widget.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FreeRunResultActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and that is how a second
     * unbind is detected.
     */
    private FreeRunResultActivity target;

    /**
     * Holds the clickable button apart from target.mBtnShowMapText, so unbind can still detach its
     * listener after the activity's field has been cleared.
     */
    private View view2131296427;

    @UiThread
    public FreeRunResultActivity_ViewBinding(FreeRunResultActivity target) {
        // Searching from the decor view covers the whole window, so views anywhere in the content
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreeRunResultActivity_ViewBinding(final FreeRunResultActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, naming the field from the quoted description,
        // if the id is missing under source or the view is not of the given class. A layout change
        // that drops or retypes a view therefore fails here, not later through a null field.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
        target.txtLicense = Utils.findRequiredViewAsType(source, R.id.txtLicense, "field 'txtLicense'", TextView.class);
        // This is fetched as a plain View first because the same instance is both cast into the
        // field and given the click listener.
        view = Utils.findRequiredView(source, R.id.btnShowMapText, "field 'mBtnShowMapText' and method 'onClick'");
        target.mBtnShowMapText = Utils.castView(view, R.id.btnShowMapText, "field 'mBtnShowMapText'", RadioButton.class);
        view2131296427 = view;
        // The debouncing listener lets one click through and drops further clicks until it
        // re-enables itself on a later main-thread pass, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on because the activity's handler takes no
                // arguments.
                target.onClick();
            }
        });
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.Money, "field 'mMoney'", TextView.class);
        target.mDuration = Utils.findRequiredViewAsType(source, R.id.Duration, "field 'mDuration'", TextView.class);
        target.mMileage = Utils.findRequiredViewAsType(source, R.id.Mileage, "field 'mMileage'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.background, "field 'rootView'", LinearLayout.class);
        target.mIvError = Utils.findRequiredViewAsType(source, R.id.iv_Error, "field 'mIvError'", ImageView.class);
        target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.UserIcon, "field 'mUserIcon'", CircleImageView.class);
        target.mUserinfoLayout = Utils.findRequiredViewAsType(source, R.id.userinfo_layout, "field 'mUserinfoLayout'", RelativeLayout.class);
        target.mGif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'mGif'", ImageView.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", SlidingDrawer.class);
        target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", LinearLayout.class);
        target.qcode = Utils.findRequiredViewAsType(source, R.id.qcode, "field 'qcode'", ImageView.class);
        target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.money_title, "field 'moneyTitle'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
        target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
        target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
        // This is bound without a type check, so a view of any class with this id is accepted.
        target.indicatorView = Utils.findRequiredView(source, R.id.indicatorView, "field 'indicatorView'");
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeRunResultActivity target = this.target;
        // A second call finds target already null and fails instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
        target.mapView = null;
        target.tvNickname = null;
        target.tvStarttime = null;
        target.txtLicense = null;
        target.mBtnShowMapText = null;
        target.mMoney = null;
        target.mDuration = null;
        target.mMileage = null;
        target.rootView = null;
        target.mIvError = null;
        target.mUserIcon = null;
        target.mUserinfoLayout = null;
        target.mGif = null;
        target.drawer = null;
        target.handle = null;
        target.qcode = null;
        target.moneyTitle = null;
        target.radioGroup = null;
        target.radio1 = null;
        target.radio2 = null;
        target.radio3 = null;
        target.indicatorView = null;
        target.viewpager = null;

        // Removing the listener drops the view's hold on the anonymous class, which references the
        // activity.
        view2131296427.setOnClickListener(null);
        view2131296427 = null;
    }
}
