/*
 * Reads every phone number in the contacts provider into beans of number and name. It walks a
 * cursor over the phone-number rows, so a contact with two numbers yields two beans.
 */
package com.telvovel.android.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.telvovel.android.entity.PhoneContactsUsers;

import java.util.ArrayList;

/**
 * 读取手机通讯录
 */
public class PhoneContactsUtils {

    /** 通讯录中所有带号码的联系人，号码去掉空格和横线 */
    public static ArrayList<PhoneContactsUsers.UsersBean> getPhoneContacts(Context context) {
        ArrayList<PhoneContactsUsers.UsersBean> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        // With no cursor from the provider, the result is an empty list rather than null.
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                // Column indexes 0 and 1 follow the projection order: the display name, then the
                // number.
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                if (number == null) {
                    continue;
                }
                // Spaces and dashes are removed, e.g. "138-1234 5678" becomes "13812345678". The
                // name is passed on even when it is null.
                list.add(new PhoneContactsUsers.UsersBean(number.replaceAll("[\\s-]", ""), name));
            }
        } finally {
            // The finally block closes the cursor even if reading a row throws.
            cursor.close();
        }
        return list;
    }
}
