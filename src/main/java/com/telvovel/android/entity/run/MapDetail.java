/*
 * Looks up a stored MapData by map id and opens the run result screen for it. The lookup returns
 * the first matching row, or null when none match. The navigation helpers copy data onto a
 * MapList.DataBean, write the raw map data to a file through MapDataFileUtil, start
 * RunResultActivity with a run type, and then read the file back into the bean.
 */
package com.telvovel.android.entity.run;

import android.app.Activity;

import com.telvovel.android.data.RunType;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.MapList;
import com.telvovel.android.ui.activity.run.RunResultActivity;
import com.telvovel.android.util.MapDataFileUtil;
import com.orm.SugarRecord;
import com.socks.library.KLog;

import java.util.List;

public class MapDetail extends Base {
    public static MapData getDataByMapId(long MapId) {
        // Several rows can share a map id; only the first one returned is used, and an empty
        // result gives null.
        List<MapData> mapDatas = SugarRecord.find(MapData.class, "Mapid = ?", String.valueOf(MapId));
        MapData mapData = null;
        if (mapDatas.size() > 0)
            mapData = mapDatas.get(0);
        return mapData;
    }

    /**
     * mapData must not be null because its getters run first, while getDataByMapId returns null
     * when nothing matches.
     */
    public static void gotoRunResultActivity(Activity activity, MapList.DataBean bean, MapData mapData) {
        bean.setSpeedData(mapData.getSpeedData());
        bean.setShare(mapData.isShare());
        MapDataFileUtil.saveFile(mapData.getMapData());

        KLog.e("数据：" + bean);
        // Type 0 sets the share flag back to false after it was copied; types 1 and 3 both open a
        // single run. Any type outside 0 to 4 starts no screen, but the file is still saved and
        // read back.
        if (bean.getType() == 0) {//自由跑
            bean.setShare(false);
            RunResultActivity.start(activity, bean, RunType.FREE_RUN);
        } else if (bean.getType() == 1 || bean.getType() == 3) {//独跑
            RunResultActivity.start(activity, bean, RunType.SINGLE_RUN);
        } else if (bean.getType() == 2) {//团体跑
            RunResultActivity.start(activity, bean, RunType.GROUP_RUM);
        } else if (bean.getType() == 4) {//挑战赛
            RunResultActivity.start(activity, bean, RunType.CHALLENGE_RUN);
        }
        try {
            bean.setMapData(MapDataFileUtil.read());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same save-then-read as above for a group run, without copying the share flag.
     */
    public static void gotoGroupResultActivity(Activity activity, MapList.DataBean bean, MapData mapData) {
        bean.setSpeedData(mapData.getSpeedData());
        MapDataFileUtil.saveFile(mapData.getMapData());
        RunResultActivity.start(activity, bean, RunType.GROUP_RUM);
        try {
            bean.setMapData(MapDataFileUtil.read());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private MapData Data;


    public MapData getData() {
        return Data;
    }

    public void setData(MapData Data) {
        this.Data = Data;
    }


}
