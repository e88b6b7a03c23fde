/*
 * Plain data holder with public fields and no accessors; Sugar ORM persists it, so the field names
 * and types form the columns of the stored table.
 */
package com.telvovel.android.entity;

import com.orm.SugarRecord;

/**
 * One advertisement, stored with Sugar ORM so "don't show again" and the last show time survive
 * restarts.
 */
public class AdvertiseData extends SugarRecord {
    public String AdId;
    /** Image URL. */
    public String Image;
    /** Page opened when the image is tapped. */
    public String Url;
    public boolean NotPrompt;
    /** Server time of the last dismissal, as in Global.CurrentServerTime. */
    public String lastShowTime;
}
