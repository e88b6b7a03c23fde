/*
 * Generic envelope that Gson fills from a JSON reply: a success flag, an error code and message,
 * and a payload whose type T is chosen by whoever parses the reply.
 */
package com.telvovel.android.entity.v3000.base;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {
    @SerializedName("Status")
    public boolean Status;
    @SerializedName("ErrorCode")
    public String ErrorCode;
    @SerializedName("ErrorMessage")
    public String ErrorMessage;
    @SerializedName("Data")
    public T Data;
}
