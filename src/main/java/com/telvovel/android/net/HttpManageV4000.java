/*
 * Wraps the v4 running-related POST endpoints through OkHttpUtils: home data, step ranking with
 * likes and comments, end-of-run upload, user and space info, coach codes, and the cities a user
 * has run in. Most methods only set the tag and fields and pass the response to the caller's
 * callback. A few handle the response themselves: editUserInfo sends an EventBus event and closes
 * the screen, and addRunCity clears locally stored city rows. endRun encrypts its payload with AES
 * before sending, while endRunV4 sends it unchanged.
 */
package com.telvovel.android.net;

import android.app.Activity;

import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.v3000.ChangeCityStateEntity;
import com.telvovel.android.entity.v3000.CityItemEntity;
import com.telvovel.android.entity.v3000.RunCityData;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.util.AES;
import com.telvovel.android.util.NativeUtils;
import com.telvovel.android.util.ToastUtil;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

/**
 * Has only static request methods and no fields, so there is no shared state between calls.
 */
public class HttpManageV4000 {
    // v4
    // 跑步首页数据
    public static void getHomeData(Activity activity,BaseCallback callback){
        OkHttpUtils.post(APIURL.HOME_INDEX_DATA)
                .tag(activity)
                .execute(callback);
    }
    // 步数排行榜
    public static void getStepRankingList(Activity activity,String index,BaseCallback callback){
        // index is already text and Size is fixed at "60".
        OkHttpUtils.post(APIURL.STEP_RANKING)
                .tag(activity)
                .params("Index",index)
                .params("Size","60")
                .execute(callback);
    }
    // 步数排行榜第一名信息
    public static void getStepRankingNumberOne(Activity activity,BaseCallback callback){
        // Sends no parameters, only the tag.
        OkHttpUtils.post(APIURL.STEP_RANKING_NUMBER_ONE)
                .tag(activity)
                .execute(callback);
    }
    // 跑后统计信息上传接口
    public static void endRun(Activity activity,String speedData,BaseCallback callback){
        // Encrypts the speed data with a key obtained from NativeUtils, then sends the result as
        // the Data field.
        String data = AES.encrypt(speedData, NativeUtils.getV3300EndRunKeyAES());
        OkHttpUtils.post(APIURL.END_RUN)
                .tag(activity)
                .params("Data",data)
                .execute(callback);
    }

    // 跑后统计信息上传接口
    public static void endRunV4(Activity activity,String speedData,BaseCallback callback){
        // Sends the data unencrypted, unlike endRun, to a different endpoint.
        OkHttpUtils.post(APIURL.END_RUN_V4)
                .tag(activity)
                .params("Data",speedData)
                .execute(callback);
    }
    // 正在进行中的计划或者活动列表
    public static void getExcutingList(Activity activity,BaseCallback callback){
        OkHttpUtils.post(APIURL.EXCUTING_LIST)
                .tag(activity)
                .execute(callback);
    }
    // 当前用户信息
    public static void getCurrentUserInfo(Activity activity,String userId,BaseCallback callback){
        // userId is sent as given, so the same call serves whichever user id the caller passes.
        OkHttpUtils.post(APIURL.OHTER_USER_INFO)
                .tag(activity)
                .params("UserId",userId)
                .execute(callback);
    }
    // 我的空间
    public static void getMineSpace(Activity activity,String userId,BaseCallback callback){
        // The page is fixed at index "1" with size "10", so only the first page can be fetched
        // here.
        OkHttpUtils.post(APIURL.MINE_SPACE)
                .tag(activity)
                .params("UserId",userId)
                .params("Index","1")
                .params("Size","10")
                .execute(callback);
    }
    // 版权声明等长文本
    public static void getSettingText(Activity activity,String type,BaseCallback callback){
        // The lower-case "type" key is sent with the caller's value unchanged.
        OkHttpUtils.post(APIURL.SETTING_TEXT)
                .tag(activity)
                .params("type",type)
                .execute(callback);
    }
    //编辑用户信息
    public static void editUserInfo(final Activity activity, String userName, String company, String hobby, String description){
        // The company argument goes out as the Enterprise field; no callback parameter exists, so
        // the result is handled inline.
        OkHttpUtils.post(APIURL.EDIT_USER_INFO)
                .tag(activity)
                .params("UserName",userName)
                .params("Enterprise",company)
                .params("Hobby",hobby)
                .params("Description",description)
                .execute(new BaseCallback<Base>() {
                    @Override
                    public void onLogicSuccess(Base response) {
                        super.onLogicSuccess(response);
                        // On success it posts an EventAction carrying 3 for subscribers, shows a
                        // toast, and then finishes the passed activity, in that order.
                        EventBus.getDefault().post(new EventAction<>(3));
                        ToastUtil.getInstance().show("操作完成");
                        activity.finish();
                    }
                });
    }
    // 跑步城市名字
    public static void getCityList(final Activity activity, BaseCallback callback){
        // Asks for page "1" with size "100"; there is no parameter for later pages.
        OkHttpUtils.post(APIURL.RUN_CITY_LIST)
                .tag(activity)
                .params("Index","1")
                .params("Size","100")
                .execute(callback);
    }

