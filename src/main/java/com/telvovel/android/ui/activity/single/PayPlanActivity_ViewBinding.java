/*
 * Binds the views of PayPlanActivity's layout into its fields, routes clicks on commit to the
 * activity's onClick, and reverses both in unbind. The one-argument constructor searches the
 * activity's decor view, and the two-argument one accepts any root view. unbind may run only once;
 * afterwards the fields are null and commit has no listener.
 */
package com.telvovel.android.ui.activity.single;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class PayPlanActivity_ViewBinding implements Unbinder {
    /**
     * unbind nulls this field, and that is how a repeated call is detected.
     */
    private PayPlanActivity target;

    /**
     * A separate reference to commit, so its listener can still be removed after target.commit has
     * been nulled.
     */
    private View view2131296570;

    @UiThread
    public PayPlanActivity_ViewBinding(PayPlanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayPlanActivity_ViewBinding(final PayPlanActivity target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view throws IllegalStateException naming the field, so the
        // layout must hold all of these ids.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'mTvBalance'", TextView.class);
        target.mTvPayMoeyNumber = Utils.findRequiredViewAsType(source, R.id.tvPayMoeyNumber, "field 'mTvPayMoeyNumber'", TextView.class);
        target.cooperate = Utils.findRequiredViewAsType(source, R.id.cooperate, "field 'cooperate'", ImageView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_mMileage = Utils.findRequiredViewAsType(source, R.id.tv_mMileage, "field 'tv_mMileage'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.ivWeixinIcon = Utils.findRequiredViewAsType(source, R.id.iv_weixin_icon, "field 'ivWeixinIcon'", ImageView.class);
        target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
        target.tvWeixinExplain = Utils.findRequiredViewAsType(source, R.id.tv_weixin_explain, "field 'tvWeixinExplain'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        // Fetched as a plain View because the same instance is both cast into target.commit and
        // given the listener.
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
        view2131296570 = view;
        // The listener is debounced, so a rapid double tap reaches onClick once. The clicked view
        // is passed on because onClick compares its id with commit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayPlanActivity target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
        target.mTvBalance = null;
        target.mTvPayMoeyNumber = null;
        target.cooperate = null;
        target.tv_date = null;
        target.tv_mMileage = null;
        target.tv_money = null;
        target.ivWeixinIcon = null;
        target.tvWeixin = null;
        target.tvWeixinExplain = null;
        target.tv = null;
        target.commit = null;
        target.tvHint = null;

        // Clears the listener so commit no longer references the activity through the anonymous
        // class.
        view2131296570.setOnClickListener(null);
        view2131296570 = null;
    }
}
