/*
 * Describes one row of the friends list screen using public fields; userType tells row kinds apart
 * through the four UserType constants.
 */
package com.telvovel.android.entity;

/**
 * 好友界面,展示的item
 */
public class IMListMessage extends Base{
    public int avaterResId;   //聊天的个人头像
    public UserType userType;  //系统消息 和 普通好友聊天消息的区分
    public String userName;    //用户名
    public String userNick;    //用户昵称
    public static enum UserType{
        CUSTOMER_SERVICE,STSYEM_MESSAGE,NOTIFICATION,CHATTING
    }
    public String msgContent;
    public String time;
    public int unreadCount;  //未读消息
}
