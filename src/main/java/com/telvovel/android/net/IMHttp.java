/*
 * Sends the app's messaging requests through OkHttpUtils: plain messages with an image string,
 * paged message lists, image uploads, chat-room listing and lookup, room messages, and sharing a
 * collective. Each method is a self-contained POST whose response goes to the caller's callback.
 * Numbers are turned into text by concatenating with "", and File values are passed to params
 * directly.
 */
package com.telvovel.android.net;

import android.app.Activity;
import android.content.Context;

import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.DialogCallback;

import java.io.File;

/**
 * Has only static methods and no fields, so calls are independent of each other.
 */
public class IMHttp {

    //发送消息
    public static void sendMessage(Activity activity,String content,String pic,BaseCallback baseCallback){
        // Here the image is a string field, unlike sendChattingMessage, which attaches a File.
        OkHttpUtils.post(APIURL.IM_SEND_MESSAGE)
                .tag(activity)
                .params("Content",content)
                .params("Image",pic)
                .execute(baseCallback);
    }

    /**
     * 获取消息
     * @param index
     * @param size
     * @param isRead 是否已读（true：已读，false未读）
     * @param baseCallback
     */
    public static void getMessage(Activity activity,int index,int size,boolean isRead,BaseCallback baseCallback){
        // The boolean becomes the text "true" or "false" through concatenation.
        OkHttpUtils.post(APIURL.IM_LIST_MESSAGE)
                .tag(activity)
                .params("Index",""+index)
                .params("Size",""+size)
                .params("IsRead",""+isRead)
                .execute(baseCallback);
    }

    /**
     * 上传图片
     * @param activity
     * @param file
     * @param dialogCallback
     */
    public static void uploadImage(File file,Activity activity,DialogCallback dialogCallback){
        // The File object itself is passed as the "file" parameter, so it is sent as a file field
        // and not as text.
        OkHttpUtils.post(APIURL.IM_UPLOAD_IMAGE)
                .tag(activity)
                .params("file",file)
                .execute(dialogCallback);
    }


    /**
     *获取聊天室列表
     * @param activity
     * @param index
     * @param dialogCallback
     */
    public static void getChattingRoomList(Activity activity,int index,BaseCallback dialogCallback){
        // Size is fixed at "10"; only the page index varies.
        OkHttpUtils.post(APIURL.CHATTING_LIST)
                .tag(activity)
                .params("Index",""+index)
                .params("Size","10")
                .execute(dialogCallback);
    }

    /**
     *获取聊天室ID
     * @param activity
     * @param toUserId
     * @param dialogCallback
     */
    public static void getChattingRoomId(Context activity,long toUserId,BaseCallback dialogCallback){
        // Takes a Context, not an Activity, so it can be called from outside a screen; that
        // Context is used as the tag.
        OkHttpUtils.post(APIURL.CHATTING_ROOM_ID)
                .tag(activity)
                .params("ToUserId",""+toUserId)
                .execute(dialogCallback);
    }

    /**
     *获取聊天室消息
     * @param activity
     * @param roomId
     * @param dialogCallback
     */
    public static void getChattingRoomMessage(Context activity,int index,long roomId,BaseCallback dialogCallback){
        // Room id and index become text; Size is fixed at "10".
        OkHttpUtils.post(APIURL.CHATTING_ROOM_MESSAGE)
                .tag(activity)
                .params("RoomId",""+roomId)
                .params("Index",""+index)
                .params("Size","10")
                .execute(dialogCallback);
    }

    /**
     *发送消息
     * @param activity
     * @param roomId
     * @param content
     * @param image
     * @param dialogCallback
     */
    public static void sendChattingMessage(Activity activity,long roomId,String content, File image,BaseCallback dialogCallback){
        // ""+content turns a null content into the text "null"; the image goes up as a file field
        // named "file".
        OkHttpUtils.post(APIURL.CHATTING_SEND_MESSAGE)
                .tag(activity)
                .params("RoomId",""+roomId)
                .params("Content",""+content)
                .params("file",image)
                .execute(dialogCallback);
    }

    public static void shareCollective(Activity activity, String collectiveId, BaseCallback baseCallback){
        // collectiveId is already a String, so the concatenation only turns null into "null"; the
        // key is lower-case "collectiveId".
        OkHttpUtils.post(APIURL.CHATTING_SHARE_COLLECTIVE)
                .tag(activity)
                .params("collectiveId",""+collectiveId)
                .execute(baseCallback);
    }


}
