/*
 * Bundles one third-party login identity: open and union ids, nickname, avatar URL and login type.
 * All of them are set by the single constructor and stay public, reassignable strings.
 */
package com.telvovel.android.entity;

public class UserThirdRegister {

    public String openId;
    public String unionId;
    public String NickName;
    public String Headimgurl;
    public String ThirdType; // 登录方式(1:QQ,2:微信,3:微博)

    public UserThirdRegister(String openId, String unionId, String NickName, String Headimgurl, String ThirdType) {
        this.openId = openId;
        this.unionId = unionId;
        this.NickName = NickName;
        this.Headimgurl = Headimgurl;
        this.ThirdType = ThirdType;

    }
}
