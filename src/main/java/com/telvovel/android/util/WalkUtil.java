/*
 * Builds a list of colours from yellow-green to orange, one for each point of a track.
 */
package com.telvovel.android.util;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹渐变色
 */
public class WalkUtil {

    /** count 个颜色，从起点的黄绿渐变到终点的橙色（和整条轨迹的渐变同一色带） */
    public static List<Integer> getColorList(int count, Context context) {
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // f runs from 0 to 1 across the list; a single colour uses f = 0, and a count of 0 or
            // less gives an empty list.
            double f = count == 1 ? 0 : i / (double) (count - 1);
            // Red rises from 208 to 255 and green falls from 255 to 114, with blue always 0. For
            // count 3 this gives (208,255,0), (231,184,0) and (255,114,0).
            colors.add(Color.rgb(208 + (int) (f * 47), (int) (255 - f * 141), 0));
        }
        return colors;
    }
}
