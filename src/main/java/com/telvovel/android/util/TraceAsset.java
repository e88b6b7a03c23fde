/*
 * Parses the trace asset into records holding latitude in w, longitude in j and speed text in s.
 * The result is all or nothing.
 */
package com.telvovel.android.util;

import android.content.res.AssetManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvovel.android.entity.run.group.FreeRunRecordV2;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

/**
 * Reads a recorded track from the assets, for replaying a run without live location.
 */
public class TraceAsset {

    /** The asset holding a JSON array of points: {"w": latitude, "j": longitude, "s": "speed"}. */
    public static final String TRACE_FILE = "trace.json";

    /** The points of the recorded track, or an empty list when the asset is missing or bad. */
    public static ArrayList<FreeRunRecordV2> parseLocationsData1(AssetManager assets) {
        ArrayList<FreeRunRecordV2> list = new ArrayList<>();
        try (Reader reader = new InputStreamReader(assets.open(TRACE_FILE), "UTF-8")) {
            // The whole file must be a JSON array; anything else throws and is caught below.
            for (JsonElement element : new JsonParser().parse(reader).getAsJsonArray()) {
                JsonObject point = element.getAsJsonObject();
                FreeRunRecordV2 record = new FreeRunRecordV2();
                // A point without "w" or "j" makes get return null and the call throw, which
                // empties the result below.
                record.w = point.get("w").getAsDouble();
                record.j = point.get("j").getAsDouble();
                // A missing speed becomes "0".
                record.s = point.has("s") ? point.get("s").getAsString() : "0";
                list.add(record);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Points parsed before the failure are dropped, so a bad file never gives a partial
            // track.
            list.clear();
        }
        return list;
    }
}
