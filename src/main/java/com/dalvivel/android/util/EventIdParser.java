/*
 * Turns a comma-separated id string into a set of ints and skips empty pieces: "" gives an empty
 * set, and "12,3,3" gives {3, 12}.
 */
package com.dalvivel.android.util;

import java.util.HashSet;
import java.util.Set;

public final class EventIdParser {

    public static Set<Integer> parseIds(String ids) {
        Set<Integer> result = new HashSet<>();
        for (String id : ids.split(",")) {
            if (!id.isEmpty()) {
                result.add(Integer.parseInt(id));
            }
        }
        return result;
    }
}
