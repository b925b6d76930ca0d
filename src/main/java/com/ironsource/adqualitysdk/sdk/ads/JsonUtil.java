/*
 * Converts a JSONArray to a List or a JSONObject to a Map, passing each element through a
 * caller-supplied Converter.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class JsonUtil {
    interface Converter<T> {
        T convert(Object value);
    }

    private JsonUtil() {
    }

    static <T> List<T> toList(JSONArray array, Converter<T> converter) {
        // A null input returns null rather than an empty collection; an empty input gives an empty
        // collection.
        if (array == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // opt never throws here; JSON null elements reach the converter as JSONObject.NULL.
            list.add(converter.convert(array.opt(i)));
        }
        return list;
    }

    static <T> Map<String, T> toMap(JSONObject object, Converter<T> converter) {
        if (object == null) {
            return null;
        }
        Map<String, T> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, converter.convert(object.opt(key)));
        }
        return map;
    }
}
