/*
 * Lazily created singleton whose checks throw RuntimeException on null input, and for strings also
 * on blank input.
 */
package com.evtevia.thread_lib.utils;

public class ObjectChecker {
    /**
     * The holder class is initialised on the first instance() call, which creates INSTANCE once.
     */
    private static final class InstanceHolder {
        private static final ObjectChecker INSTANCE = new ObjectChecker();
    }

    public static ObjectChecker instance() {
        return InstanceHolder.INSTANCE;
    }

    private ObjectChecker() {
    }

    public void checkNotNull(Object obj) {
        if(obj == null) {
            throw new RuntimeException("in checkNotNull, obj is null");
        }
    }

    public void checkNotNullAndEmpty(Object obj) {
        if(obj == null) {
            throw new RuntimeException("in checkNotNullAndEmpty, obj is null");
        }

        // Trimming makes a whitespace-only string count as empty, while non-strings are only
        // null-checked.
        if(obj instanceof String && ((String) obj).trim().equals("")) {
            throw new RuntimeException("in checkNotNullAndEmpty, obj is empty str");
        }
    }
}
