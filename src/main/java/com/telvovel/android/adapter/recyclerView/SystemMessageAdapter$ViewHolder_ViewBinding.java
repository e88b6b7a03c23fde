/*
 * Binds the five views of a system-message row by id from the source view into the holder's
 * fields, casting each to its declared type. unbind nulls them. The constructor has to run before
 * the holder uses the fields, and unbind can run only once, because a second call throws once the
 * target is gone.
 */
package com.telvovel.android.adapter.recyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class SystemMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemMessageAdapter.ViewHolder target;

  @UiThread
  public SystemMessageAdapter$ViewHolder_ViewBinding(SystemMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws with the quoted field name, so the layout must
    // contain all five views.
    target.textDatetime = Utils.findRequiredViewAsType(source, R.id.view_system_message_datetime, "field 'textDatetime'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.view_system_message_content, "field 'textContent'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.view_system_message_title, "field 'textTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.view_system_message_image, "field 'imageView'", ImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the null check and
    // throws.
    this.target = null;

    target.textDatetime = null;
    target.textContent = null;
    target.textTitle = null;
    target.imageView = null;
    target.item = null;
  }
}
