/*
 * Holds a single name for the profile's city or hobby dialog, set and read through one accessor
 * pair.
 */
package com.telvovel.android.entity.v3000;

/**
 * One name in the city (or hobby) dialog of a user's profile.
 */
public class CityDetailEntity {
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
