/*
 * Gson adapter that writes a FreeRunRecordV2 as a flat JSON object of six members named after its
 * fields: j, w, t, s, steps and ThisRunMileage. Unlike the other record adapters here, it writes
 * no datetime or systemMemory members.
 */
package com.telvovel.android.util.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.telvovel.android.entity.run.group.FreeRunRecordV2;

import java.io.IOException;

public class FreeRunRecocdTypeAdapter extends TypeAdapter<FreeRunRecordV2> {

    @Override
    public void write(JsonWriter out, FreeRunRecordV2 record) throws IOException {
        out.beginObject();
        out.name("j").value(record.j);
        out.name("w").value(record.w);
        out.name("t").value(record.t);
        out.name("s").value(record.s);
        out.name("steps").value(record.steps);
        out.name("ThisRunMileage").value(record.ThisRunMileage);
        out.endObject();
    }

    @Override
    public FreeRunRecordV2 read(JsonReader in) throws IOException {
        return null;
    }
}
