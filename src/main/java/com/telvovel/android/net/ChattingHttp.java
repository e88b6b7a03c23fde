/*
 * Static request helpers for chat: posting a message, fetching a page of messages, and uploading
 * an image file. Each request is tagged with the calling Activity and answered through the given
 * callback.
 */
package com.telvovel.android.net;

import android.app.Activity;

import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.DialogCallback;

import java.io.File;

public class ChattingHttp {

    public static  void  sendMessage(Activity activity,String content,String image,BaseCallback callback){
        OkHttpUtils.post(APIURL.IM_SEND_MESSAGE)
                .tag(activity)
                .params("Content",content)
                .params("Image",image)
                .execute(callback);
    }

    public static  void  getMessage(Activity activity,int index,int size,boolean isRead,BaseCallback callback){
        // Numbers and the flag are turned into strings before sending. For example, index 2, size
        // 20 and isRead true become "2", "20" and "true".
        OkHttpUtils.post(APIURL.CHATTING_LIST)
                .tag(activity)
                .params("Index",index+"")
                .params("Size",size+"")
                .params("IsRead",isRead+"")
                .execute(callback);
    }

    /**
     * Passes the File itself as the file parameter, so the library sends it as a multipart upload.
     * sendMessage, by contrast, carries Image only as a string.
     */
    public static void uploadImage(File file,Activity activity,DialogCallback callback){
        OkHttpUtils.post(APIURL.IM_UPLOAD_IMAGE)
                .tag(activity)
                .params("file",file)
                .execute(callback);
    }
}
