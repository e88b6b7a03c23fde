/*
 * Keeps the user's profile in one shared-preference file, FILE_NAME, through static
 * SharedPreferenceUtils helpers that take the file name on each call. put(Context, DataBean)
 * writes the whole profile plus a start time, the typed accessors read or write one key each, and
 * the interface methods reach any key. The writer and the readers spell each key the same way, so
 * renaming one side breaks the other. One instance is shared through instance().
 */
package com.telvovel.android.util.sharedpreference;

import android.content.Context;
import android.text.TextUtils;

import com.telvovel.android.entity.v3000.UserInfo.DataBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class UserInfo implements SharedPreferencesImpl {
	public static final String FILE_NAME = "UserInfoSharedPreUtils";

	/**
	 * The field is volatile so that a thread which sees it non-null also sees a fully constructed
	 * object, which the double-checked locking in instance() depends on.
	 */
	private static volatile UserInfo mInstance;

	/**
	 * The first check skips the lock once the instance exists. The second check, inside the lock,
	 * stops two threads that both saw null from each building an instance.
	 */
	public static UserInfo instance(){
		if(mInstance == null){
			synchronized(SettingSharedPreUtils.class){
				if(mInstance == null){
					mInstance = new UserInfo();
				}
			}
		}
		return mInstance;
	}


	private UserInfo(){};

	/**
	 * The value types written here decide which casts the getters can use. Numbers appended to ""
	 * are stored as Strings, while the other values keep whatever type the DataBean getter
	 * returns.
	 */
	public void put(Context  mContext,DataBean user)
	{
		SharedPreferenceUtils.put(mContext,FILE_NAME,"Name",user.getName());;
		SharedPreferenceUtils.put(mContext,FILE_NAME,"userId",user.getUserId());
		SharedPreferenceUtils.put(mContext,FILE_NAME,"Mobile",user.getMobile());
		SharedPreferenceUtils.put(mContext,FILE_NAME,"QQ",user.getQQ());
		SharedPreferenceUtils.put(mContext,FILE_NAME,"Icon",user.getIcon());
		SharedPreferenceUtils.put(mContext,FILE_NAME,"WeiBo",user.getWeiBo());
		SharedPreferenceUtils.put(mContext,FILE_NAME,"WeiXin",user.getWeiXin());
		// Appending "" turns the number into its decimal text, so a value of 12.5 is stored as
		// "12.5", and getMoney reads it back with a String cast.
		SharedPreferenceUtils.put(mContext,FILE_NAME,"Money",user.getMoney()+"");
		SharedPreferenceUtils.put(mContext,FILE_NAME,"FreezeMoney",user.getFreezeMoney()+"");
		SharedPreferenceUtils.put(mContext,FILE_NAME,"PunishMoney",user.getPunishMoney()+"");
		SharedPreferenceUtils.put(mContext,FILE_NAME,"RunNum",user.getRunNum()+"");
		SharedPreferenceUtils.put(mContext,FILE_NAME,"SendPlanNum",user.getSendPlanNum()+"");
		SharedPreferenceUtils.put(mContext,FILE_NAME,"ReceivePlanNum",user.getReceivePlanNum()+"");
		SharedPreferenceUtils.put(mContext,FILE_NAME,"Mileage",user.getMileage()+"");
		SharedPreferenceUtils.put(mContext,FILE_NAME,"GetMoney",user.getGetMoney()+"");
		// From here on, values are stored without conversion, so getBreakMoney's String cast holds
		// only if DataBean returns a String for this field.
		SharedPreferenceUtils.put(mContext,FILE_NAME,"BreakMoney",user.getBreakMoney());
		SharedPreferenceUtils.put(mContext,FILE_NAME,"DepositMoney",user.getDepositMoney());
		SharedPreferenceUtils.put(mContext,FILE_NAME,"UseTime",user.getUseTime());
		SharedPreferenceUtils.put(mContext,FILE_NAME,"MapCount",user.getMapCount());
		SharedPreferenceUtils.put(mContext,FILE_NAME,"RunDayCount",user.getRunDayCount());
		SharedPreferenceUtils.put(mContext,FILE_NAME,"BackgroundImage",user.getBackgroundImage());
		SharedPreferenceUtils.put(mContext,FILE_NAME,"Enterprise",user.getEnterprise());
		SharedPreferenceUtils.put(mContext,FILE_NAME,"Hobby",user.getHobby());
		SharedPreferenceUtils.put(mContext,FILE_NAME,"Description",user.getDescription());
		SharedPreferenceUtils.put(mContext,FILE_NAME,"IsStudent",user.isStudent());
		SharedPreferenceUtils.put(mContext,FILE_NAME,"IsCoach",user.isCoach());
		SharedPreferenceUtils.put(mContext,FILE_NAME,"CoachUserId",user.getCoachUserId()+"");
		// current time, truncated to whole seconds by the format round trip
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String startTimeStr = df.format(System.currentTimeMillis());
		// Format and parse use the same pattern and the default time zone, so the zone cancels
		// out: a reading ending in 456 ms is stored as the same instant ending in 000. If parsing
		// fails, the exception is swallowed and startTime keeps any earlier value.
		try {
			Date date = df.parse(startTimeStr);
			SharedPreferenceUtils.put(mContext,FILE_NAME,"startTime",date.getTime()+"");
		}catch (ParseException e){

		}
	}

	/**
	 * 教练还是学员
	 * @return
	 */
	public boolean geIsCoach(Context mContext)
	{
		return (Boolean)SharedPreferenceUtils.get(mContext,FILE_NAME,"IsCoach",false);
	}

	public boolean getIsStudent(Context mContext)
	{
		return (Boolean)SharedPreferenceUtils.get(mContext,FILE_NAME,"IsStudent",false);
	}

	public int getCoachUserId(Context mContext)
	{
		// CoachUserId is stored as text, so the value is turned back into a string and parsed. The
		// default "0" gives 0, and non-numeric text throws NumberFormatException.
		return Integer.valueOf(SharedPreferenceUtils.get(mContext,FILE_NAME,"CoachUserId","0")+"");
	}

	public long getStartTime(Context mContext)
	{
		// Reads the millisecond time that put(DataBean) wrote as text. Before that call, the
		// default "0" gives 0.
		return Long.valueOf(SharedPreferenceUtils.get(mContext,FILE_NAME,"startTime","0")+"");
	}



	/**
	 * 获取企业
	 * @param mContext
	 * @return
	 */
	public String getEnterprise(Context mContext)
	{
		// An empty or missing value is replaced by a fixed placeholder for display, so this getter
		// never returns "". getHobby and getDescriptione do the same with their own placeholder
		// text.
		String enterprise = (String) SharedPreferenceUtils.get(mContext, FILE_NAME, "Enterprise", "");
		if(TextUtils.isEmpty(enterprise))
		{
			return "未填写";
		}
		return enterprise;
	}

	/**
	 * 获取爱好
	 * @param mContext
	 * @return
	 */
	public String getHobby(Context mContext)
	{
		String hobby = (String) SharedPreferenceUtils.get(mContext, FILE_NAME, "Hobby", "");
		if(TextUtils.isEmpty(hobby))
		{
			return "未填写";
		}
		return hobby;
	}

	public String getDescriptione(Context mContext)
	{
		String description = (String) SharedPreferenceUtils.get(mContext, FILE_NAME, "Description", "");
		if(TextUtils.isEmpty(description))
		{
			return "个性签名:这家伙很懒，什么都没留下";
		}
		return description;
	}

	public String getBackgroundImage(Context mContext)
	{
		return (String) SharedPreferenceUtils.get(mContext, FILE_NAME, "BackgroundImage", "");
	}

	public void putMapCount(Context mContext,Object t)
	{
		SharedPreferenceUtils.put(mContext, FILE_NAME, "MapCount", t);
	}

	public void putIconVersion(Context mContext,Object t)
	{
		SharedPreferenceUtils.put(mContext, FILE_NAME, "IconVersion", t);
	}

	/**
	 * Casts the stored value to Integer. The default passed is an Integer.
	 */
	public Integer getIconVersion(Context mContext)
	{
		return (Integer) SharedPreferenceUtils.get(mContext,FILE_NAME,"IconVersion",0);
	}

	public int getMapCount(Context mContext)
	{
		// The Integer cast must match what put(DataBean) or putMapCount stored, since both accept
		// any Object. The default 0 covers a missing key.
		return (Integer) SharedPreferenceUtils.get(mContext,FILE_NAME,"MapCount",0);
	}

	public int getRunDayCount(Context mContext)
	{
		return (Integer) SharedPreferenceUtils.get(mContext,FILE_NAME,"RunDayCount",0);
	}

	public void putMapData(Context mContext,Object t)
	{
		  SharedPreferenceUtils.put(mContext, FILE_NAME, "MapData", t);
	}

	public String getMapData(Context  mContext)
	{
		return (String) SharedPreferenceUtils.get(mContext,FILE_NAME,"MapData","");
	}

	public void putName(Context mContext,Object t)
	{
		SharedPreferenceUtils.put(mContext, FILE_NAME, "Name", t);
	}
	public int getUserId(Context  mContext)
	{
		// put(DataBean) stores userId unconverted, unlike CoachUserId, so it is cast straight to
		// Integer rather than parsed.
		return (Integer) SharedPreferenceUtils.get(mContext,FILE_NAME,"userId",0);
	}
	public String getIcon(Context  mContext)
	{
		return (String) SharedPreferenceUtils.get(mContext,FILE_NAME,"Icon","");
	}
	/**
	 * 昵称
	 */
	public String getName(Context  mContext)
	{
		return (String) SharedPreferenceUtils.get(mContext,FILE_NAME,"Name","");
	}

	/**
	 * 手机号
	 */
	public String getMobile(Context mContext)
	{
		return (String) SharedPreferenceUtils.get(mContext,FILE_NAME,"Mobile","");
	}

	/**
	 * QQ
	 * @param mContext
	 */
	public String getQQ(Context mContext)
	{
		return (String) SharedPreferenceUtils.get(mContext,FILE_NAME,"QQ","");
	}
	public void putQQ(Context mContext,Object t)
	{
		SharedPreferenceUtils.put(mContext, FILE_NAME, "QQ", t);
	}
	public String getWeiXin(Context mContext)
	{
		return (String) SharedPreferenceUtils.get(mContext,FILE_NAME,"WeiXin","");
	}
	public void putWeiXin(Context mContext,Object t)
	{
		SharedPreferenceUtils.put(mContext, FILE_NAME, "WeiXin", t);
	}
	public void putWeiBo(Context mContext,Object t)
	{
		 SharedPreferenceUtils.put(mContext, FILE_NAME, "WeiBo", t);
	}
	public String getWeiBo(Context mContext)
	{
		return (String) SharedPreferenceUtils.get(mContext,FILE_NAME,"WeiBo","");
	}

	public String getFreezeMoney(Context mContext)
	{
		return (String) SharedPreferenceUtils.get(mContext,FILE_NAME,"FreezeMoney","");
	}
	/**
	 * 可用金额
	 * @param mContext
	 * @return
	 */
	public String getMoney(Context mContext)
	{
		return (String) SharedPreferenceUtils.get(mContext,FILE_NAME,"Money","");
	}
	public String getPunishMoney(Context mContext)
	{
		return (String) SharedPreferenceUtils.get(mContext,FILE_NAME,"PunishMoney","");
	}
	public Object getRunNum(Context mContext)
	{
		// put(DataBean) writes RunNum, SendPlanNum and ReceivePlanNum as text, so the returned
		// Object is a String in that case, and "" when the key is absent.
		return  SharedPreferenceUtils.get(mContext,FILE_NAME,"RunNum","");
	}
	public Object getSendPlanNum(Context mContext)
	{
		return  SharedPreferenceUtils.get(mContext,FILE_NAME,"SendPlanNum","");
	}
	public Object getReceivePlanNum(Context mContext)
	{
		return  SharedPreferenceUtils.get(mContext,FILE_NAME,"ReceivePlanNum","");
	}
	public String getMileage(Context mContext)
	{
		return (String) SharedPreferenceUtils.get(mContext,FILE_NAME,"Mileage","");
	}
	public String getGetMoney(Context mContext)
	{
		return (String) SharedPreferenceUtils.get(mContext,FILE_NAME,"GetMoney","");
	}
	public String getBreakMoney(Context mContext)
	{
		return (String) SharedPreferenceUtils.get(mContext,FILE_NAME,"BreakMoney","");
	}
	public Object getDepositMoney(Context mContext)
	{
		return SharedPreferenceUtils.get(mContext,FILE_NAME,"DepositMoney","");
	}
	public Object getUseTime(Context mContext)
	{
		return SharedPreferenceUtils.get(mContext,FILE_NAME,"UseTime","");
	}

	public String getSign(Context mContext)
	{
		// put(DataBean) does not write Sign; it is written by putSign or the generic put.
		return (String) SharedPreferenceUtils.get(mContext,FILE_NAME,"Sign","");
	}
	public void putSign(Context mContext,Object t)
	{
		SharedPreferenceUtils.put(mContext, FILE_NAME, "Sign", t);
	}



	@Override
	public void put(Context mContext, String key, Object t) {
		SharedPreferenceUtils.put(mContext, FILE_NAME, key, t);
	}

	@Override
	public Object get(Context mContext, String key, Object defaultObject) {

		return SharedPreferenceUtils.get(mContext, FILE_NAME, key, defaultObject);
	}

	@Override
	public void remove(Context mContext,String key) {
		SharedPreferenceUtils.remove(mContext, FILE_NAME, key);
	}

	@Override
	public void clear(Context mContext) {
		// Besides this file, clear also empties the two other preference files named by these
		// strings.
		SharedPreferenceUtils.clear(mContext, FILE_NAME);
		SharedPreferenceUtils.clear(mContext,"KEY_CHATTING_CACHE_FILE");
		SharedPreferenceUtils.clear(mContext,"KEY_NOTIFICATION_FILE");
	}

	@Override
	public boolean contains(Context mContext, String key) {

		return SharedPreferenceUtils.contains(mContext, FILE_NAME, key);
	}

	@Override
	public Map<String, ?> getAll(Context mContext) {
		return SharedPreferenceUtils.getAll(mContext, FILE_NAME);
	}


}