    // 跑步城市名字上传到服务器
    public static void addRunCity(final Activity activity, final String cityName){
        // Sends the city name; on success the local city rows are cleared.
        OkHttpUtils.post(APIURL.ADD_RUN_CITY_INFO)
                .tag(activity)
                .params("City",cityName)
                .execute(new BaseCallback<CityItemEntity>() {
                    @Override
                    public void onLogicSuccess(CityItemEntity response) {
                        super.onLogicSuccess(response);
                        try {
                            // Deletes every stored CityItemsBeans row and logs the result; any
                            // exception during the deletion is caught and ignored, so the callback
                            // still ends normally.
                            KLog.d("删除更新跑步时所在的城市信息数据库==="+RunCityData.CityItemsBeans.deleteAll(RunCityData.CityItemsBeans.class));
                        } catch (Exception e) {
                        }
                    }

                });
    }
    // 上传显示跑过城市的设置
    public static void changeCityState(final Activity activity){
        // Sends no parameters, and the response gets no handling beyond the base callback.
        OkHttpUtils.post(APIURL.CHANGE_SETTING_SHOW_CITY)
                .tag(activity)
                .execute(new BaseCallback<ChangeCityStateEntity>() {
                    @Override
                    public void onLogicSuccess(ChangeCityStateEntity response) {
                        super.onLogicSuccess(response);
                    }

                });
    }

    // 获取显示跑过城市的设置
    public static void getCityState(final Activity activity, BaseCallback callback){
        // Sends no parameters; the callback receives the current setting.
        OkHttpUtils.post(APIURL.IS_SHOW_CITY_SETTING)
                .tag(activity)
                .execute(callback);
    }

    // 学员添加教练接口 学员的身份不改变，接口不返回教练的信息。
    public static void addStudent(final Activity activity, String code, BaseCallback callback){
        // The code is sent as Code, while checkCode uses the lower-case key code for the same kind
        // of value.
        OkHttpUtils.post(APIURL.STUDENT)
                .tag(activity)
                .params("Code",code)
                .execute(callback);
    }
    // 创建教练
    public static void createCoach(final Activity activity, String name, String contact, String qualification, BaseCallback callback){
        // All three values are sent as strings exactly as given.
        OkHttpUtils.post(APIURL.COACH)
                .tag(activity)
                .params("Name",name)
                .params("Contact",contact)
                .params("Qualification",qualification)
                .execute(callback);
    }
    // 查询教练
    public static void checkCode(final Activity activity, String code, BaseCallback callback){
        // Uses the lower-case "code" key, unlike addStudent's "Code".
        OkHttpUtils.post(APIURL.CHECK_COACH_CODE)
                .tag(activity)
                .params("code",code)
                .execute(callback);
    }
    // 对排名进行点赞
    public static void stepRankLike(final Activity activity, final int roomId){
        // The int is passed to params directly, not turned into text first, and the result gets
        // only base handling.
        OkHttpUtils.post(APIURL.STEP_RANK_LIKE)
                .tag(activity)
                .params("UserId",roomId)
                .execute(new BaseCallback<Base>() {
                    @Override
                    public void onLogicSuccess(Base response) {
                        super.onLogicSuccess(response);
                    }

                });
    }
    // 对排名进行留言
    public static void stepRankPostComment(final Activity activity, int roomId, int toUserId, String content,BaseCallback callback){
        // Integer ids are passed directly to params, as in stepRankLike.
        OkHttpUtils.post(APIURL.STEP_RANK_COMMENT_POST)
                .tag(activity)
                .params("RoomId",roomId)
                .params("ToUserId",toUserId)
                .params("Content",content)
                .execute(callback);
    }
    // 获取留言列表
    public static void stepRankCommentList(final Activity activity, int index, int roomId, BaseCallback callback){
        // Size is fixed at "10"; the caller picks the page index and the room.
        OkHttpUtils.post(APIURL.STEP_RANK_COMMENT_LIST)
                .tag(activity)
                .params("Index",index)
                .params("Size","10")
                .params("RoomId",roomId)
                .execute(callback);
    }

}
