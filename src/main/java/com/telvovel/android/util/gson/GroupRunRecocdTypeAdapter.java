/*
 * Gson adapter that writes a GroupRunRecord as a flat JSON object of eight members named after the
 * fields they copy. The members use the same order and spelling as the challenge and run record
 * adapters, so all three outputs share one layout.
 */
package com.telvovel.android.util.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.telvovel.android.entity.run.group.GroupRunRecord;

import java.io.IOException;

public class GroupRunRecocdTypeAdapter extends TypeAdapter<GroupRunRecord> {

    @Override
    public void write(JsonWriter out, GroupRunRecord record) throws IOException {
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
    public GroupRunRecord read(JsonReader in) throws IOException {
        return null;
    }
}
