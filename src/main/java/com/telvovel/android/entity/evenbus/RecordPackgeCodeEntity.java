/*
 * Maps the response to registering a gift-pack code. On success Data carries the pack Title, as in
 * the sample with Code 1.
 */
package com.telvovel.android.entity.evenbus;

import com.telvovel.android.entity.Base;

/**
 * 礼包码注册的信息
 */
public class RecordPackgeCodeEntity extends Base {
    ///返回的Code 0 代表接口错误(空码）  1 代表成功(有礼包有金额）  -1 代表失败()  2代表失败(有礼包没金额）

    /**
     * Data : {"Title":"测试大礼包"}
     * Code : 1
     * Message :
     */

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String Title;

        /**
         * Null when the Title key is absent from Data.
         */
        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
