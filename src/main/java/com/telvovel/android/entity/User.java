/*
 * Gson-mapped user profile combining account identity, running totals, wallet amounts, social
 * handles and display images; it extends Base and is Serializable. Most amounts and totals arrive
 * as strings. getMileage is the only method, and it turns Mileage into a number when called.
 */
package com.telvovel.android.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Desc:用户
 */
public class User extends Base implements Serializable {
    /**
     * 用户账号
     **/
    @SerializedName("Mobile")
    public String Mobile;
    /**
     * 用户名
     **/
    @SerializedName("Name")
    public String Name;

    @SerializedName("OpenId") //第三方登录使用, 昵称
    public String OpenId;
    /**
     * 总里程
     **/
    @SerializedName("Mileage")
    public String Mileage;
    /**
     * 累积用时时间
     **/
    @SerializedName("UseTime")
    public long UseTime;

    /**
     * Gson fills UnitSuccess from the key UnitSuccess, or from Success or email_address when one
     * of those appears instead. If several are present, the one that comes last in the JSON wins.
     * If none of the three is present, the field stays false.
     */
    @SerializedName(alternate = {"Success", "email_address"}, value = "UnitSuccess")
    public boolean UnitSuccess;


    @SerializedName("AlipayRequestParameters")
    public String AlipayRequestParameters;


    /**
     * 用户的gps
     **/
    public double CurrentValidMileage;
    /**
     * This mileage group, DataCheck and BackgroundImage carry no SerializedName, so under Gson's
     * default naming they map to keys spelled exactly like the field names.
     */
    public double LastMileage;
    public double CurrentRunMileage;
    public double ValidMileage;
    public double MaxMileage;

    /**
     * These counts stay 0 when the response omits their key.
     */
    @SerializedName("SendPlanNum")
    public int SendPlanNum;
    @SerializedName("ReceivePlanNum")
    public int ReceivePlanNum;

    /**
     * 钱包余额(必返回)
     **/
    @SerializedName("Money")
    public String Money;


    @SerializedName("OrderNumber")
    public String OrderNumber;

    /**
     * 提现中的金额(必返回)
     **/
    @SerializedName("FreezeMoney")
    public String FreezeMoney;
    /**
     * 累积提现(必返回)
     **/
    @SerializedName("GetMoney")
    public String GetMoney;
    /**
     * 累计存入金额
     **/
    @SerializedName("DepositMoney")
    public String DepositMoney;
    /**
     * 累计打赏
     **/
    @SerializedName("BreakMoney")
    public String BreakMoney;
    /**
     * 累积犯规次数
     **/
    @SerializedName("MapCount")
    public String MapCount;

    @SerializedName("PunishMoney") //累积额外罚款
    public String PunishMoney;

    @SerializedName("MoneyCount") //累积提现次数
    public String MoneyCount;
    /**
     * 头像地址(必返回)
     **/
    @SerializedName("Icon")
    public String Icon;
    /**
     * 是否开启上传运动数据
     **/
    public String DataCheck;

    /**
     * 跑团id(必返回)
     */
    @SerializedName("UnitId")
    public String UnitId;

    @SerializedName("RunNum")
    public int RunNum;

    /**
     * 签到（s：1开启，0关闭）
     */
    @SerializedName("Sign")
    public String Sign;
    /**
     * 真实姓名
     */
    @SerializedName("Code")
    public String Code;
    /**
     * QQ号码
     */
    @SerializedName("QQ")
    public String QQ;
    /**
     * 微信号码
     */
    @SerializedName("WeiXin")
    public String WeiXin;
    /**
     * 微博号码
     */
    @SerializedName("WeiBo")
    public String WeiBo;
    /**
     * 默认主页图片（头部图片）
     */
    @SerializedName("ImgUrl")
    public String ImgUrl;

    /**
     * 个人数据权限按钮是否显示
     */
    @SerializedName("Enabled")
    public boolean Enabled;
    /**
     * 活动id号
     */
    @SerializedName("AwardId")
    public String AwardId;
    @SerializedName("ProjectId")
    public String ProjectId;


	/**
	 * Parses the Mileage string on every call, so "3.74" gives 3.74. A null Mileage throws
	 * NullPointerException and non-numeric text such as "abc" throws NumberFormatException, so
	 * callers must know the field was filled.
	 */
	public double getMileage() {
		return Double.parseDouble(Mileage);
	}


    /**
     * 个人主页背景图片
     */
    public String BackgroundImage;

}
