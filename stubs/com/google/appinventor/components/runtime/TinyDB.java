// Stand-in for App Inventor's TinyDB: values by tag in the device's storage, which is kept in memory
// for the life of the process, so a screen created later reads what an earlier one stored.
package com.google.appinventor.components.runtime;

import java.util.HashMap;
import java.util.Map;

public class TinyDB {
    private static final Map<String, Object> STORAGE = new HashMap<>();

    public Object GetValue(String tag, Object valueIfTagNotThere) {
        return STORAGE.getOrDefault(tag, valueIfTagNotThere);
    }

    public void StoreValue(String tag, Object valueToStore) {
        // Keeps the object, where TinyDB stores JSON.
        STORAGE.put(tag, valueToStore);
    }

    public void ClearAll() {
        STORAGE.clear();
    }
}
