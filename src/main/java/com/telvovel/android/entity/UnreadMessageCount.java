/*
 * Response whose DataBean holds six separate unread counts, each a plain int set and returned as
 * given.
 */
package com.telvovel.android.entity;

public class UnreadMessageCount extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Count is stored, not computed: getCount does not add NoifyCount, SpaceReadCount,
         * ChatRoomReadCount, CustomerServiceCount or MessageCount, so it equals their sum only if
         * the sender set it that way.
         */
        private int Count;
        private int NoifyCount;
        private int SpaceReadCount;
        private int ChatRoomReadCount;
        private int CustomerServiceCount;
        private int MessageCount;

        public int getChatRoomReadCount() {
            return ChatRoomReadCount;
        }

        public void setChatRoomReadCount(int chatRoomReadCount) {
            ChatRoomReadCount = chatRoomReadCount;
        }

        public int getSpaceReadCount() {
            return SpaceReadCount;
        }

        public void setSpaceReadCount(int spaceReadCount) {
            SpaceReadCount = spaceReadCount;
        }

        public int getNoifyCount() {
            return NoifyCount;
        }

        public void setNoifyCount(int noifyCount) {
            NoifyCount = noifyCount;
        }

        public int getCount() {
            return Count;
        }

        /**
         * This setter and setMessageCount need the this qualifier because their parameters share
         * the field names.
         */
        public void setCount(int Count) {
            this.Count = Count;
        }

        public int getMessageCount() {
            return MessageCount;
        }

        public void setMessageCount(int MessageCount) {
            this.MessageCount = MessageCount;
        }

        public int getCustomerServiceCount() {
            return CustomerServiceCount;
        }

        public void setCustomerServiceCount(int customerServiceCount) {
            CustomerServiceCount = customerServiceCount;
        }
    }
}
