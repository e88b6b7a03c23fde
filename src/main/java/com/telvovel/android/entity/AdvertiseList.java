/*
 * Data has no setter, so only deserialization fills it; if the key is absent it stays null.
 */
package com.telvovel.android.entity;

import java.util.List;

/**
 * Answer of AD_LIST: the ads the main screen may pop up.
 */
public class AdvertiseList extends Base {
    private List<AdvertiseData> Data;

    public List<AdvertiseData> getData() {
        return Data;
    }
}
