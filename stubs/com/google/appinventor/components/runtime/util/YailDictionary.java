// Stand-in for App Inventor's YailDictionary: a YAIL dictionary, which keeps its pairs in insertion
// order.
package com.google.appinventor.components.runtime.util;

import java.util.LinkedHashMap;

public class YailDictionary extends LinkedHashMap<Object, Object> {
    /** The pairs as a list of two-item lists (key value), in order. */
    public YailList toPairs() {
        YailList pairs = new YailList();
        forEach((key, value) -> pairs.add(YailList.makeList(key, value)));
        return pairs;
    }
}
