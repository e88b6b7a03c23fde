package com.telvovel.android.data;

import java.io.Serializable;

/**
 * 跑步类型
 */
public enum RunType implements Serializable {
    //独跑、团跑、欢乐跑、随机跑
    SINGLE_RUN, GROUP_RUM, CHALLENGE_RUN, FREE_RUN;
}
