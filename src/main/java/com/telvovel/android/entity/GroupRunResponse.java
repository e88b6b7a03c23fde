/*
 * Maps a collective run response onto public fields with no accessors. Each @SerializedName pins
 * the Gson key to the field's own spelling, so renaming a field keeps its key.
 */
package com.telvovel.android.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupRunResponse extends Base implements Serializable{
    @SerializedName("CollectiveId")
    public long CollectiveId;
    @SerializedName("CompletionTime")
    public String CompletionTime;
    @SerializedName("Count")
    public int Count;
    @SerializedName("EndTime")
    public String EndTime;
    @SerializedName("IsAdd")
    public boolean IsAdd;
    @SerializedName("Mileage")
    public double Mileage;
    /**
     * Money is a String here, unlike the double Money in the detail bean, so it must be parsed
     * before arithmetic.
     */
    @SerializedName("Money")
    public String Money;
    @SerializedName("OrderNumber")
    public String OrderNumber;
    @SerializedName("RunDay")
    public int RunDay;
    @SerializedName("StartTime")
    public String StartTime;
    @SerializedName("Title")
    public String Title;

}
