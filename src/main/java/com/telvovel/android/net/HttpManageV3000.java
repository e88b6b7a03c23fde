/*
 * Builds and sends the app's form-encoded POST requests, plus one GET, for group runs, plan
 * templates, following users, contact matching, the circle feed and its messages, and home-page
 * flags, all through OkHttpUtils. Each public method fills in parameters and passes the response
 * to the caller's callback, or to a small inline BaseCallback, without waiting for it. Contact
 * lists are first wrapped in an entity and turned into one JSON string with Gson. Circle posts
 * with images compress the images before the upload. uploadCity and transformPlan also read or
 * write shared preferences.
 */
package com.telvovel.android.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.compress.CompressImage;
import com.jph.takephoto.compress.CompressImageImpl;
import com.jph.takephoto.model.TImage;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.PhoneContactsUsers;
import com.telvovel.android.entity.ToFollowUsers;
import com.telvovel.android.entity.TransformPlanEntity;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.v3000.DialogCallback;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.socks.library.KLog;

import java.io.File;
import java.util.ArrayList;

/**
 * Has only static methods and no fields, so calls share no in-memory state; the only state that
 * lasts between calls is the shared-preference values read and written by uploadCity and
 * transformPlan.
 */
public class HttpManageV3000 {

    // the start of v3000
    public static void HomeIndex(final Activity activity, BaseCallback callback){
        // Tags the request with the activity so OkHttpUtils can find or cancel it by that tag;
        // methods that skip tag() cannot be matched this way.
        OkHttpUtils.post(APIURL.HOME_INDEX)
                .tag(activity)
                .execute(callback);
    }

    public static void CollectiveStart(final Activity activity, long collectiveId, DialogCallback callback){

        // Concatenating with "" turns the long id into decimal text, e.g. 42L becomes "42"; this
        // address is written inline instead of coming from APIURL.
        OkHttpUtils.post("http://manyapiv3.service.example/collective/start/v3000")
                .tag(activity)
                .params("CollectiveId",""+collectiveId)
                .execute(callback);
    }

    //v3版航跑入口接口
    public static void ProjectStart(final Activity activity, long projectId, DialogCallback callback){

        // Sends the project id as decimal text in the same way as CollectiveStart, and also uses
        // an inline address.
        OkHttpUtils.post(("http://v3.service.example/project/start/v3000"))
                .tag(activity)
                .params("ProjectId",""+projectId)
                .execute(callback);
    }

    /**
     * Unlike its neighbours, this takes the id before the activity; the activity is still used
     * only as the request tag.
     */
    public static void CollectiveGetValidMileage(long collectiveId,Activity tag,DialogCallback callback){
        OkHttpUtils.post("http://manyapiv3.service.example/collective/get/validMileage/v3000")
                .tag(tag)
                .params("CollectiveId",""+collectiveId)
                .execute(callback);
    }

    //for group runnder
    public static void groupRunnerAddLike(long addId,BaseCallback callback){
        // No tag is set, so this request cannot be matched to a screen by tag.
        OkHttpUtils.post("http://manyapiv3.service.example/appraisal/like/add/v3000")
                .params("AddId",""+addId)
                .execute(callback);
    }

    public static void groupRunnerSendMessage(long collectiveId,long addId,String content,int toId,BaseCallback callback){
        // Only content is sent as-is; the three ids are turned into text by concatenation, so a
        // toId of 7 is sent as "7".
        OkHttpUtils.post(APIURLV3000.GROUP_SEND_MESSAGE)
                .params("AddId",""+addId)
                .params("Content",content)
                .params("CollectiveId",""+collectiveId)
                .params("ToUserId",""+toId)
                .execute(callback);
    }

    //群独跑聊天数据
    public static void groupRunnerMessageList(Activity activity,long addId,int index,int pageCount,BaseCallback callback){
        // index and pageCount go out as the Index and Size paging fields, e.g. index 2 with
        // pageCount 20 sends "2" and "20".
        OkHttpUtils.post(APIURLV3000.GROUP_MESSAGE_LIST)
                .tag(activity)
                .params("AddId",""+addId)
                .params("Index",""+index)
                .params("Size",""+pageCount)
                .execute(callback);
    }

    //end for group runnder

