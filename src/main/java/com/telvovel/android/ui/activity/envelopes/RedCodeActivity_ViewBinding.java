/*
 * ButterKnife binder for RedCodeActivity. It fills the same six view fields by id as the V2 binder
 * does and clears them in a single allowed unbind.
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

public class RedCodeActivity_ViewBinding implements Unbinder {
  private RedCodeActivity target;

  @UiThread
  public RedCodeActivity_ViewBinding(RedCodeActivity target) {
    // The decor view of the activity's window serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedCodeActivity_ViewBinding(RedCodeActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type raises an error that names the
    // field.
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
    RedCodeActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references held by the activity.
    target.redNumber = null;
    target.code1 = null;
    target.code2 = null;
    target.code3 = null;
    target.code4 = null;
    target.avater = null;
  }
}
