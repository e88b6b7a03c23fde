/*
 * Wires the child views of a SectionRundataAdapter row holder to the views of an inflated row, and
 * later releases them. The constructor looks up each id in the row and stores the view in the
 * matching holder field. unbind drops the holder reference and then every field, and it may run
 * only once per binding.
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

public class SectionRundataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SectionRundataAdapter.ViewHolder target;

  @UiThread
  public SectionRundataAdapter$ViewHolder_ViewBinding(SectionRundataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent from the row layout or the view has another
    // type, so layout ids and field types must stay in step.
    target.mileage = Utils.findRequiredViewAsType(source, R.id.mileage, "field 'mileage'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.speed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speed'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'bg'", LinearLayout.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionRundataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mileage = null;
    target.time = null;
    target.speed = null;
    target.status = null;
    target.bg = null;
    target.error = null;
  }
}
