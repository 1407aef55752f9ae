/*
 * A null collection counts as empty.
 */
package com.obrato.utils_library.utils.core;

import java.util.Collection;

public final class ListUtil {

    private ListUtil() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
