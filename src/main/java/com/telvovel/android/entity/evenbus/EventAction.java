/*
 * Generic event-bus message: an integer eventCode chosen from the ACTION_* constants plus an
 * optional payload of type T, built through either constructor. The class carries no type tag
 * beyond eventCode, so a receiver comparing eventCode with these constants can only tell apart
 * codes that differ. Some codes are shared: 1004 is both ACTION_LOADED_HEADER and
 * ACTION_ADD_ADDRESS, 1005 both ACTION_HOME_REFRESH and ACTION_DELETE_ADDRESS, and 303 both
 * ACTION_GROUP_SHARE_IMAGE_LOADED and ACTION_YEAR_PAY_SUCCES. A comparison against one constant of
 * each pair also matches the other.
 */
package com.telvovel.android.entity.evenbus;

public class EventAction<T> {
	
	/** 注册成功后*/
	public static final int ACTION_REGISTER_SUCCESS_FINISH=1;
	/** 注册成功后*/
	public static final int ACTION_REGISTER_TOKEN=121;
	/**第三方登录*/
	public static final int ACTION_USER_THIRD_LOGIN=201;
	/**第三方注册*/
	public static final int ACTION_USER_THIRD_REGISTER=200;
	/**退出登录*/
	public static final int ACTION_USER_LOG_OUT=2;
	/**点击分享*/
	public static final int ACTION_WEB_SHARE=123;
	/**修改昵称*/
	public static final int ACTION_USER_NICK_NAME=3;
	/**修改头像*/
	public static final int ACTION_USER_PORTRAIT=4;
	/**支付成功*/
	public static final int ACTION_PAY_SUCCES=6;



	/**绑定支付宝账号成功*/
	public static final int ACTION_ACCONUT_BIND=1016;


	/**计划执行成功*/
	public static final int ACTION_RUN_FINSH=7;
	/**计划刷新*/
	public static final int ACTION_PLAN_REFRESH=8;
	/**更新数量*/
	public static final int ACTION_UPDATE_COUNT=99;

	/**GPS跑周信息*/
	public static final int ACTION_GPS_UPDATA=104;
	/**跑动*/
	public static final int ACTION_RUN_START =100;
	/**暂停*/
	public static final int ACTION_RUN_PAUSE =101;
	/**有更新ui*/
	public static final int ACTION_RUN_UPDATEUI =102;
	/**结束*/
	public static final int ACTION_RUN_FINISH =103;

	/**推荐好友, 地址列表，图片显示加载完成*/
	public static final int ACTION_LOADED_HEADER =1004;
	/**从主页刷新里程*/
	public static final int ACTION_HOME_REFRESH=1005;
	/**增加地址*/
	public static final int ACTION_ADD_ADDRESS=1004;
	/**删除地址*/
	public static final int ACTION_DELETE_ADDRESS=1005;
	/**地址列表中选择余选中需要重新刷新主页*/
	public static final int ACTION_NO_ADDRESS=1006;
	/**修改挑战背景完成，所以要刷新个人主页*/
	public static final int ACTION_USER_BACKGROUND=9;
	/**支付成功*/
	public static final int ACTION_SHOP_PAY_SUCCESS =1007;
	/**改变用户钱包余额*/
	public static final int ACTION_USER_MONEY_CHANGE =5;


	/**改变日期*/
	public static final int ACTION_DATE_CHANGED =1000;
	/**群聊创建成功*/
	public static final int ACTION_GROUP_CREATE=301;
	/**群聊主題支付成功*/
	public static final int ACTION_GROUP_PAY_SUCCES=302;
	/**群聊分享图片加载完成*/
	public static final int ACTION_GROUP_SHARE_IMAGE_LOADED=303;
	/**年票支付成功*/
	public static final int ACTION_YEAR_PAY_SUCCES=303;
	/**结束WebView主页面*/
	public static final int ACTION_FINISH_WEBVIEW=1008;

	/**评论完成*/
	public static final int ACTION_CHALLEMGE_COMMENT=1013;
	/**修改挑战悬赏*/
	public static final int ACTION_CHALLEMGE_REWARD=1014;
	/** 我的挑战（关注消息）数量*/
	public static final int ACTION_FOLLOWS_MESSAGE_COUNT=1015;
	/** 我的挑战（关注消息）数量,但是不刷新页面*/
	public static final int ACTION_FOLLOWS_MESSAGE_NO_REFRESH=1020;
	/**显示跑步页面的未读消息数量*/
	public static final int ACTION_UNREAD_MESSAGE=1001;
	/**没有勾选过*/
	public static final int ACTION_NO_CHECKED=1003;
	/**已经勾选过*/
	public static final int ACTION_HAVE_CHECKED=1002;

	/**聊天图片下载成功*/
	public static final int ACTION_CHATTING_LOAD_BIGIMAGE=10;
	/**聊天图片下载失败*/
	public static final int ACTION_CHATTING_LOAD_FAILED=11;

	/** 主tab计划信息*/
	public static final  int ACTION_MAIN_TAB_PLAN =1019;

	/** 主tab发现信息*/
	public static final  int ACTION_MAIN_TAB_FIND =1018;

	/**更新计步中的里程*/
	public static final int ACTION_UPDATE_STEPS_COUNT=1017;

	/** 没有gps地里程,更新里程的信息 */
	public static final int ACTION_RUN_NO_MILEAGE_SAVE =1021;


	/** gps更新跑动数据 */
	public static final int ACTION_RUN_GPS_CHANGE=1022;
	/** 计歩模式跑动数据 */
	public static final int ACTION_RUN_STEP_UPDATEUI=1023;
	/** 停止计歩模式跑动数据 */
	public static final int ACTION__STOP_STEP_UPDATEUI=1029;

	/** 空中联网成功后重新刷新跑团数据 */
	public static final int ACTION__UPDATE_COACHANDSTUDENT=1030;
	/** 计步中没有gps地里程信息然后存数据，不用刷新UI */
	public static final int ACTION_NO_GPS_SAVE_STEP_UPDATEUI =1025;
	/** 停向计步模式的数据 */
	public static final int ACTION_STOP_STEP_UPDATEUI=1024;
	/** 显示计步的数据 */
	public static final int ACTION_SHOW_STEP_DATA=1026;
	/**
	 * System-message event code 1027, which no other constant here reuses.
	 */
	public static final int ACTION_SYSTEM_MESSAGE=1027;

	/** 计步模式跑动数据 */
	public static final int ACTION_STEP_UPDATEUI=1028;

	/**网络打开*/
	public static final  int ACTION_NETWORK_OPEN =1031;
	/**网络断开*/
	public static final  int ACTION_NETWORK_CLOSE =1032;

	/**
	 * Public and mutable. The constructor stores any int without checking it against the
	 * constants, so an unknown code simply equals none of the ACTION_* values.
	 */
	public int eventCode;
	/**
	 * Payload of type T, null when the one-argument constructor was used. Nothing ties a given
	 * eventCode to a payload type, so sender and receiver must agree on it.
	 */
	public T data;

	/**
	 * Delegates with a null payload, so new EventAction<>(ACTION_USER_LOG_OUT) gives eventCode 2
	 * and data null.
	 */
	public EventAction(int eventCode) {
		this(eventCode,null);
	}
	
	/**
	 * Stores both arguments as given. data is the same reference the caller passed, so later
	 * changes to that object are seen by every holder of this event.
	 */
	public EventAction(int eventCode,T data) {
		super();
		this.eventCode=eventCode;
		this.data=data;
	}
	

}
