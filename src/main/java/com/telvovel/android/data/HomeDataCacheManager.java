/*
 * Caches home-screen data in two stores: one HomeData.DataBean row through Sugar ORM, and a float
 * total of not-yet-uploaded miles plus a last-update time in the preference file FILE.
 * saveHomeData replaces the row and stamps the time, and addRunMiles adds to the total and stamps
 * the time. checkHomeData wipes both stores once the stamp is on a different date from now.
 * clearHomeData empties the whole preference file, so the stamp goes with the miles.
 */
package com.telvovel.android.data;

import android.content.Context;
import android.text.TextUtils;

import com.telvovel.android.entity.v3000.HomeData;
import com.telvovel.android.util.DateUtils;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.orm.SugarRecord;
import com.socks.library.KLog;

public class HomeDataCacheManager {
    /**
     * Taken from the first getInstance call; contexts passed to later calls are ignored.
     */
    private Context context;
    private static HomeDataCacheManager runKMCacheManager;

    private static final String FILE = "ZXCVDFKALSDF";
    private static final String KEY_RUN_MILES = "KRM";
    private static final String KEY_RUN_MILES_DATETIME = "KRMD";

    private HomeDataCacheManager(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public synchronized static HomeDataCacheManager getInstance(Context context) {
        if (runKMCacheManager == null) {
            runKMCacheManager = new HomeDataCacheManager(context);
        }
        return runKMCacheManager;
    }

    /**
     * 保存首页数据
     */
    public void saveHomeData(HomeData.DataBean dataBean) {
        // Clearing first keeps at most one row, so getHomeData's get(0) is the saved bean; it also
        // resets the unsent miles total.
        clearHomeData();
        dataBean.save();
        // Stamping the time here keeps checkHomeData from discarding today's data.
        SharedPreferenceUtils.put(context, FILE, KEY_RUN_MILES_DATETIME, System.currentTimeMillis());
    }

    /**
     * 获取首页数据
     */
    public HomeData.DataBean getHomeData() {
        // Queries all rows twice; the first query is only a presence check.
        if (SugarRecord.listAll(HomeData.DataBean.class).size() > 0) {
            return SugarRecord.listAll(HomeData.DataBean.class).get(0);
        }
        // Returns a fresh empty bean when nothing is stored, never null.
        return new HomeData.DataBean();
    }

    /**
     * 把未上传的公里数累加到本地
     */
    public void addRunMiles(final float miles, String tag) {
        KLog.d("保存公里数", "添加未上传的跑步公里数:" + miles + ", tag=" + tag);
        // Read-add-write with no lock: with 2.5 stored and miles 1.2, 3.7 is written back. The
        // cast narrows getRunMiles's double back to the stored float type.
        SharedPreferenceUtils.put(context, FILE, KEY_RUN_MILES, (float) (miles + getRunMiles()));
        SharedPreferenceUtils.put(context, FILE, KEY_RUN_MILES_DATETIME, System.currentTimeMillis());
    }


    /**
     * 获取本地已保存的公里数(没有上传数据库的)
     */
    public double getRunMiles() {
        // Defaults to 0.0f when the key is absent; the float is widened to double on return.
        return (float) SharedPreferenceUtils.get(context, FILE, KEY_RUN_MILES, 0.0f);
    }

    /**
     * 清除本地已保存的公里数
     */
    public void clearRunMiles() {
        // Clears the entire FILE, removing the miles total and the KRMD timestamp together.
        SharedPreferenceUtils.clear(context, FILE);
    }

    /**
     * 清除首页数据
     */
    public void clearHomeData() {
        SugarRecord.deleteAll(HomeData.DataBean.class);
        clearRunMiles();
    }

    /**
     * 判断本地跑步公里数的时间、
     * 如果和当前时间不是同一天
     * 则删除本地数据、按0公里计算
     */
    public void checkHomeData() {

        String currentTime = DateUtils.formatDateYYYY_MM_DD(System.currentTimeMillis());
        // An absent stamp defaults to 0, whose date differs from today, so an empty cache is
        // cleared as well.
        long dateTime = (long) SharedPreferenceUtils.get(context, FILE, KEY_RUN_MILES_DATETIME, 0l);
        String cacheTime = DateUtils.format(DateUtils.DATE_FORMAT_DATE, dateTime);
        // Compares formatted date strings, not raw timestamps. A mismatch discards both the cached
        // row and the miles.
        if (!TextUtils.equals(currentTime, cacheTime)) {
            KLog.d("本地公里数的时间和当前时间不是同一天");
            clearHomeData();
        }
    }
}
