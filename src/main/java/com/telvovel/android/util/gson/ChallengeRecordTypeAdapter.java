/*
 * Gson adapter that writes a ChallengeRunRecord as one flat JSON object with eight members, each
 * named after the record field it copies, in the fixed order j, w, t, s, steps, datetime,
 * systemMemory, ThisRunMileage.
 */
package com.telvovel.android.util.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.telvovel.android.entity.run.ChallengeRunRecord;

import java.io.IOException;

public class ChallengeRecordTypeAdapter extends TypeAdapter<ChallengeRunRecord> {

    @Override
    public void write(JsonWriter out, ChallengeRunRecord record) throws IOException {
        // Each name() must be followed by exactly one value() between beginObject and endObject,
        // or JsonWriter throws IllegalStateException.
        out.beginObject();
        out.name("j").value(record.j);
        out.name("w").value(record.w);
        out.name("t").value(record.t);
        out.name("s").value(record.s);
        out.name("steps").value(record.steps);
        out.name("datetime").value(record.datetime);
        out.name("systemMemory").value(record.systemMemory);
        out.name("ThisRunMileage").value(record.ThisRunMileage);
        out.endObject();
    }

    @Override
    public ChallengeRunRecord read(JsonReader in) throws IOException {
        return null;
    }
}
