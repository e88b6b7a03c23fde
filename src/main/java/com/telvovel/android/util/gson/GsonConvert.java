/*
 * Routes JSON conversion through one shared Gson instance with default settings and no custom
 * adapters registered. Each static method fetches that instance through create() and passes its
 * arguments to the matching Gson overload.
 */
package com.telvovel.android.util.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class GsonConvert {

    /**
     * The holder class is initialised on the first create() call, so the Gson instance is built
     * lazily and only once, and the JVM's class initialisation guards against races.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    private static Gson create(){
        return GsonHolder.gson;
    }
    public static <T>T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        T result =  create().fromJson(json, classOfT);
        return result;
    }
    /**
     * This overload declares no throws clause, but Gson's JSON exceptions are unchecked, so it
     * behaves like the overloads that list them.
     */
    public static <T>T fromJson(String json, Type typeOfT) {
        T result = create().fromJson(json, typeOfT);
        return result;
    }

    public static <T>T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, typeOfT);
    }

    public static <T>T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    public static <T>T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

}
