/*
 * Single callback that AspUtils.checkprimissio calls once overlay drawing is allowed.
 */
package com.telvovel.android.util.acp;

/**
 * Told when the app may draw over other apps.
 */
public interface AspListener {
    void onto();
}
