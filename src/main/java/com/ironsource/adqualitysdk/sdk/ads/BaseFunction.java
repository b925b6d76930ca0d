/*
 * Reads positional arguments from a raw list.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFunction {
    /**
     * Throws on a missing index or a wrong type, where getList returns null past the end.
     */
    static <T> T getArg(List list, int index, Class<T> type) {
        return type.cast(list.get(index));
    }

    @SuppressWarnings("unchecked")
    static List<Object> getList(List list, int index) {
        return index < list.size() ? (List<Object>) list.get(index) : null;
    }

    static boolean isArgOfType(List list, int index, Class type) {
        return index < list.size() && type.isInstance(list.get(index));
    }

    @SuppressWarnings("unchecked")
    static List<Object> getArgsFrom(List list, int index) {
        // Copies the tail from index on; an index equal to the size yields an empty list.
        return new ArrayList<Object>(list.subList(index, list.size()));
    }
}
