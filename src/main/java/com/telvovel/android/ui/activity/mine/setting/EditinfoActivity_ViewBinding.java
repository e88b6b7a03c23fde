/*
 * Connects an EditinfoActivity to its views. The constructor finds each required view by id under
 * the given root, casts it, assigns it to the activity's package-visible field, and attaches
 * debounced listeners that send clicks on the five row layouts to EditinfoActivity.onClick. Those
 * five views are also kept here so unbind can remove their listeners. unbind clears every field
 * and listener and may run only once; a second call throws IllegalStateException.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditinfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so it also records whether the bindings are still
   * active.
   */
  private EditinfoActivity target;

  /**
   * The clickable views are kept here because unbind must remove their listeners after the
   * activity's own fields are nulled.
   */
  private View portraitLayoutView;

  private View nickNameLayoutView;

  private View sigLayoutView;

  private View careerLayoutView;

  private View hobbyLayoutView;

  @UiThread
  public EditinfoActivity_ViewBinding(EditinfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditinfoActivity_ViewBinding(final EditinfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // error message names the field.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.portrait, "field 'mPortrait'", CircleImageView.class);
    // This view needs both a field and a click listener, so it is found once, kept as a View for
    // the listener, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.portraitLayout, "field 'mPortraitLayout' and method 'onClick'");
    target.mPortraitLayout = Utils.castView(view, R.id.portraitLayout, "field 'mPortraitLayout'", RelativeLayout.class);
    portraitLayoutView = view;
    // DebouncingOnClickListener ignores another click until the current one has been handled, so a
    // double tap does not open an editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.NickNameLayout, "field 'mNickNameLayout' and method 'onClick'");
    target.mNickNameLayout = Utils.castView(view, R.id.NickNameLayout, "field 'mNickNameLayout'", RelativeLayout.class);
    nickNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are only looked up and assigned.
    target.tvHealthyRedRigthico = Utils.findRequiredViewAsType(source, R.id.tv_healthy_red_rigthico, "field 'tvHealthyRedRigthico'", ImageView.class);
    target.tvSig = Utils.findRequiredViewAsType(source, R.id.tv_sig, "field 'tvSig'", TextView.class);
    target.tvSigRedRigthico = Utils.findRequiredViewAsType(source, R.id.tv_sig_red_rigthico, "field 'tvSigRedRigthico'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.SigLayout, "field 'SigLayout' and method 'onClick'");
    target.SigLayout = Utils.castView(view, R.id.SigLayout, "field 'SigLayout'", RelativeLayout.class);
    sigLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCareer = Utils.findRequiredViewAsType(source, R.id.tv_career, "field 'tvCareer'", TextView.class);
    target.tvCareerRedRigthico = Utils.findRequiredViewAsType(source, R.id.tv_career_red_rigthico, "field 'tvCareerRedRigthico'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.CareerLayout, "field 'CareerLayout' and method 'onClick'");
    target.CareerLayout = Utils.castView(view, R.id.CareerLayout, "field 'CareerLayout'", RelativeLayout.class);
    careerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tvHobby'", TextView.class);
    target.tvHobbyRedRigthico = Utils.findRequiredViewAsType(source, R.id.tv_hobby_red_rigthico, "field 'tvHobbyRedRigthico'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.HobbyLayout, "field 'HobbyLayout' and method 'onClick'");
    target.HobbyLayout = Utils.castView(view, R.id.HobbyLayout, "field 'HobbyLayout'", RelativeLayout.class);
    hobbyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditinfoActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mPortrait = null;
    target.mPortraitLayout = null;
    target.mTvNickname = null;
    target.mNickNameLayout = null;
    target.tvHealthyRedRigthico = null;
    target.tvSig = null;
    target.tvSigRedRigthico = null;
    target.SigLayout = null;
    target.tvCareer = null;
    target.tvCareerRedRigthico = null;
    target.CareerLayout = null;
    target.tvHobby = null;
    target.tvHobbyRedRigthico = null;
    target.HobbyLayout = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    portraitLayoutView.setOnClickListener(null);
    portraitLayoutView = null;
    nickNameLayoutView.setOnClickListener(null);
    nickNameLayoutView = null;
    sigLayoutView.setOnClickListener(null);
    sigLayoutView = null;
    careerLayoutView.setOnClickListener(null);
    careerLayoutView = null;
    hobbyLayoutView.setOnClickListener(null);
    hobbyLayoutView = null;
  }
}
