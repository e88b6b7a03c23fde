/*
 * Holds a gold total along with a list of dated entries, each with a description and its own gold
 * amount. Nothing here sums the entries, so no rule ties Gold to the item amounts.
 */
package com.telvovel.android.entity.shop;

import com.telvovel.android.entity.Base;

import java.util.List;

public class GlodTakeEntity extends Base {


    /**
     * Null until setData is called, so chained getData() calls need a null check.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private double Gold;
        /**
         * Stored as given and null until set.
         */
        private List<ItemsBean> Items;

        public double getGold() {
            return Gold;
        }

        public void setGold(double Gold) {
            this.Gold = Gold;
        }

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        public static class ItemsBean {
            private String Description;

          /**
           * Created is kept as an unparsed string.
           */
          private String Created;

             private double Gold;

            public String getDescription() {
                return Description;
            }

            /**
             * The parameter is lower-case, so the assignment reaches the field without this.
             */
            public void setDescription(String description) {
                Description = description;
            }

            public String getCreated() {
                return Created;
            }

            public void setCreated(String Created) {
                this.Created = Created;
            }

            public double getGold() {
                return Gold;
            }

            public void setGold(double Gold) {
                this.Gold = Gold;
            }
        }
    }
}
