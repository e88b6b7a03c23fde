/*
 * Describes a path to draw: a list of LatLng points, a line width and colour, and a dotted-line
 * flag, and it can be written to and rebuilt from an Android Parcel. The shorter constructors all
 * lead into the four-argument one, which fills in an empty point list, a solid line, width 10 and
 * a fixed default colour.
 */
package com.telvovel.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PathConfig implements Parcelable {
    /**
     * 查询到的数据点
     */
    public List<LatLng> points;
    public int lineWidth, lineColor;
    /**
     * 是否路径虚线显示
     */
    public Boolean DottedLine;

    public PathConfig(Boolean DottedLine) {
        this(new ArrayList<>(), DottedLine);
    }

    public PathConfig(List<LatLng> points) {
        this(points, false);

    }

    public PathConfig(List<LatLng> points, Boolean DottedLine) {
        this(points, 10, 25599, DottedLine);

    }

    public PathConfig(List<LatLng> points, int lineWidth, int lineColor, Boolean DottedLine) {
        this.points = points;
        this.lineWidth = lineWidth;
        this.lineColor = lineColor;
        this.DottedLine = DottedLine;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: points, width, colour, then the
     * dotted flag. Changing one side without the other scrambles the values. The flag comes back
     * as a non-null Boolean built from the stored byte.
     */
    protected PathConfig(Parcel in) {
        points = in.createTypedArrayList(LatLng.CREATOR);
        lineWidth = in.readInt();
        lineColor = in.readInt();
        DottedLine = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(points);
        dest.writeInt(lineWidth);
        dest.writeInt(lineColor);
        // The ternary unboxes DottedLine, so it must be non-null here or this throws
        // NullPointerException; it is stored as 1 or 0.
        dest.writeByte((byte) (DottedLine ? 1 : 0));
    }

    @SuppressWarnings("unused")
    public static final Creator<PathConfig> CREATOR = new Creator<PathConfig>() {
        @Override
        public PathConfig createFromParcel(Parcel in) {
            return new PathConfig(in);
        }

        @Override
        public PathConfig[] newArray(int size) {
            return new PathConfig[size];
        }
    };
}