    //for group added plan
    public static void groupModelList(BaseCallback callback){
        // Sends no parameters and no tag; the callback gets the whole list.
        OkHttpUtils.post(APIURL.GROUP_MODEL_LIST)
                .execute(callback);
    }

    public static void groupModelDetail(long templateId,BaseCallback callback){
        // The lower-case "templateId" key differs from the capitalised keys used elsewhere and
        // must match what the server reads.
        OkHttpUtils.post(APIURL.GROUP_MODEL_DETAIL)
                .params("templateId",""+templateId)
                .execute(callback);
    }
    //end

    //for plan added plan
    public static void planModelList(BaseCallback callback){
        // Plan-template counterpart of groupModelList, with no parameters and no tag.
        OkHttpUtils.post(APIURL.PLAN_MODEL_LIST)
                .execute(callback);
    }

    public static void planModelDetail(long templateId,BaseCallback callback){
        // Same lower-case "templateId" key as groupModelDetail.
        OkHttpUtils.post(APIURL.PLAN_MODEL_DETAIL)
                .params("templateId",""+templateId)
                .execute(callback);
    }
    //end for plan added plan

    //for plan found runner

    // 获取关注用户信息
    public static void getFollowUserInfo(Activity activity,long userId, BaseCallback baseCallback){
        // The only GET in this class, so OkHttpUtils sends UserId in the query string and not in a
        // form body.
        OkHttpUtils.get(APIURL.FOLLOW_USER_INFO)
                .tag(activity)
                .params("UserId",""+userId)
                .execute(baseCallback);
    }
    // 取消关注
    public static void concernUser(Activity activity, long userId, BaseCallback baseCallback){
        // Sends only the user id; whether this follows or unfollows is decided by the server, not
        // by this code.
        OkHttpUtils.post(APIURL.FOLLOW_USER_CONCERN)
                .tag(activity)
                .params("UserId",""+userId)
                .execute(baseCallback);
    }
    // 圈子首页
    public static void getFollowTimeLine(Activity activity, int index, int size, BaseCallback baseCallback){
        // The caller chooses both the page index and the page size here, unlike getCircleList,
        // which fixes the size.
        OkHttpUtils.post(APIURL.FOLLOW_TIMELINE)
                .tag(activity)
                .params("Index",""+index)
                .params("Size",""+size)
                .execute(baseCallback);
    }
    // 质的单跑者信息
    public static void getRunnerBaseInfo(Activity activity,long collectiveId,int userId, BaseCallback baseCallback){
        // collectiveId is a long but userId is an int; both are sent as decimal text.
        OkHttpUtils.post(APIURL.FIND_RUNNER_INFO)
                .tag(activity)
                .params("CollectiveId",""+collectiveId)
                .params("UserId",""+userId)
                .execute(baseCallback);
    }

    // 获取设置的信息接收信息
    public static void getMessageReceiveSetting(Activity activity, BaseCallback baseCallback){
        // Sends no parameters; the callback receives the current settings.
        OkHttpUtils.post(APIURL.GET_MESSAGE_RECEIVE_SETTING)
                .tag(activity)
                .execute(baseCallback);
    }
    // 修改设置的信息接收信息
    public static void setMessageReceiveSetting(int isStart,int hour,int minute, BaseCallback baseCallback){
        // Not tagged; e.g. isStart 1, hour 22, minute 30 are sent as the texts "1", "22" and "30".
        OkHttpUtils.post(APIURL.SET_MESSAGE_RECEIVE_SETTING)
                .params("IsStart",""+isStart) // 信息开关 (0：关闭，1：打开)
                .params("Hour",""+hour) // 消息接收开始时间
                .params("Minute",""+minute) // 消息接收开始时间
                .execute(baseCallback);
    }
    // 免注册面跑跑步結束接口
    public static void endFreeRun(Activity activity,String speed, String map, com.telvovel.android.net.callback.DialogCallback dialogCallback){
        // This takes the DialogCallback from the base callback package, not the v3000 one imported
        // above, which is why it is written with its full name; StartTime is always sent empty.
        OkHttpUtils.post(APIURL.END_FREE_RUN)
                .tag(activity)
                .params("StartTime","")
                .params("SpeedData",speed)// 速度數據(每1000米速度)(每10米速度和时间的秒)
                .params("MapData",map)
                .execute(dialogCallback);
    }
    // 匹配通訊錄
    public static void getContactList(Activity activity, ArrayList<PhoneContactsUsers.UsersBean> beanList, BaseCallback baseCallback){
        // The list is wrapped in a PhoneContactsUsers entity so Gson writes one JSON object, which
        // goes up as the single "data" form field.
        PhoneContactsUsers items = new PhoneContactsUsers();
        items.setUsers(beanList);
        Gson  gson= new Gson();
        String json = gson.toJson(items);
        // Logs the whole serialised contact JSON at error level before sending.
        KLog.e(json);
        OkHttpUtils.post(APIURL.FIND_CONTACT_LIST)
                .tag(activity)
                .params("data",json)
                .execute(baseCallback);
    }

