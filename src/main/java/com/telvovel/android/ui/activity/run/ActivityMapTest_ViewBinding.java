/*
 * Binds ActivityMapTest's button, map view and two image buttons from a root view. Clicks on
 * button1, stop and finish_run reach target.onClick through debouncing listeners. The three
 * clickable views are kept here so unbind, which may run only once, can null the activity's fields
 * and detach their listeners.
 */
package com.telvovel.android.ui.activity.run;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.telvovel.android.R;

public class ActivityMapTest_ViewBinding implements Unbinder {
  private ActivityMapTest target;

  private View view2131296486;

  private View view2131297293;

  private View view2131296700;

  @UiThread
  public ActivityMapTest_ViewBinding(ActivityMapTest target) {
    // Uses the decor view as the root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMapTest_ViewBinding(final ActivityMapTest target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException naming the quoted
    // field.
    view = Utils.findRequiredView(source, R.id.button1, "field 'mButton1' and method 'onClick'");
    target.mButton1 = Utils.castView(view, R.id.button1, "field 'mButton1'", Button.class);
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mapView gets no click listener; the activity drives it through its lifecycle overrides.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.stop, "field 'mStop' and method 'onClick'");
    target.mStop = Utils.castView(view, R.id.stop, "field 'mStop'", ImageButton.class);
    view2131297293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_run, "field 'mFinishRun' and method 'onClick'");
    target.mFinishRun = Utils.castView(view, R.id.finish_run, "field 'mFinishRun'", ImageButton.class);
    view2131296700 = view;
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
    ActivityMapTest target = this.target;
    // Target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton1 = null;
    target.mapView = null;
    target.mStop = null;
    target.mFinishRun = null;

    // Removing the listeners drops each view's reference to the activity captured by its listener.
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
  }
}
