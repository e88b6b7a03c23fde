/*
 * Wraps one top-ranked entry in the Base envelope. The DataBean stores a user's id, name, icon,
 * background image and step count, and embeds the current user's own ranking row as a
 * StepRankingEntity.DataBean. That embedding couples this file to StepRankingEntity, so changing
 * that nested class changes the shape read here.
 */
package com.telvovel.android.entity.v3000;

import com.telvovel.android.entity.Base;

public class StepRankNumberOne extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private int Id;
        private int UserId;
        private String UserName;
        private String UserIcon;
        private String BackgroundImage;
        private int Step;
        /**
         * Null unless set; when present, it carries Ranking, Like, IsLike and Comment from
         * StepRankingEntity.DataBean, none of which this bean has as fields of its own.
         */
        private StepRankingEntity.DataBean CurrentUser;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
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

        public String getBackgroundImage() {
            return BackgroundImage;
        }

        public void setBackgroundImage(String BackgroundImage) {
            this.BackgroundImage = BackgroundImage;
        }

        public int getStep() {
            return Step;
        }

        public void setStep(int Step) {
            this.Step = Step;
        }

        public StepRankingEntity.DataBean getCurrentUser() {
            return CurrentUser;
        }

        public void setCurrentUser(StepRankingEntity.DataBean CurrentUser) {
            this.CurrentUser = CurrentUser;
        }
    }
}
