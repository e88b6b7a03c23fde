/*
 * Connects a CircleImagePickerAdapter.ViewHolder to its item layout. ButterKnife.bind in the
 * holder's constructor calls this constructor, which looks up the image, the delete button and the
 * surrounding layout by id. unbind sets those fields back to null.
 */
package com.telvovel.android.adapter.recyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class CircleImagePickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CircleImagePickerAdapter.ViewHolder target;

  @UiThread
  public CircleImagePickerAdapter$ViewHolder_ViewBinding(CircleImagePickerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageButton.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleImagePickerAdapter.ViewHolder target = this.target;
    // Clearing this.target before the fields makes a repeated unbind fail with the already-cleared
    // error instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.btnDelete = null;
    target.imageLayout = null;
  }
}