    public static void getCircleList(Activity activity,int index,BaseCallback baseCallback){
        // Size is fixed at "10", so callers only move the page index.
        OkHttpUtils.post(APIURL.CIRCLE_LIST)
                .tag(activity)
                .params("Index",""+index)
                .params("Size","10")
                .execute(baseCallback);
    }

    /**
     * 分享圈子
     * @param activity
     * @param content
     * @param images
     * @param baseCallback
     */
    public static void shareCircle(final Activity activity, String content, ArrayList<TImage> images, final BaseCallback baseCallback){
        // One HttpParams holds the content and later the compressed files, so that the upload step
        // sends a single request for all of them.
        final HttpParams params = new HttpParams();
        params.put("Content",content);
        // images must not be null, because size() is called on it; with an empty list the post
        // goes out at once with only Content.
        if (images.size()==0){
            shareCircle(activity,params,baseCallback);
        }else {
            // A progress dialog covers compression, and touching outside it does not dismiss it,
            // so the user cannot leave the screen mid-compression by that touch.
            final ProgressDialog mDialog = new ProgressDialog(activity);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setMessage("请求网络中...");
            mDialog.show();
            // Compresses with a maximum size of 500 * 1024 = 512000; the listener below continues
            // the upload only after compression has finished.
            CompressImageImpl.of(activity, new CompressConfig.Builder().setMaxSize(500 * 1024).create(), images, new CompressImage.CompressListener() {
                @Override
                public void onCompressSuccess(ArrayList<TImage> images) {
                    // Uses the compressed list passed to this callback, not the outer one, and
                    // names the parts file0, file1 and so on, e.g. two images give file0 and
                    // file1.
                    for (int i = 0;i<images.size();i++){
                        TImage image = images.get(i);
                        KLog.e("压缩成功-----getOriginalPath:"+image.getOriginalPath()+"----getCompressPath:"+image.getCompressPath());
                        // Uploads the compressed copy, not the original image.
                        params.put("file"+i,new File(image.getCompressPath()));
                    }
                    mDialog.dismiss();
                    shareCircle(activity,params,baseCallback);
                }

                @Override
                public void onCompressFailed(ArrayList<TImage> images, String msg) {
                    // On failure no files have been added, so the post still goes out, but with
                    // only Content.
                    mDialog.dismiss();
                    shareCircle(activity,params,baseCallback);
                }
            }).compress();
        }


    }

    /**
     * Shared final step for both branches of shareCircle: posts the prepared params under the
     * activity tag.
     */
    private static void shareCircle(Activity activity, HttpParams params, BaseCallback baseCallback){
        KLog.e("shareCircle");
        OkHttpUtils.post(APIURL.SHARE_CIRCLE)
                .tag(activity)
                .params(params)
                .execute(baseCallback);
    }

    public static void circleAddFavort(Activity activity, String id){
        // Sends the post id as given and handles the result with an inline BaseCallback, so the
        // caller gets no notice of the outcome.
        OkHttpUtils.post(APIURL.CIRCLE_FAVORT)
                .tag(activity)
                .params("DevelopmentId",id)
                .execute(new BaseCallback<Base>() {
                    // Adds nothing beyond the base class handling.
                    @Override
                    public void onLogicSuccess(Base response) {
                        super.onLogicSuccess(response);
                    }
                });
    }

