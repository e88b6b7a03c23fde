/*
 * Posts parse into DataBean, which also answers what a list row needs: which layout to use
 * (getType), whether likes or comments exist, and which like belongs to a given user. LikeUsers
 * and Messages start as empty lists, but an explicit JSON null replaces them. Image has no
 * initializer, so the helper methods null-check all three.
 */
package com.telvovel.android.entity.follow;

import com.telvovel.android.entity.Base;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of circle posts (CIRCLE_LIST); CIRCLE_DETAIL returns a single DataBean.
 */
public class CircleListItem extends Base {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One post with its pictures, likes and comments.
     */
    public static class DataBean {
        private int Id;
        private int UserId;
        private String UserName;
        private String UserIcon;
        private String Content;
        private String Created;
        /** Link opened with ACTION_VIEW; a link post has one. */
        private String Method;
        private int MethodType;
        /** True when the signed-in user may delete the post (their own). */
        private boolean IsDelete;
        /**
         * Null when the key is absent; getType treats null and empty alike.
         */
        private List<ImageBean> Image;
        /**
         * These start empty, so an absent key still gives a list. Gson writes an explicit null
         * over the initializer, so the null tests in hasFavort and hasComment still matter.
         */
        private List<LikeUsersBean> LikeUsers = new ArrayList<>();
        private List<MessagesBean> Messages = new ArrayList<>();

        public int getId() {
            return Id;
        }

        public int getUserId() {
            return UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public String getUserIcon() {
            return UserIcon;
        }

        public String getContent() {
            return Content;
        }

        public String getCreated() {
            return Created;
        }

        public String getMethod() {
            return Method;
        }

        public int getMethodType() {
            return MethodType;
        }

        public boolean isDelete() {
            return IsDelete;
        }

        public List<ImageBean> getImage() {
            return Image;
        }

        public List<LikeUsersBean> getLikeUsers() {
            return LikeUsers;
        }

        public List<MessagesBean> getMessages() {
            return Messages;
        }

        /**
         * Row type: 2 a post with pictures, 1 a link post, 0 plain text.
         */
        public int getType() {
            // Pictures take precedence: a post with both images and a link is type 2. Example: one
            // image gives 2 whatever Method holds; Image null with a non-empty Method gives 1;
            // Image null with Method null gives 0.
            if (Image != null && Image.size() > 0) return 2;
            return Method == null || Method.isEmpty() ? 0 : 1;
        }

        /**
         * False for both a null list and an empty list.
         */
        public boolean hasFavort() {
            return LikeUsers != null && LikeUsers.size() > 0;
        }

        public boolean hasComment() {
            return Messages != null && Messages.size() > 0;
        }

        /**
         * The id of the given user's like on this post, or 0 when they have not liked it.
         */
        public int getCurUserFavortId(int userId) {
            // A linear scan that stops at the first match, so if one user has duplicate likes the
            // earliest in the list wins. Example: for likes (Id 7, UserId 3) and (Id 9, UserId 5),
            // userId 5 returns 9 and userId 4 returns 0.
            if (LikeUsers != null) {
                for (LikeUsersBean like : LikeUsers) {
                    // Reads UserId straight from the field, because LikeUsersBean has no getter
                    // for it.
                    if (like.UserId == userId) return like.Id;
                }
            }
            // Also reached when LikeUsers is null.
            return 0;
        }

        /**
         * Two image URLs as sent; this class does not choose between them.
         */
        public static class ImageBean {
            private String Url;
            private String UrlMix;

            public String getUrl() {
                return Url;
            }

            public String getUrlMix() {
                return UrlMix;
            }
        }

        /**
         * UserId has a setter but no getter. getCurUserFavortId reads the field directly, which
         * compiles because nested classes share private access within the top-level class.
         */
        public static class LikeUsersBean {
            private int Id;
            private int UserId;
            private String Name;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * A comment; ToUserName is set when it replies to another commenter.
         */
        public static class MessagesBean {
            /**
             * Unlike the server-only beans, every field here has a setter, so client code can
             * build a comment as well as parse one.
             */
            private int Id;
            private int UserId;
            private String UserName;
            private String ToUserName;
            private String Content;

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

            public String getToUserName() {
                return ToUserName;
            }

            public void setToUserName(String ToUserName) {
                this.ToUserName = ToUserName;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }
        }
    }
}
