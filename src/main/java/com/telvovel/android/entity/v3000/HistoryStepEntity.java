/*
 * Extends Base with a list of daily step counts. Each entry pairs an int Step with a Created date
 * string, and the sample lists the days newest first.
 */
package com.telvovel.android.entity.v3000;

import com.telvovel.android.entity.Base;

import java.text.SimpleDateFormat;
import java.util.List;

public class HistoryStepEntity extends Base {


    /**
     * Data : [{"Step":26209,"Created":"2017-12-26"},{"Step":30302,"Created":"2017-12-25"},{"Step":17455,"Created":"2017-12-24"},{"Step":33981,"Created":"2017-12-23"},{"Step":34531,"Created":"2017-12-22"},{"Step":32272,"Created":"2017-12-21"},{"Step":15411,"Created":"2017-12-20"}]
     */

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * Step : 26209
         * Created : 2017-12-26
         */

        private int Step;
        /**
         * In the sample, Created is a date-only string in yyyy-MM-dd form. It is stored unparsed.
         */
        private String Created;
        /**
         * M and is_show are not in the sample payload and are set by callers directly.
         */
        public String M;

        SimpleDateFormat SimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        public boolean is_show;

        /**
         * The Boolean argument is unboxed into the primitive field, so passing null throws
         * NullPointerException.
         */
        public void is_show(Boolean show) {
            this.is_show = show;
        }

        public int getStep() {
            return Step;
        }

        public void setStep(int Step) {
            this.Step = Step;
        }

        public String getCreated() {
            return Created;
        }

        public void setCreated(String Created) {

            this.Created = Created;
        }
    }
}