    public static void circleAddComment(Activity activity, String developmentId, String toUserId,String content){
        // Both ids are sent as strings exactly as given; like circleAddFavort, the result is not
        // reported back to the caller.
        OkHttpUtils.post(APIURL.CIRCLE_COMMENT)
                .tag(activity)
                .params("DevelopmentId",developmentId)
                .params("ToUserId",toUserId)
                .params("Content",content)
                .execute(new BaseCallback<Base>() {
                    @Override
                    public void onLogicSuccess(Base response) {
                        super.onLogicSuccess(response);
                    }
                });
    }

    /**
     * 关注好友
     * @param activity
     * @param beanList
     * @param baseCallback
     */
    public static void circleFollowUser(Activity activity, ArrayList<ToFollowUsers.UsersBean> beanList,BaseCallback baseCallback){
        // Same JSON wrapping as getContactList, but with a ToFollowUsers entity so the server
        // receives the users to follow.
        ToFollowUsers items = new ToFollowUsers();
        items.setUsers(beanList);
        Gson  gson= new Gson();
        String json = gson.toJson(items);
        KLog.e(json);
        OkHttpUtils.post(APIURL.CONTACT_FOLLOW)
                .tag(activity)
                .params("data",json)
                .execute(baseCallback);
    }

    public static void getRecommendList(Activity activity,BaseCallback baseCallback){
        // Sends no parameters; only the tag and the callback are set.
        OkHttpUtils.post(APIURL.RECOMMEND_FRIENDS)
                .tag(activity)
                .execute(baseCallback);
    }

    public static void getFollowList(Activity activity,int index,BaseCallback baseCallback){
        // Size is fixed at "15", the same as getFansList.
        OkHttpUtils.post(APIURL.FOLLOW)
                .tag(activity)
                .params("Index",""+index)
                .params("Size","15")
                .execute(baseCallback);
    }

    public static void getNoFollowList(Activity activity, ArrayList<PhoneContactsUsers.UsersBean> beanList,BaseCallback baseCallback){
        // Builds the same PhoneContactsUsers JSON as getContactList but sends it to a different
        // endpoint.
        PhoneContactsUsers items = new PhoneContactsUsers();
        items.setUsers(beanList);
        Gson  gson= new Gson();
        String json = gson.toJson(items);
        KLog.e(json);
        OkHttpUtils.post(APIURL.NO_FRIENDS)
                .tag(activity)
                .params("data",json)
                .execute(baseCallback);
    }

    // 获取消息个数
    public static void getUnreadMsgCount(Activity activity,BaseCallback baseCallback){
        // Sends no parameters; the callback receives the count.
        OkHttpUtils.post(APIURL.CIRCLE_UNREAD_MSG_COUNT)
                .tag(activity)
                .execute(baseCallback);
    }

    // 获取最新未读消息列表
    public static void getCircleUnreadMessage(Activity activity,int count,BaseCallback baseCallback){
        // count is sent as the Count field, e.g. 5 becomes "5".
        OkHttpUtils.post(APIURL.CIRCLE_UNREAD_MESSAGE_LIST)
                .tag(activity)
                .params("Count",""+count)
                .execute(baseCallback);
    }

    // 获取最新的消息列表
    public static void getCircleHisMessage(Activity activity,int index,int size,String data,BaseCallback baseCallback){
        OkHttpUtils.post(APIURL.CIRCLE_HIS_MESSAGE_LIST)
                .tag(activity)
                .params("Data","")
                .params("Index",""+index)
                .params("Size",""+size)
                .execute(baseCallback);
    }

    // 动态详情
    public static void getCircleDetail(Activity activity,long developmentId,BaseCallback baseCallback){
        // The long post id is sent as decimal text.
        OkHttpUtils.post(APIURL.CIRCLE_DETAIL)
                .tag(activity)
                .params("DevelopmentId",""+developmentId)
                .execute(baseCallback);
    }

