/*
 * Stores messages as Sugar ORM rows.
 */
package com.telvovel.android.entity;

import com.orm.SugarRecord;
import com.orm.dsl.Column;
import com.orm.dsl.Unique;

import java.io.Serializable;

public class SystemMessageData extends SugarRecord implements Serializable {
    @Column(name = "MSG_ID")
    @Unique
    public long Id;
    public long ToUserId;
    public String Title;
    public String Content;
    public String CreateTime;
    public int Type;
}
