/*
 * Endpoint URLs built by joining one of two hosts with a versioned path. The Explain annotation
 * carries a short description of each one. Most paths end in v3000, but GROUP_RUNNER ends in
 * v4000.
 */
package com.telvovel.android.net;

import com.telvovel.android.util.Explain;

public class APIURLV3000 {

    private static final String HOST = "http://v3.service.example";
    private static final String GROUP_HOST = "http://groupv3.service.example";
    @Explain("获得首页信息")
    public static final String HOME_INDEX = HOST + "/home/index/v3000";
    @Explain("获得首页信息")
    public static final String PROJECT_START = HOST + "/project/start/v3000";
    @Explain("启动团跑")
    public static final String COLLECTIVE_START = GROUP_HOST + "/collective/start/v3000";
    @Explain("获得当前剩余的有效公里数")
    public static final String COLLECTIVE_GET_VALID_MILEAGE = GROUP_HOST + "/collective/get/validMileage/v3000";
    /*集体跑信息****************************************************************************************/

    @Explain("参与者留言列表")
    public static String GROUP_MESSAGE_LIST = GROUP_HOST + "/message/add/list/v3000";
    @Explain("参与者留言列表发布留言")
    public static String GROUP_SEND_MESSAGE = GROUP_HOST + "/message/add/send/v3000";
    /**
     * Same path as COLLECTIVE_RUNNER_LIST in API_URL_V4000 but on the group host, so the two
     * constants are different URLs.
     */
    @Explain("跑团挑战者")
    public static String GROUP_RUNNER = GROUP_HOST + "/collective/read/add/list/v4000";
    @Explain("给参与者点赞")
    public static final String COLLECTIVE_RUNNER_LIKE = GROUP_HOST + "/appraisal/like/add/v3000";

}
