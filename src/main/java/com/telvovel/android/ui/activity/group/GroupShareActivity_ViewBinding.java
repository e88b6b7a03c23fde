/*
 * Binds GroupShareActivity's four code text views, QR image view and title from a view tree, and
 * clears those six fields on unbind. The ten avatar image views are not bound here; the activity
 * looks them up itself with findViewById in initAvaterView.
 */
package com.telvovel.android.ui.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class GroupShareActivity_ViewBinding implements Unbinder {
  private GroupShareActivity target;

  @UiThread
  public GroupShareActivity_ViewBinding(GroupShareActivity target) {
    // Searches the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupShareActivity_ViewBinding(GroupShareActivity target, View source) {
    this.target = target;

    target.code1 = Utils.findRequiredViewAsType(source, R.id.code_1, "field 'code1'", TextView.class);
    target.code2 = Utils.findRequiredViewAsType(source, R.id.code_2, "field 'code2'", TextView.class);
    target.code3 = Utils.findRequiredViewAsType(source, R.id.code_3, "field 'code3'", TextView.class);
    target.code4 = Utils.findRequiredViewAsType(source, R.id.code_4, "field 'code4'", TextView.class);
    target.rqcodeImageview = Utils.findRequiredViewAsType(source, R.id.rqcode_imageview, "field 'rqcodeImageview'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupShareActivity target = this.target;
    // unbind is single-use: the first call nulls target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code1 = null;
    target.code2 = null;
    target.code3 = null;
    target.code4 = null;
    target.rqcodeImageview = null;
    target.title = null;
  }
}
