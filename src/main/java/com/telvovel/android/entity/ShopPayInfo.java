/*
 * Order summary with no setters: all four values are set once in the constructor and only read
 * afterwards. It is Serializable so it can travel between screens.
 */
package com.telvovel.android.entity;

import java.io.Serializable;

/**
 * An unpaid mall order handed to the checkout: its id, the coins and penalty money it uses, and
 * the money still due, all as text.
 */
public class ShopPayInfo implements Serializable {
    private String OrderId;
    private String Gold;
    private String PunishMoney;
    private String Money;

    /**
     * Arguments are stored as given, without checks. The amounts stay text, so any arithmetic
     * means parsing them first.
     */
    public ShopPayInfo(String orderId, String gold, String punishMoney, String money) {
        OrderId = orderId;
        Gold = gold;
        PunishMoney = punishMoney;
        Money = money;
    }

    public String getOrderId() {
        return OrderId;
    }

    public String getGold() {
        return Gold;
    }

    public String getPunishMoney() {
        return PunishMoney;
    }

    public String getMoney() {
        return Money;
    }
}
