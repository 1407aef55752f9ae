/*
 * Reads a system property through the hidden SystemProperties.get method by reflection.
 */
package com.obrato.utils_library.utils.core;

import java.lang.reflect.Method;

/**
 * 读取系统属性（android.os.SystemProperties，反射）
 */
public final class SystemPropertyUtils {

    private SystemPropertyUtils() {
    }

    public static String getSystemProperty(String key) {
        return getSystemProperty(key, null);
    }

    /**
     * 属性为空或读取失败时返回 defaultValue
     */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            // The method is looked up on every call. Any failure, such as a missing class or
            // method, lands in the catch and gives defaultValue.
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            // SystemProperties.get returns an empty string for an unset property, so empty counts
            // as missing.
            return value == null || value.isEmpty() ? defaultValue : value;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
