/*
 * Tells whether a string is null or has no characters.
 */
package com.evtevia.mytheme.utils;

public class XYLangHelper {
    private XYLangHelper() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
