package com.obrato.storage_library;

/**
 * One key-value store, backed either by SharedPreferences or by {@link MFJPKV}.
 */
public interface IXhsKV {
  String getString(String key, String defaultValue);

  int getInt(String key, int defaultValue);

  float getFloat(String key, float defaultValue);

  long getLong(String key, long defaultValue);

  void putInt(String key, int value);

  void putBoolean(String key, boolean value);

  void putString(String key, String value);

  void putFloat(String key, float value);

  void putLong(String key, long value);

  void remove(String key);
}
