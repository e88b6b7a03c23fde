package com.telvovel.android.interfaces;

/**
 * 描述：Constants Of Application in all values' class.
 */
public class ConstantsValues {

    //小米 APP_ID
    public static final String XIAOMI_APP_ID ="YOUR_XIAOMI_APP_ID";
    //小米 APP_KEY
    public static final String XIAOMI_APP_KEY ="YOUR_XIAOMI_APP_KEY";
}
