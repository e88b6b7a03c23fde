/*
 * Wraps the running-plan endpoints as POST requests: add, pay, start, check, complete and end a
 * plan. Most methods pass the caller's BaseCallback straight through. startPlan handles its own
 * reply: it clears stored run records, saves the plan's run data and opens the running screen.
 * completePlan AES-encrypts its check data with a key from NativeUtils before sending. None of
 * these requests is tagged with the activity.
 */
package com.telvovel.android.net;

import android.app.Activity;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.telvovel.android.entity.StartPlan;
import com.telvovel.android.entity.run.RunRecord;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.run.OnRunningActivity;
import com.telvovel.android.util.AES;
import com.telvovel.android.util.NativeUtils;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.socks.library.KLog;

public class PlanHttpManager {

    /**
     * Sends run days, mileage and per-run money as strings, exactly as given; nothing here checks
     * them.
     */
    public static void addPlan(String RunDay, String Mileage, String SingleMoney, final Activity activity, BaseCallback baseCallback) {
        PostRequest postRequest = OkHttpUtils.post(APIURL.ADD_PLAN)
                .params("RunDay", RunDay)
                .params("Mileage", Mileage)
                .params("SingleMoney", SingleMoney);

        postRequest.execute(baseCallback);
    }

    public static void payPlan(String PurposeRunId, final Activity activity, BaseCallback baseCallback) {
        PostRequest postRequest = OkHttpUtils.post(APIURL.PAY_PLAN)
                .params("PurposeRunId", PurposeRunId);

        postRequest.execute(baseCallback);
    }

    /**
     * The int id is sent as a string, e.g. 12 becomes "12". The same string is the key under which
     * the run data is saved.
     */
    public static void startPlan(int PurposeRunId, final Activity activity) {
        PostRequest postRequest = OkHttpUtils.post(APIURL.START_PLAN)
                .params("PurposeRunId", "" + PurposeRunId);
        postRequest.execute(new DialogCallback<StartPlan>(activity) {
            @Override
            public void onLogicSuccess(StartPlan data) {
                super.onLogicSuccess(data);
                // Every RunRecord row is deleted before the new plan's data is saved and
                // OnRunningActivity is started. The returned count is only logged.
                int code = RunRecord.deleteAll(RunRecord.class);//这里是清所有的RunRecord数据
                KLog.e("清RunRecord数据：" + code);

                StartPlan.DataBean dataBean = data.getData();
                SharedPreferenceUtils.savePlanRunData(activity, "" + PurposeRunId, dataBean);
                OnRunningActivity.start(activity);
            }
        });

    }

    public static void checkPlan(String MapId, String DataCheck, final Activity activity, BaseCallback baseCallback) {
        PostRequest postRequest = OkHttpUtils.post(APIURL.CHECK_PLAN)
                .params("MapId", MapId)
                .params("DataCheck", DataCheck);

        postRequest.execute(baseCallback);
    }

    /**
     * previousData is encrypted with the key from NativeUtils.getRunProjectKey and sent under
     * DataCheck. checkPlan, by contrast, sends DataCheck as given.
     */
    public static void completePlan(String MapId, String PurposeRunId, String previousData, final Activity activity, BaseCallback baseCallback) {
        String key = NativeUtils.getRunProjectKey("");
        String Data = AES.encrypt(previousData, key);
        PostRequest postRequest = OkHttpUtils.post(APIURL.COMPLETE_PLAN)
                .params("MapId", MapId)
                .params("PurposeRunId", PurposeRunId)
                .params("DataCheck", Data);

        postRequest.execute(baseCallback);
    }

    /**
     * Data is sent as given, and OverAll goes out under the DataCheck name with no encryption
     * here.
     */
    public static void endPlan(String MapId, String PurposeRunId, String Data, String OverAll, final Activity activity, BaseCallback baseCallback) {
        PostRequest postRequest = OkHttpUtils.post(APIURL.END_PLAN)
                .params("MapId", MapId)
                .params("PurposeRunId", PurposeRunId)
                .params("Data", Data)
                .params("DataCheck", OverAll);

        postRequest.execute(baseCallback);
    }
}
