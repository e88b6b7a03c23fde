/*
 * Sugar ORM record for one message row, persisted through its public fields; getDatetime returns
 * the start of Created.
 */
package com.telvovel.android.entity;

import com.orm.SugarRecord;
import com.orm.dsl.Column;

public class CustomerMessageData extends SugarRecord {

    /**
     * The unique constraint on the AnswerId column means no two stored rows can share this value.
     */
    @Column(name = "AnswerId", unique = true)
    public long ConsultativeAnswerId;
    public String Image;
    public String Content;
    public int Type;
    public long AdminId;
    public String AdminName;
    public String UserIcon;
    public long UserId;
    public String UserName;
    public String Created;

    /**
     * Needs Created to be non-null and at least ten characters long, otherwise substring throws.
     */
    public String getDatetime() {
        return Created.substring(0,10);
    }
}
