/*
 * Fills RunNoCompleteFragment's picture and text fields from the given view and clears them again
 * in unbind. A missing id or a wrong view type fails at binding time, with the quoted field name
 * in the error.
 */
package com.telvovel.android.ui.activity.run;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

/**
 * Binds the reminder picture and text that the fragment fills from its run result.
 */
public class RunNoCompleteFragment_ViewBinding implements Unbinder {
  private RunNoCompleteFragment target;

  @UiThread
  public RunNoCompleteFragment_ViewBinding(RunNoCompleteFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunNoCompleteFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.content = null;
  }
}
