/*
 * Declares the operations of a GPS signal indicator: mapping accuracy to a level, showing a
 * level's icon, and stepping the icon between levels.
 */
package com.telvovel.android.ui.main.base;

import java.util.ArrayList;

public interface BaseGPSSignalUI {
    int getLevel(double preAccuracy);
    void setIconStatus(int level);
    void setGPSStatusLevel(double accuracy,double preAccuracy);
    void setGPSStatusLevel(double accuracy);
    void setGPSAnimation(int preLevel, int level);
    void startAnimation(ArrayList<Integer> list);
}
