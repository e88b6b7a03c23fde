/*
 * Hooks into Gson's JsonSerializer interface for RunRecord, where Gson passes in the record, its
 * declared type and a context for serialising nested values.
 */
package com.telvovel.android.util.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.telvovel.android.entity.run.RunRecord;

import java.lang.reflect.Type;

public class RunRecocdSerializer implements JsonSerializer<RunRecord> {
    @Override
    public JsonElement serialize(RunRecord src, Type typeOfSrc, JsonSerializationContext context) {
        return null;
    }
}
