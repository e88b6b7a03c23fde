/*
 * Response classes extend this, so the status fields are read from the top level of each answer; a
 * missing Status parses as false.
 */
package com.telvovel.android.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Common part of every response: Status tells success from failure; on failure ErrorCode and
 * ErrorMessage say why.
 */
public class Base {
    @SerializedName("Status")
    public boolean Status;
    @SerializedName("ErrorCode")
    public String ErrorCode;
    @SerializedName("ErrorMessage")
    public String ErrorMessage;
}
