/*
 * Holds the result of uploading a run: a success flag, a check string, share and invalid flags,
 * and several mileage and money figures as public doubles. Its one derived value is the cheat
 * mileage, the run mileage minus the valid mileage, which isCurrentCheat tests against zero.
 */
package com.telvovel.android.entity;

import com.telvovel.android.util.StringUtils;

import java.io.Serializable;

public class RunComplete extends Base implements Serializable {

    /**
     * Data : {"Success":true,"DataCheck":"","IsShare":false,"IsInvalid":false,"OneMoney":0,"ValidMileage":0,"MaxMileage":0,"LastMileage":0,"CurrentRunMileage":0,"CurrentValidMileage":0}
     */

    private DataBase Data;

    public DataBase getData() {
        return Data;
    }

    public void setData(DataBase Data) {
        this.Data = Data;
    }

    public static class DataBase implements Serializable {
        /**
         * Success : true
         * DataCheck :
         * IsShare : false
         * IsInvalid : false
         * OneMoney : 0
         * ValidMileage : 0
         * MaxMileage : 0
         * LastMileage : 0
         * CurrentRunMileage : 0
         * CurrentValidMileage : 0
         */

        public boolean Success;  //是否上传成功,如果true，则当次跑步里程不为作弊
        public String DataCheck;   //上传数据特征码
        public boolean IsShare;   //当次上传里程是否能续速度
        public boolean IsInvalid;   //当前里程碑是否无效
        public double OneMoney;   //当前里程碑当前价钱
        public double ValidMileage;   //所有作弊里程
        public double MaxMileage;   //当前里程碑最大价钱金额
        public double LastMileage;   //当前里程碑最新有效里程
        public double CurrentRunMileage;   //该里程碑当次跑步里程
        public double CurrentValidMileage;   //该里程碑当次跑步有效里程

        /**
         * 当前跑步记录作弊里程
         */
        public double getCurrentCheatMileage() {
            // Subtracts, passes the difference through StringUtils.decimalFormat and parses the
            // text back, so the result has that formatting's precision; for example, run 5.0 and
            // valid 5.0 give 0.
            return Double.parseDouble(StringUtils.decimalFormat(CurrentRunMileage - CurrentValidMileage));
        }

        /**
         * 判断当前跑步是否作弊
         */
        public boolean isCurrentCheat() {
            // True only for a positive difference; zero, or a valid mileage above the run mileage,
            // gives false.
            return getCurrentCheatMileage() > 0 ? true : false;
        }
    }
}
