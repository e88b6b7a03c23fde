/*
 * Adds a GPS signal-strength icon to a fragment. initView takes the subclass's ImageView, wraps it
 * in a GPSSignalImpl, and passes the accuracy of each location from a BaseLocation into it.
 * Location updates run only between onResume and onPause, and the source is destroyed with the
 * fragment.
 */
package com.telvovel.android.ui.main.base;

import android.util.Log;
import android.widget.ImageView;

import com.telvovel.android.service.BaseLocation;

public abstract class BaseGPSSignalFragment extends BaseFragment {

    private ImageView pgsView;
    GPSSignalImpl gpsSignal;
    BaseLocation mBaseLocation;

    public abstract ImageView getGPSView();

    @Override
    protected void initView() {
        // Called inside initView, so the view must already be bound; if it is null, location
        // updates are logged but the icon is never touched.
        pgsView = getGPSView();
        gpsSignal = new GPSSignalImpl(pgsView);

        mBaseLocation = new BaseLocation(getContext());
        mBaseLocation.setListener(location -> {
            Log.e("BaseGPSSignalFragment","setListener:" + location);
            if(pgsView!=null){
                Log.e("BaseGPSSignalFragment","pgsView != NULL");
                gpsSignal.setGPSStatusLevel(location.getAccuracy());
            }else{
                Log.e("BaseGPSSignalFragment","pgsView == NULL");
            }
        });
    }

    /**
     * Valid only after initView has run, because gpsSignal is null before that.
     */
    public int getLevel(){
        return gpsSignal.getNowLevel();
    }

    @Override
    public void onResume() {
        // mBaseLocation is null until initView runs, hence the null checks here and in onPause and
        // onDestroy.
        if(mBaseLocation!=null){
            mBaseLocation.start();
        }
        super.onResume();

    }

    @Override
    public void onPause() {
        if(mBaseLocation!=null){
            mBaseLocation.stop();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if(mBaseLocation!=null){
            mBaseLocation.destroy();
        }
        super.onDestroy();
    }

}
