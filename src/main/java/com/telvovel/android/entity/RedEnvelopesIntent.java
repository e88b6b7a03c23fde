package com.telvovel.android.entity;

/** 表示是发还是领红包  */
public enum  RedEnvelopesIntent {
    /** 发红包 */
    SEND,
    /** 领红包 */
    RECEIVE;
}
