/*
 * Extends Base with a list of hobby tags. Each tag holds an int Id, a display Name and a
 * SelectState flag.
 */
package com.telvovel.android.entity.v3000;

import com.telvovel.android.entity.Base;

import java.util.List;

public class HobbyTagEntity extends Base {

    /**
     * Data : [{"Id":2,"Name":"电影","SelectState":false}]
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
         * Id : 2
         * Name : 电影
         * SelectState : false
         */

        private int Id;
        private String Name;
        /**
         * SelectState is false when its key is absent. It can be changed through setSelectState,
         * so the same loaded bean can be toggled in place.
         */
        private boolean SelectState;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public boolean isSelectState() {
            return SelectState;
        }

        public void setSelectState(boolean SelectState) {
            this.SelectState = SelectState;
        }
    }
}
