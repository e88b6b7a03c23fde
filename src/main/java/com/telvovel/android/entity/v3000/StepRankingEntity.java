/*
 * Wraps a list of ranking rows in the Base envelope; each DataBean has a Ranking position, user
 * identity, a step count, a like count with the IsLike flag and a comment count. The same DataBean
 * type is embedded as CurrentUser in StepRankNumberOne, so adding or removing fields here changes
 * both entities.
 */
package com.telvovel.android.entity.v3000;

import com.telvovel.android.entity.Base;

import java.util.List;

public class StepRankingEntity extends Base {

    /**
     * Null until set; the list is stored and returned as is, with no sorting by Ranking or Step,
     * so its order is whatever the supplier gave.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private int Ranking;
        private int Id;
        private int UserId;
        private String UserName;
        private String UserIcon;
        private int Step;
        private int Like;
        /**
         * IsLike is stored separately from Like; setting one does not change the other, so a
         * caller updating a like must set both.
         */
        private boolean IsLike;
        private int Comment;//评论数量
        
        public int getRanking() {
            return Ranking;
        }

        public void setRanking(int Ranking) {
            this.Ranking = Ranking;
        }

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

        public int getStep() {
            return Step;
        }

        public void setStep(int Step) {
            this.Step = Step;
        }

        public int getLike() {
            return Like;
        }

        public void setLike(int Like) {
            this.Like = Like;
        }

        public boolean isIsLike() {
            return IsLike;
        }

        public void setIsLike(boolean IsLike) {
            this.IsLike = IsLike;
        }

        public int getComment() {
            return Comment;
        }

        public void setComment(int Comment) {
            this.Comment = Comment;
        }
    }
}
