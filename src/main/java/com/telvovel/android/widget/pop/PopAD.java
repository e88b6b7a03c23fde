/*
 * Full-screen advertisement popup tied to one AdvertiseData record. The constructor inflates the
 * ad layout, binds the fields and click handler, runs the base setup, and loads the image from the
 * path ADUtil derives from AdId. Tapping the image opens WebActivity on the record's Url. The
 * close button dismisses the popup. NotPrompt flags the record and saves it. Every dismiss stamps
 * lastShowTime and saves the record.
 */
package com.telvovel.android.widget.pop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.entity.AdvertiseData;
import com.telvovel.android.entity.Global;
import com.telvovel.android.ui.activity.WebActivity;
import com.telvovel.android.util.ADUtil;
import com.telvovel.android.util.DrawbleUtils;
import com.socks.library.KLog;

public class PopAD extends BasePopView{

  AdvertiseData mdata;

  @BindView(R.id.NotPrompt) Button NotPrompt;

  @BindView(R.id.iv_ad) ImageView imageAd;

  @OnClick({R.id.ad_close,R.id.iv_ad,R.id.NotPrompt})
  public void onClick(View view) {
    switch (view.getId()){
      case R.id.ad_close:
        dismiss();
        break;
      case R.id.iv_ad:
        gotoWebView();
        break;
      case R.id.NotPrompt:
        // The record is saved here, then saved again inside dismiss with the new lastShowTime.
        mdata.NotPrompt = true;
        mdata.save();
        dismiss();
        break;
    }

  }

  private void gotoWebView() {
    String url = mdata.Url;
    Intent intent = new Intent(mActivity, WebActivity.class);
    intent.putExtra("KEY_BROWSE_URL", url);
    mActivity.startActivity(intent);
  }

  public PopAD(Activity a, AdvertiseData data

  ){
    super(a);
    mdata =  data;
    conentView = View.inflate(a, R.layout.view_ad, null);
    // Must precede initview and the image load, because imageAd stays null until binding runs.
    ButterKnife.bind(this, conentView);
    initview();
    DrawbleUtils.loadAdvertise(imageAd, ADUtil.getPath(data.AdId));
    KLog.d(ADUtil.getPath(data.AdId));
  }

  @Override
  public void dismiss() {
    // Runs for every dismissal through this method, not only the close button.
    mdata.lastShowTime = Global.CurrentServerTime;
    try {
      mdata.save();
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.dismiss();
  }
}
