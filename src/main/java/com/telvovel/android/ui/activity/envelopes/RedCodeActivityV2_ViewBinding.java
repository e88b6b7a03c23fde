/*
 * ButterKnife binder for RedCodeActivityV2. Its constructor looks up the six @BindView fields by
 * id, and unbind sets them back to null; unbind may run only once.
 */
package com.telvovel.android.ui.activity.envelopes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RedCodeActivityV2_ViewBinding implements Unbinder {
  private RedCodeActivityV2 target;

  @UiThread
  public RedCodeActivityV2_ViewBinding(RedCodeActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedCodeActivityV2_ViewBinding(RedCodeActivityV2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field description goes into that error.
    target.redNumber = Utils.findRequiredViewAsType(source, R.id.red_number, "field 'redNumber'", TextView.class);
    target.code1 = Utils.findRequiredViewAsType(source, R.id.code_1, "field 'code1'", TextView.class);
    target.code2 = Utils.findRequiredViewAsType(source, R.id.code_2, "field 'code2'", TextView.class);
    target.code3 = Utils.findRequiredViewAsType(source, R.id.code_3, "field 'code3'", TextView.class);
    target.code4 = Utils.findRequiredViewAsType(source, R.id.code_4, "field 'code4'", TextView.class);
    target.avater = Utils.findRequiredViewAsType(source, R.id.avater, "field 'avater'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedCodeActivityV2 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before its fields are nulled, so afterwards the
    // binder keeps nothing alive.
    this.target = null;

    target.redNumber = null;
    target.code1 = null;
    target.code2 = null;
    target.code3 = null;
    target.code4 = null;
    target.avater = null;
  }
}
