// Stand-in for App Inventor's YailList: a YAIL list, mutable in place. Its items are 1-based to
// YAIL code (the runtime's select list item) and 0-based to Java.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Here an ArrayList; App Inventor's YailList is a Kawa Pair list whose first item is a marker.
 */
public class YailList extends ArrayList<Object> {
    public static YailList makeList(Object... items) {
        YailList list = new YailList();
        list.addAll(Arrays.asList(items));
        return list;
    }
}
