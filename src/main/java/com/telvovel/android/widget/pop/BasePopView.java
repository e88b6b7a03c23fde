/*
 * Full-screen popup base class. A subclass assigns conentView and then calls initview. initview
 * records the display size, sizes the window to match its parent, and makes it focusable and
 * dismissable by outside touches. It also gives the window a transparent background and an
 * animation style. showPopupWindow toggles between showing the popup centred and dismissing it.
 */
package com.telvovel.android.widget.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telvovel.android.R;

public class BasePopView extends PopupWindow {
  protected int h, w;
  public View conentView;
  protected ColorDrawable dw;
  Activity mActivity;

  public BasePopView(Activity a) {
    mActivity = a;
  }

  /**
   * Must run after conentView is assigned, because setContentView uses it.
   */
  public void initview() {
    h = mActivity.getWindowManager().getDefaultDisplay().getHeight();
    w = mActivity.getWindowManager().getDefaultDisplay().getWidth();
    setContentView(conentView);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    setFocusable(true);
    setOutsideTouchable(true);
    update();
    // 0x000000 has a zero alpha byte, so this drawable is fully transparent.
    dw = new ColorDrawable(0x000000);
    setBackgroundDrawable(dw);
    setAnimationStyle(R.style.Pop_Ad_Animation);
  }

  public void showPopupWindow() {
    try {
      if (!isShowing()) {
        showAtLocation(conentView, Gravity.CENTER, 0, 0);
      } else {
        dismiss();
      }
    } catch (Exception e) {
    }

  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

}
