/*
 * A page of chat messages, read-only after parsing. Each DataBean is one message carrying its
 * text, image and link fields as strings.
 */
package com.telvovel.android.entity;

import java.util.List;

/**
 * One page of a chat room's messages (CHATTING_ROOM_MESSAGE), newest first.
 */
public class ChattingMessageData extends Base {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        /** 1 for a message of the other user, 0 for one of mine. */
        private int AnswerType;
        private String Content;
        /**
         * A plain string that is null when the key is absent.
         */
        private String Image;
        /** Link put on the last four characters of the content, if any. */
        private String Method;
        /**
         * Datetime stays as server text; nothing here sorts by it, so the order is the order in
         * Data.
         */
        private String Datetime;

        public int getAnswerType() {
            return AnswerType;
        }

        public String getContent() {
            return Content;
        }

        public String getImage() {
            return Image;
        }

        public String getMethod() {
            return Method;
        }

        public String getDatetime() {
            return Datetime;
        }
    }
}
