/*
 * Integer codes, each naming one kind of payment, sent as the payment type; values run 4 to 11
 * without repeats.
 */
package com.telvovel.android.data;

/**
 * 支付接口后台标识参数
 */

public class PayType {
    /**
     * These are plain ints, so nothing checks that a value passed on is one of these codes.
     */
    public static final int RED_ENVELOPES = 4;
    public static final int GROUP_RUN = 5; // 跑团跑费用

    public static final int PLAN_RUN = 6; // 跑计划支付

    public static final int RED_ENVELOPES_V2 = 7;

    public static final int YEAR_PLAN = 8; // 年度计划支付

    public static final int SHOPPING = 9;//购物

    public static final int CREATE_CHALLENGE = 10;
    public static final int REWARD_CHALLENGE = 11;
}
