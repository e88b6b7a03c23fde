/*
 * Endpoint URLs for the v4000 collective-run flow on a single host. They cover checking whether a
 * run can be joined, checking a private run's password, paying to join, listing and creating runs,
 * and reading a run's detail and participants.
 */
package com.telvovel.android.net;

import com.telvovel.android.util.Explain;

public class API_URL_V4000 {

    private static final String HOST = "http://runv4.service.example";

    @Explain("团跑验证-检测是否可加入团跑")
    public static final String COLLECTIVE_CHECK_CAN_JOIN = HOST + "/collective/is/add/v4000";

    @Explain("团跑验证-私密团跑验证密码")
    public static final String PRIVATE_COLLECTIVE_CHECK_PASSWORD = HOST + "/collective/check/private/password/v4000";

    @Explain("团跑余额支付(加入)")
    public static final String JOIN_COLLECTIVE_PAY = HOST + "/collective/pay/v4000";

    @Explain("团跑列表-读取跑友发起的团跑")
    public static final String COLLECTIVE_LIST = HOST + "/collective/read/list/v4000";

    @Explain("创建团跑")
    public static final String CREATE_COLLECTIVE = HOST + "/collective/create/v4000";

    @Explain("团跑详细-读取团跑详细信息")
    public static final String COLLECTIVE_DETAIL = HOST + "/collective/read/detail/v4000";

    @Explain("团跑详细-读取团跑参与者列表")
    public static final String COLLECTIVE_RUNNER_LIST = HOST + "/collective/read/add/list/v4000";

}
