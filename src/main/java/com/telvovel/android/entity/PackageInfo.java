/*
 * Maps a response with an Items array onto public fields, each item carrying a title, a package
 * name, an activity name, a data string and a message. Each @SerializedName pins its field to a
 * JSON key for Gson, so renaming a Java field keeps the mapping.
 */
package com.telvovel.android.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageInfo extends Base {

    @SerializedName("Items")
    public List<ItemsBean> Items;

    public static class ItemsBean {
        /**
         * Title : 接口1
         * Package : com.tencent.mm
         * Activity : com.tencent.mm.ui.tools.AddContactUI
         * Data :
         * Msg : PackageManager.NameNotFoundException
         */

        @SerializedName("Title")
        public String Title;
        @SerializedName("Package")
        public String Package;
        @SerializedName("Activity")
        public String Activity;
        @SerializedName("Data")
        public String Data;
        @SerializedName("Msg")
        public String Msg;
    }
}
