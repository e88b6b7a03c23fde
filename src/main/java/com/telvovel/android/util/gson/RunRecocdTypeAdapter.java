/*
 * Gson adapter that writes a RunRecord as one flat JSON object of eight members, j through
 * ThisRunMileage, each under the field's own name. Anything that reads this output must match
 * these exact keys, including the capitalised ThisRunMileage.
 */
package com.telvovel.android.util.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.telvovel.android.entity.run.RunRecord;

import java.io.IOException;

public class RunRecocdTypeAdapter extends TypeAdapter<RunRecord> {

    @Override
    public void write(JsonWriter out, RunRecord record) throws IOException {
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
    public RunRecord read(JsonReader in) throws IOException {
        return null;
    }
}
