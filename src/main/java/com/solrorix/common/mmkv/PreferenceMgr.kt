/*
 * Wraps one named MFJPKV store behind typed get and put calls keyed by string. Each call fetches
 * the store again through getDefaultKV, so no instance is held here. isFirst builds a one-shot
 * flag on top of the Boolean accessors.
 */
package com.solrorix.common.mmkv

import com.obrato.storage_library.MFJPKV

object PreferenceMgr {

    fun putString(key: String, value: String) {
        getDefaultKV().putString(key, value)
    }

    fun getString(key: String, defaultValue: String): String {
        // The store's getString may return null, which is mapped to defaultValue.
        return getDefaultKV().getString(key, defaultValue) ?: defaultValue
    }

    fun putInt(key: String, value: Int) {
        getDefaultKV().putInt(key, value)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return getDefaultKV().getInt(key, defaultValue)
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return getDefaultKV().getFloat(key, defaultValue)

    }

    fun putFloat(key: String, value: Float) {
        getDefaultKV().putFloat(key, value)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return getDefaultKV().getLong(key, defaultValue)
    }

    fun putLong(key: String, value: Long) {
        getDefaultKV().putLong(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getDefaultKV().getBoolean(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        getDefaultKV().putBoolean(key, value)
    }

    fun putStringSet(key: String, value: Set<String>) {
        getDefaultKV().putStringSet(key, value)
    }

    fun getStringSet(key: String, defaultValue: Set<String>): Set<String> {
        return getDefaultKV().getStringSet(key, defaultValue)
    }

    fun remove(key: String) {
        getDefaultKV().remove(key)
    }

    fun contains(key: String): Boolean {
        return getDefaultKV().contains(key)
    }

    /**
     * 首次匹配到后不再匹配
     */
    fun isFirst(key: String): Boolean {
        // A missing key reads as true, so the first call for a key returns true and stores false,
        // and every later call returns false.
        return if (getBoolean(key, true)) {
            putBoolean(key, false)
            true
        } else false
    }


    private fun getDefaultKV(): MFJPKV {
        // Every accessor shares this one store name, so keys must be unique across all callers.
        return MFJPKV.getKV("com.obrato.sp_preferences", null)
    }
}