    // 推送最新消息
    public static void getSendMessage(Activity activity,BaseCallback baseCallback){
        // Sends no parameters, only the tag.
        OkHttpUtils.post(APIURL.SEND_MESSAGE_FOLLOW)
                .tag(activity)
                .execute(baseCallback);
    }
    // 粉丝列表
    public static void getFansList(Activity activity,int index,BaseCallback baseCallback){
        // Size is fixed at "15"; only the page index varies.
        OkHttpUtils.post(APIURL.FANS)
                .tag(activity)
                .params("Index",""+index)
                .params("Size","15")
                .execute(baseCallback);
    }
    // 上传通信录
    public static void uploadContact(ArrayList<PhoneContactsUsers.UsersBean> beanList,BaseCallback baseCallback){
        // Not tagged, so it can run without a screen; it wraps and serialises the list like
        // getContactList.
        PhoneContactsUsers items = new PhoneContactsUsers();
        items.setUsers(beanList);
        Gson  gson= new Gson();
        String json = gson.toJson(items);
        KLog.e(json);
        OkHttpUtils.post(APIURL.UPLOAD_CONTACT)
                .params("data",json)
                .execute(baseCallback);
    }

    public static void transformPlan(final Context context){
        // Not tagged; the result is only stored locally and never passed to a caller.
        OkHttpUtils.post(APIURL.HOME_TRANSFORM_PLAN)
                .execute(new BaseCallback<TransformPlanEntity>() {
                    @Override
                    public void onLogicSuccess(final TransformPlanEntity response) {
                        super.onLogicSuccess(response);
                        // Writes the response Status into the "transform_plan" preference file
                        // under "TRANSFORM_PLAN", so other code can read it later without another
                        // request.
                        SharedPreferenceUtils.put(context,"transform_plan","TRANSFORM_PLAN",response.Status);
                    }
                });
    }
    // 首页推送消息
    public static void getFollowsCircleMessageCount(final Context context,BaseCallback baseCallback){
        // The context parameter is not used here, and the request is not tagged.
        OkHttpUtils.post(APIURL.HOME_FOLLOWS_CIRCLE_MESSAGE)
                .execute(baseCallback);
    }
    // 上传当前所在城市
    public static void uploadCity(final Context context,String cityName){
        // The stored flag is cast to Boolean, so the value under this key must be a boolean; when
        // none is stored the default false allows the upload.
        boolean isUploaded = (Boolean) SharedPreferenceUtils.get(context,"SHARED_FILE_COMMON","KEY_UNLOADED_LOCATION",false);
        // Once a past upload has succeeded, later calls return without a request.
        if (isUploaded){
            return;
        }
        // The city name is sent as given, and no tag is set.
        OkHttpUtils.post(APIURL.UPLOAD_CITY)
                .params("CurrentCity",cityName)
                .execute(new BaseCallback<Base>() {
                    @Override
                    public void onLogicSuccess(Base response) {
                        super.onLogicSuccess(response);
                        // The flag is set only on logical success, so a failed upload leaves it
                        // false and the next call tries again.
                        SharedPreferenceUtils.put(context,"SHARED_FILE_COMMON","KEY_UNLOADED_LOCATION",true);
                    }
                });
    }

    public static void searchUser(final Context context,String name,BaseCallback baseCallback){
        // Tags with a Context and not an Activity; the name is sent as given.
        OkHttpUtils.post(APIURL.SEARCH_USER)
                .tag(context)
                .params("Name",name)
                .execute(baseCallback);
    }
    // 删除圈子
    public static void deleteFollowTime(final Context context,String devellopId,BaseCallback baseCallback){
        // The id is already a String, so the concatenation only turns null into the text "null".
        OkHttpUtils.post(APIURL.DETLTE_FOLLOW_TIMELINE)
                .tag(context)
                .params("DevelopmentId",""+devellopId)
                .execute(baseCallback);
    }

    // 匹配通變錄
    public static void getPhoneFollowList(Activity activity, ArrayList<PhoneContactsUsers.UsersBean> beanList,BaseCallback baseCallback){
        // Same wrapping and serialising as getContactList, sent to the phone-list endpoint.
        PhoneContactsUsers items = new PhoneContactsUsers();
        items.setUsers(beanList);
        Gson  gson= new Gson();
        String json = gson.toJson(items);
        KLog.e(json);
        OkHttpUtils.post(APIURL.PHONE_LIST)
                .tag(activity)
                .params("data",json)
                .execute(baseCallback);
    }
    // 推荐好友
    public static void getLoadRecommendList(Activity activity,BaseCallback baseCallback){
        // Sends no parameters; only the tag and the callback are set.
        OkHttpUtils.post(APIURL.LOAD_RECOMMEND)
                .tag(activity)
                .execute(baseCallback);
    }

}
