/*
 * Extends Base with a Data object describing another user's profile. It holds an id, a name, an
 * icon, a Concern flag, a creation time, a run message, a collective message and two guide counts.
 * Every value is stored as received, and no accessor changes or checks it.
 */
package com.telvovel.android.entity.v3000;

import com.telvovel.android.entity.Base;

public class FollowUserInfo extends Base {


    /**
     * Data : {"UserId":1,"UserName":"0001","UserIcon":"","Concern":false,"Created":"2017-12-27T08:37:56","RunMessage":"","CollectiveMessage":null}
     */

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * UserId : 1
         * UserName : 0001
         * UserIcon :
         * Concern : false
         * Created : 2017-12-27T08:37:56
         * RunMessage :
         * CollectiveMessage : null
         */

        private int UserId;
        private String UserName;
        /**
         * UserIcon is empty in the sample, so callers may receive an empty string rather than
         * null.
         */
        private String UserIcon;
        /**
         * GuidePerson and GuideDay are not in the sample payload, so they read as 0 when their
         * keys are missing.
         */
        private int GuidePerson;
        private int GuideDay;
        private boolean Concern;
        /**
         * Kept as the unparsed local date-time string from the payload, with no zone.
         */
        private String Created;
        /**
         * RunMessage is returned unchanged, with no placeholder for an empty value, unlike the
         * Enterprise and Hobby getters in the V4000 profile class.
         */
        private String RunMessage;
        /**
         * A primitive int cannot hold null. A missing value reads as 0 and cannot be told apart
         * from a real 0.
         */
        private int CollectiveMessage;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getGuidePerson() {
            return GuidePerson;
        }

        public void setGuidePerson(int guidePerson) {
            GuidePerson = guidePerson;
        }

        public int getGuideDay() {
            return GuideDay;
        }

        public void setGuideDay(int guideDay) {
            GuideDay = guideDay;
        }

        public String getRunMessage() {
            return RunMessage;
        }

        public void setRunMessage(String runMessage) {
            RunMessage = runMessage;
        }

        public int getCollectiveMessage() {
            return CollectiveMessage;
        }

        public void setCollectiveMessage(int collectiveMessage) {
            CollectiveMessage = collectiveMessage;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserIcon() {
            return UserIcon;
        }

        public void setUserIcon(String UserIcon) {
            this.UserIcon = UserIcon;
        }

        public boolean isConcern() {
            return Concern;
        }

        public void setConcern(boolean Concern) {
            this.Concern = Concern;
        }

        public String getCreated() {
            return Created;
        }

        public void setCreated(String Created) {
            this.Created = Created;
        }

    }
}
