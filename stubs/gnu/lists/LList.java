// Stand-in for Kawa 1.x's gnu.lists.LList: a Scheme list, either the empty list or a Pair. Used for
// argument lists and type lists.
package gnu.lists;

import java.util.ArrayList;
import java.util.List;

public class LList {
    public static final LList Empty = new LList();

    public static Pair list1(Object a) {
        return new Pair(a, Empty);
    }

    public static Pair list2(Object a, Object b) {
        return new Pair(a, list1(b));
    }

    public static Pair list3(Object a, Object b, Object c) {
        return new Pair(a, list2(b, c));
    }

    /** Appends a to the list ending in old; returns the new last pair. */
    public static Pair chain1(Pair old, Object a) {
        Pair last = list1(a);
        old.cdr = last;
        return last;
    }

    /** Appends a, b, c and d to the list ending in old; returns the new last pair. */
    public static Pair chain4(Pair old, Object a, Object b, Object c, Object d) {
        return chain1(chain1(chain1(chain1(old, a), b), c), d);
    }

    /** The elements, in order. */
    public List<Object> toList() {
        List<Object> items = new ArrayList<>();
        for (Object p = this; p instanceof Pair; p = ((Pair) p).cdr) {
            items.add(((Pair) p).car);
        }
        return items;
    }
}
