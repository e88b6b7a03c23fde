/*
 * Extends Base with a fuller profile of another user. It holds an id, a name, an icon, a Concern
 * flag, an enterprise, hobbies, a description, cities, mileage, run days, a concern count and a
 * CityEnabled flag. Most accessors return the stored values as is. getEnterprise and getHobby
 * instead return a fixed placeholder text when the stored value is null or empty, so those two
 * never give callers null or an empty string.
 */
package com.telvovel.android.entity.v3000;

import android.text.TextUtils;

import com.telvovel.android.entity.Base;

public class FollowUserInfoV4000 extends Base {

    /**
     * Data : {"UserId":2,"UserName":"","UserIcon":"","Concern":true,"Enterprise":"IBM测试   ","Hobby":"运动,旅游","Description":"好好好好好好好好好好","Mileage":3.6,"RunDay":5,"ConcernCount":0}
     */

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * UserId : 2
         * UserName :
         * UserIcon :
         * Concern : true
         * Enterprise : IBM测试
         * Hobby : 运动,旅游
         * Description : 好好好好好好好好好好
         * Mileage : 3.6
         * RunDay : 5
         * ConcernCount : 0
         */

        private int UserId;
        /**
         * UserName is empty in the sample. Unlike Enterprise and Hobby, its getter returns that
         * empty string unchanged.
         */
        private String UserName;
        private String UserIcon;
        private boolean Concern;
        private String Enterprise;
        private String Hobby;
        private String Description;
        /**
         * Citys and CityEnabled are absent from the sample payload, so they default to null and
         * false.
         */
        private String Citys;
        /**
         * Mileage is a double, for example 3.6 in the sample. RunDay and ConcernCount are whole
         * counts that read as 0 when missing.
         */
        private double Mileage;
        private int RunDay;
        private int ConcernCount;
        private boolean CityEnabled;

        public boolean isCityEnabled() {
            return CityEnabled;
        }

        public void setCityEnabled(boolean cityEnabled) {
            CityEnabled = cityEnabled;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserIcon() {
            return UserIcon;
        }

        public void setUserIcon(String UserIcon) {
            this.UserIcon = UserIcon;
        }

        public boolean isConcern() {
            return Concern;
        }

        public void setConcern(boolean Concern) {
            this.Concern = Concern;
        }

        public String getEnterprise() {
            // TextUtils.isEmpty is true for both null and a zero-length string, so either one
            // yields the placeholder. A whitespace-only or space-padded value is returned
            // unchanged.
            return TextUtils.isEmpty(Enterprise) ? "未填写" : Enterprise;
        }

        public void setEnterprise(String Enterprise) {
            this.Enterprise = Enterprise;
        }

        public String getHobby() {
            // Hobby arrives as one comma-separated string, as in the sample, and is returned
            // without being split.
            return TextUtils.isEmpty(Hobby) ? "未填写" : Hobby;
        }

        public void setHobby(String Hobby) {
            this.Hobby = Hobby;
        }

        public String getDescription() {
            // This getter has no placeholder, so a null Description passes through to the caller.
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public double getMileage() {
            return Mileage;
        }

        public void setMileage(double Mileage) {
            this.Mileage = Mileage;
        }

        public int getRunDay() {
            return RunDay;
        }

        public void setRunDay(int RunDay) {
            this.RunDay = RunDay;
        }

        public int getConcernCount() {
            return ConcernCount;
        }

        public void setConcernCount(int ConcernCount) {
            this.ConcernCount = ConcernCount;
        }

        public String getCitys() {
            return Citys;
        }

        public void setCitys(String Citys) {
            this.Citys = Citys;
        }
    }
}
