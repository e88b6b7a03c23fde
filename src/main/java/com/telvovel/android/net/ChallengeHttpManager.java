/*
 * Static wrappers around the library's request builder for challenge runs. Each one builds a
 * request to one APIURL endpoint, tags it with the caller's context, adds form parameters and
 * hands the reply to the caller's callback. Only startRun supplies its own callback: after a
 * successful reply it clears stored run records, saves the new challenge's target, money and ids
 * to shared preferences, then opens the running screen. Nothing is cached or shared between calls.
 * Every method is asynchronous and returns before the reply arrives.
 */
package com.telvovel.android.net;

import android.app.Activity;
import android.content.Context;

import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.entity.ChallengeRunInfo;
import com.telvovel.android.entity.form.AddChallengePageEntity;
import com.telvovel.android.entity.run.ChallengeRunRecord;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.challenge.ChallengeRunningActivity;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;

public class ChallengeHttpManager {

    /**
     * Maps form fields to server keys: MilePerDay goes out as Mileage, FirstDate as StartTime and
     * LastDate as EndTime. Renaming a key changes what the server receives.
     */
    public static void create(Context context,AddChallengePageEntity entity,BaseCallback callback){
        OkHttpUtils.post(APIURL.CHALLENGE_CREATE)
                .tag(context)
                .params("Mileage", entity.getMilePerDay())
                .params("Money", entity.getMoney())
                .params("RunDay", entity.getRunDay())
                .params("StartTime", entity.getFirstDate())
                .params("EndTime", entity.getLastDate())
                .execute(callback);
    }

    /**
     * The key is lower-case challengeId here, unlike ChallengeId in the other calls, and must stay
     * as written to match the server field.
     */
    public static void pay(Context context,String challengeId,BaseCallback callback){
        OkHttpUtils.post(APIURL.CHALLENGE_PAY)
                .tag(context)
                .params("challengeId",challengeId)
                .execute(callback);
    }

    /**
     * Index and Size page the list. my and history take index before size, while circuseeList and
     * the two reward lists take size first, so arguments must follow each signature.
     */
    public static void my(Context context,int index,int size,BaseCallback callback){
        OkHttpUtils.post(APIURL.CHALLENGE_MINE)
                .tag(context)
                .params("Index", index)
                .params("Size", size)
                .execute(callback);
    }

    public static void history(Context context,int index,int size,BaseCallback callback){
        OkHttpUtils.post(APIURL.CHALLENGE_HISTORY)
                .tag(context)
                .params("Index", index)
                .params("Size", size)
                .execute(callback);
    }

    /**
     * Needs an Activity rather than just a Context, because the DialogCallback is built from it
     * and the same object starts ChallengeRunningActivity.
     */
    public static void startRun(final Activity context, int challengeId){
        OkHttpUtils.post(APIURL.CHALLENGE_START)
                .tag(context)
                .params("ChallengeId", challengeId)
                .execute(new DialogCallback<ChallengeRunInfo>(context) {
                    @Override
                    public void onLogicSuccess(ChallengeRunInfo model) {
                        super.onLogicSuccess(model);
                        // Clears every stored ChallengeRunRecord before the new challenge values
                        // are saved, so records from an earlier run are gone when the running
                        // screen opens.
                        ChallengeRunRecord.deleteAll(ChallengeRunRecord.class);
                        // Stores the target mileage, money, challenge id and map id read from the
                        // reply's data. The running screen starts only after this write.
                        SharedPreferenceUtils.saveChallengeData(context,model.getData().getTargetMileage(),model.getData().getChallengeMoney(),
                                model.getData().getChallengeId(),model.getData().getChallengeMapId());
                        ChallengeRunningActivity.start(context);
                    }
                });
    }

    /**
     * completeRun and endRun post to different endpoints, and endRun also sends Data alongside
     * SpeedData.
     */
    public static void completeRun(Context context,String challengeId,String challengeMapId,String speedData,BaseCallback callback){
        OkHttpUtils.post(APIURL.CHALLENGE_COMPLETE)
                .tag(context)
                .params("ChallengeId", challengeId)
                .params("ChallengeMapId", challengeMapId)
                .params("SpeedData", speedData)
                .execute(callback);
    }

    public static void endRun(Context context,String challengeId,String challengeMapId,String data,String speedData,BaseCallback callback){
        OkHttpUtils.post(APIURL.CHALLENGE_END)
                .tag(context)
                .params("ChallengeId", challengeId)
                .params("ChallengeMapId", challengeMapId)
                .params("Data", data)
                .params("SpeedData", speedData)
                .execute(callback);
    }


    public static void singleChallengeDetail(Context context,String ChallengeId,BaseCallback callback){
        OkHttpUtils.post(APIURL.CHALLENGE_MINE_DETAIL)
                .tag(context)
                .params("ChallengeId", ChallengeId)
                .execute(callback);
    }

    public static void circuseeChallengeDetail(Context context,String ChallengeId,BaseCallback callback){
        OkHttpUtils.post(APIURL.CIRCUSEE_CHALLENGE_MINE_DETAIL)
                .tag(context)
                .params("ChallengeId", ChallengeId)
                .execute(callback);
    }

    /**
     * Money is a double and is sent as given, with no rounding or range check here.
     */
    public static void rewardPay(Context context,String ChallengeId,double money,BaseCallback callback){
        OkHttpUtils.post(APIURL.CHALLENGE_REWARD)
                .tag(context)
                .params("ChallengeId", ChallengeId)
                .params("Money", money)
                .execute(callback);
    }


    public static void circuseeList(Context context,int size, int index,BaseCallback callback){
        OkHttpUtils.post(APIURL.CIRCUSEE_CHALLENGE_LIST)
                .tag(context)
                .params("Index", index)
                .params("Size", size)
                .execute(callback);
    }

    /**
     * 我的打赏
     * @param context
     * @param size
     * @param index
     * @param callback
     */
    public static void rewardTakeList(Context context,int size, int index,BaseCallback callback){
        OkHttpUtils.post(APIURL.MINE_REWARD_CHALLENGE_LIST)
                .tag(context)
                .params("Index", index)
                .params("Size", size)
                .execute(callback);
    }

    /**
     * Adds a lower-case challengeId key to the paging parameters so the reward list covers one
     * challenge.
     */
    public static void challengerewardTakeList(Context context,int size, int index,int challengeId,BaseCallback callback){
        OkHttpUtils.post(APIURL.REWARD_CHALLENGE_DETAIL_LIST)
                .tag(context)
                .params("Index", index)
                .params("Size", size)
                .params("challengeId", challengeId)
                .execute(callback);
    }

    /**
     * 创建赛跑评论
     * @param context
     * @param ChallengeId
     * @param ToUserId
     * @param Content
     * @param callback
     */
    public static void createChallengeComment(Context context,int ChallengeId,int ToUserId,String Content, BaseCallback callback) {
        OkHttpUtils.post(APIURL.CREATE_CHALLENGE_COMMENT)
                .tag(context)
                .params("ChallengeId", ChallengeId)
                .params("ToUserId", ToUserId)
                .params("Content", Content)
                .execute(callback);
    }

    /**
     * 官方的赛跑
     * @param context
     * @param index
     * @param size
     * @param callback
     */
    public static void activity(Context context,int index, int size, BaseCallback callback){
        // The only GET request here, so Index and Size travel in the query string rather than in a
        // form body.
        OkHttpUtils.get(APIURL.OFFICAL_ACTIVITY)
                .tag(context)
                .params("Index", index)
                .params("Size", size)
                .execute(callback);
    }

}
