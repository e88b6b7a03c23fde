/*
 * Static fields shared across the whole process: a flag, name and contact strings, mileage and
 * several money figures as strings, run and plan counts, more string fields, server time as text
 * and as milliseconds, a use time and a sign, plus envelope type codes 1 and 2. String fields
 * start empty rather than null and numeric fields at zero until assigned.
 */
package com.telvovel.android.entity;

public class Global {
    public static boolean Enabled = false;
    public static String Mobile = "";
    public static String Name = "";
    public static String Icon = "";
    public static String Mileage = "";
    public static int RunNum = 0;
    public static int SendPlanNum = 0;
    public static int ReceivePlanNum = 0;
    public static String Money = "";
    public static String FreezeMoney = "";
    public static String PunishMoney = "";
    public static String BreakMoney = "";
    public static String DepositMoney = "";
    public static String GetMoney = "";
    public static String WeiXin = "";
    public static String WeiBo = "";
    public static String QQ = "";
    public static String OpenId = "";
    public static String CurrentServerTime = "";
    public static long CurrentServerTimeMillis;
    public static long UseTime;
    public static String Sign = "";

    public static int ENVELOPES_TYPE_SINGLE = 1;
    public static int ENVELOPES_TYPE_MASS = 2;
}
