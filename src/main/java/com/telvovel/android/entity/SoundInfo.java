/*
 * Pairs a name with an int id; both fields stay publicly writable.
 */
package com.telvovel.android.entity;

public class SoundInfo {
    public String name;
    public int id;

    public SoundInfo(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
