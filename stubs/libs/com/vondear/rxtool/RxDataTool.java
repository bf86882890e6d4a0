// Stand-in for RxTool (com.vondear.rxtool, not served by any registry here): only the members this app calls.
package com.vondear.rxtool;

import java.util.Collection;
import java.util.Map;

public class RxDataTool {
    /** null, an empty char sequence, collection, map or array count as empty. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) return true;
        if (obj instanceof CharSequence) return ((CharSequence) obj).length() == 0;
        if (obj instanceof Collection) return ((Collection<?>) obj).isEmpty();
        if (obj instanceof Map) return ((Map<?, ?>) obj).isEmpty();
        if (obj.getClass().isArray()) return java.lang.reflect.Array.getLength(obj) == 0;
        return false;
    }

    /** Digits with an optional decimal part, e.g. "30" or "30.5". */
    public static boolean isNumber(String str) {
        return str != null && str.matches("[0-9]+(\\.[0-9]+)?");
    }
}
