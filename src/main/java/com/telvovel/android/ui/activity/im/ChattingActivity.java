/*
 * Runs a one-to-one chat, either in a room passed in the intent or, when there is no room, with
 * customer service, on the same screen. roomInfo decides every request: room messages and sends
 * use the room calls, and customer-service ones use the message and upload calls, each filling its
 * own list. Pages come newest first. showPage flips each page to oldest first, puts it above what
 * is already shown and rebuilds the adapter. A successful send reloads page 1, and pictures come
 * from TakePhoto, which needs this activity's create and activity-result calls forwarded to it.
 */
package com.telvovel.android.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.telvovel.android.R;
import com.telvovel.android.adapter.im.ChattingMessageAdapter;
import com.telvovel.android.adapter.im.CustomerMessageAdapter;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.ChattingMessageData;
import com.telvovel.android.entity.ChattingRoomInfo;
import com.telvovel.android.entity.CustomerMessageData;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.IMHttp;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.BgImageUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.TitleBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A private chat with another runner, or, when started without a room, the chat with customer
 * service. Text or a picture can be sent; pulling down loads older messages.
 */
public class ChattingActivity extends SimpleBaseActivity implements TakePhoto.TakeResultListener {

    private static final String KEY_ROOM_INFO = "KEY_ROOM_INFO";

    /** Null for the customer-service chat. */
    private ChattingRoomInfo.DataBean roomInfo;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private EditText etContent;
    private TakePhoto takePhoto;
    /**
     * Last page shown; pulling down asks for the page after it.
     */
    private int pageIndex = 1;
    /**
     * Only one of these two lists is used on a given screen, chosen by whether roomInfo is null.
     */
    private List<ChattingMessageData.DataBean> roomMessages = new ArrayList<>();
    private List<CustomerMessageData> customerMessages = new ArrayList<>();

    public static void start(Context context, ChattingRoomInfo.DataBean roomInfo) {
        Intent intent = new Intent(context, ChattingActivity.class);
        intent.putExtra(KEY_ROOM_INFO, roomInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_chatting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // takePhoto is assigned only in initView, so initView must have run during super.onCreate
        // or this line throws.
        takePhoto.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        roomInfo = (ChattingRoomInfo.DataBean) getIntent().getSerializableExtra(KEY_ROOM_INFO);
        takePhoto = new TakePhotoImpl(this, this);
        TitleBarView titlebar = (TitleBarView) findViewById(R.id.titlebar);
        titlebar.initTitleWithLeftTxtDrawable(roomInfo == null ? "在线客服" : roomInfo.getUserName(), "返回", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(this::finish);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        // Pulling down fetches older history; with pageIndex 2 it asks for page 3.
        swipeRefresh.setOnRefreshListener(() -> loadMessages(pageIndex + 1));
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.btn_send).setOnClickListener(v -> sendText());
        findViewById(R.id.btn_image).setOnClickListener(v ->
                BgImageUtils.showImagePickDialog(this, takePhoto, "chat_" + System.currentTimeMillis(), 1));
        loadMessages(1);
    }

    /**
     * Pages come newest first. Page 1 replaces the shown messages and scrolls to the newest; an
     * older page goes on top.
     */
    private void loadMessages(final int index) {
        if (roomInfo == null) {
            IMHttp.getMessage(this, index, 10, true, new BaseCallback<CustomerMessages>() {
                @Override
                public void onLogicSuccess(CustomerMessages response) {
                    super.onLogicSuccess(response);
                    showPage(index, customerMessages, response.Data);
                }

                @Override
                public void onAfter(boolean isFromCache, CustomerMessages t, Call call, Response response, Exception e) {
                    super.onAfter(isFromCache, t, call, response, e);
                    swipeRefresh.setRefreshing(false);
                }
            });
        } else {
            IMHttp.getChattingRoomMessage(this, index, roomInfo.getRoomId(), new BaseCallback<ChattingMessageData>() {
                @Override
                public void onLogicSuccess(ChattingMessageData response) {
                    super.onLogicSuccess(response);
                    showPage(index, roomMessages, response.getData());
                }

                @Override
                public void onAfter(boolean isFromCache, ChattingMessageData t, Call call, Response response, Exception e) {
                    super.onAfter(isFromCache, t, call, response, e);
                    swipeRefresh.setRefreshing(false);
                }
            });
        }
    }

    private <T> void showPage(int index, List<T> shown, List<T> page) {
        // An empty older page means the history is exhausted; pageIndex is kept, so the next pull
        // asks for the same page again, while an empty page 1 still goes on to clear the list.
        if (index > 1 && (page == null || page.isEmpty())) {
            ToastUtil.getInstance().show("没有更早的消息了");
            return;
        }
        pageIndex = index;
        if (index == 1) shown.clear();
        if (page != null) {
            // The reply list is reversed in place to oldest first, so inserting it at position 0
            // keeps the whole shown list in time order from top to bottom.
            Collections.reverse(page);
            shown.addAll(0, page);
        }
        // A new adapter each time, because the adapters remember their time headers by position.
        recyclerView.setAdapter(roomInfo == null ? new CustomerMessageAdapter(this, customerMessages)
                : new ChattingMessageAdapter(this, roomInfo, roomMessages));
        // With 10 messages shown and an older page of 10 added on top, this scrolls to position 9,
        // the newest of the older page, just above where the view was; after page 1 it scrolls to
        // the last, newest message.
        recyclerView.scrollToPosition(index == 1 ? shown.size() - 1 : page.size() - 1);
    }

    private void sendText() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.getInstance().show("不能发送空消息");
            return;
        }
        if (roomInfo == null) {
            // Customer service takes the text with an empty picture URL, and a room takes the text
            // with no file.
            IMHttp.sendMessage(this, content, "", new SentCallback());
        } else {
            IMHttp.sendChattingMessage(this, roomInfo.getRoomId(), content, null, new SentCallback());
        }
    }

    /**
     * A private chat sends the picture with the message; customer service takes an uploaded
     * picture's URL.
     */
    private void sendImage(File file) {
        if (roomInfo != null) {
            // A room message carries the picture file itself, with empty text.
            IMHttp.sendChattingMessage(this, roomInfo.getRoomId(), "", file, new SentCallback());
            return;
        }
        IMHttp.uploadImage(file, this, new DialogCallback<UploadedImage>(this) {
            @Override
            public void onLogicSuccess(UploadedImage response) {
                super.onLogicSuccess(response);
                // The customer-service message is sent with empty text and the uploaded picture's
                // URL, only after the upload succeeds.
                IMHttp.sendMessage(ChattingActivity.this, "", response.Data, new SentCallback());
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        sendImage(new File(result.getImage().getOriginalPath()));
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtil.getInstance().show("图片选择失败");
    }

    @Override
    public void takeCancel() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded so that TakePhoto can report the picked image through takeSuccess or takeFail.
        takePhoto.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    /**
     * After a message is sent: empty the input and show the newest messages.
     */
    private class SentCallback extends BaseCallback<Base> {
        /**
         * The input is cleared only after the send succeeds, so failed text stays there to retry.
         * Reloading page 1 resets paging and shows the newest messages.
         */
        @Override
        public void onLogicSuccess(Base response) {
            super.onLogicSuccess(response);
            etContent.setText("");
            loadMessages(1);
        }
    }

    /** Customer-service messages (IM_LIST_MESSAGE), newest first. */
    static class CustomerMessages extends Base {
        List<CustomerMessageData> Data;
    }

    /** An uploaded picture (IM_UPLOAD_IMAGE): Data is its URL. */
    static class UploadedImage extends Base {
        String Data;
    }
}
