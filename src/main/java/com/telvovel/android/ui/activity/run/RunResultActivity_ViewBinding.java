/*
 * Fills the result activity's view fields from a layout by id and routes the show-map button's
 * clicks to the activity's no-argument onClick; unbind clears all of them again. The two
 * constructors differ only in the root view they search. Every lookup is required, so a layout
 * lacking any of these ids makes construction fail at the first one missing, and unbind may be
 * called only once.
 */
package com.telvovel.android.ui.activity.run;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.ui.activity.guide.MyViewPager;
import com.telvovel.android.widget.NumeralTextView;
import com.telvovel.android.widget.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RunResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RunResultActivity target;

  /**
   * The show-map button as a plain view, kept so unbind can remove its listener.
   */
  private View btnShowMapTextView;

  @UiThread
  public RunResultActivity_ViewBinding(RunResultActivity target) {
    // Uses the window's decor view as the search root, which requires the activity's content view
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunResultActivity_ViewBinding(final RunResultActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // Looked up untyped first so the same view can be cast for the field and also receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_showMapText, "field 'btnShowMapText' and method 'onClick'");
    target.btnShowMapText = Utils.castView(view, R.id.btn_showMapText, "field 'btnShowMapText'", RadioButton.class);
    btnShowMapTextView = view;
    // Debounced, so taps in quick succession produce one onClick call; the clicked view is not
    // passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    // The remaining lookups fill fields only, each cast to the type its field is declared with.
    target.imgQcode = Utils.findRequiredViewAsType(source, R.id.img_qcode, "field 'imgQcode'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.imgUserIcon = Utils.findRequiredViewAsType(source, R.id.img_UserIcon, "field 'imgUserIcon'", CircleImageView.class);
    target.userinfoLayout = Utils.findRequiredViewAsType(source, R.id.userinfo_layout, "field 'userinfoLayout'", RelativeLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    target.radioTips = Utils.findRequiredViewAsType(source, R.id.radio_tips, "field 'radioTips'", RadioButton.class);
    target.radioWeekData = Utils.findRequiredViewAsType(source, R.id.radio_week_data, "field 'radioWeekData'", RadioButton.class);
    target.wgTextView = Utils.findRequiredViewAsType(source, R.id.wgTextView, "field 'wgTextView'", AppCompatTextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.layoutViewpager = Utils.findRequiredViewAsType(source, R.id.layout_viewpager, "field 'layoutViewpager'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    // Bound as a plain View, with no cast.
    target.indicatorView = Utils.findRequiredView(source, R.id.indicatorView, "field 'indicatorView'");
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicatorLayout, "field 'indicatorLayout'", LinearLayout.class);
    target.lyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'lyContent'", RelativeLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.userInfoParent = Utils.findRequiredViewAsType(source, R.id.user_info_parent, "field 'userInfoParent'", FrameLayout.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", NumeralTextView.class);
    target.dataLinearLayout = Utils.findRequiredViewAsType(source, R.id.dataLinearLayout, "field 'dataLinearLayout'", LinearLayout.class);
    target.dataImageView = Utils.findRequiredViewAsType(source, R.id.dataImageView, "field 'dataImageView'", ImageView.class);
    target.dataRecyclerView = Utils.findRequiredViewAsType(source, R.id.dataRecyclerView, "field 'dataRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunResultActivity target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity's views be released; activity code that runs afterwards
    // must expect these fields to be null.
    target.titlebar = null;
    target.mapView = null;
    target.btnShowMapText = null;
    target.imgQcode = null;
    target.tvNickname = null;
    target.tvStarttime = null;
    target.imgUserIcon = null;
    target.userinfoLayout = null;
    target.background = null;
    target.viewpager = null;
    target.radioTips = null;
    target.radioWeekData = null;
    target.wgTextView = null;
    target.radioGroup = null;
    target.layoutViewpager = null;
    target.content = null;
    target.indicatorView = null;
    target.indicatorLayout = null;
    target.lyContent = null;
    target.logo = null;
    target.parent = null;
    target.userInfoParent = null;
    target.days = null;
    target.dataLinearLayout = null;
    target.dataImageView = null;
    target.dataRecyclerView = null;

    // Removes the listener so the button no longer calls back into the activity.
    btnShowMapTextView.setOnClickListener(null);
    btnShowMapTextView = null;
  }
}
