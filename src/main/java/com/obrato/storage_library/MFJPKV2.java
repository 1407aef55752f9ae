/*
 * Implements the interface it declares over either a private SharedPreferences file or an MFJPKV
 * store, chosen by its own static flag set through initialize. That flag is separate from MFJPKV's
 * backend flag. When delegating, MFJPKV applies its own backend choice, and the password is used
 * only on that path. Without a name, getKV uses the package's default preferences name.
 */
package com.obrato.storage_library;

import android.content.Context;
import android.content.SharedPreferences;

public class MFJPKV2 implements IXhsKV {

  private SharedPreferences mSp;
  private MFJPKV mXhsKV;
  /**
   * Read on every call, so set it before any instance is built and leave it unchanged, because
   * each instance holds only the field for the backend chosen at construction.
   */
  private static boolean mUseSp;

  public static void initialize(boolean useSp) {
    mUseSp = useSp;
  }


  /**
   *
   * @param context
   * @param spName  name
   * @param pass mmkv加密密码
   * @return
   */
  public static IXhsKV getKV(Context context, String spName, String pass) {
    return new MFJPKV2(context, spName, pass);
  }

  /**
   *
   * @param context
   * @param spName name
   * @return
   */
  public static IXhsKV getKV(Context context, String spName) {
    return new MFJPKV2(context, spName, "");
  }

  public static IXhsKV getKV(Context context) {
    String spName = context.getPackageName() + "_preferences";
    return new MFJPKV2(context, spName, "");
  }

  public MFJPKV2(Context context, String name, String pass) {
    if (mUseSp) {
      mSp = context.getSharedPreferences(name, 0);
    } else {
      mXhsKV = MFJPKV.getKV(name, pass);
    }
  }

  @Override
  public String getString(String key, String defaultValue) {
    return mUseSp ? mSp.getString(key, defaultValue)
        : mXhsKV.getString(key, defaultValue);
  }

  @Override
  public int getInt(String key, int defaultValue) {
    return mUseSp ? mSp.getInt(key, defaultValue)
        : mXhsKV.getInt(key, defaultValue);
  }

  @Override
  public float getFloat(String key, float defaultValue) {
    return mUseSp ? mSp.getFloat(key, defaultValue)
      : mXhsKV.getFloat(key, defaultValue);
  }

  @Override
  public long getLong(String key, long defaultValue) {
    return mUseSp ? mSp.getLong(key, defaultValue)
      : mXhsKV.getLong(key, defaultValue);
  }


  /**
   * SharedPreferences writes here use apply, which returns before the disk write, whereas MFJPKV's
   * own SharedPreferences path commits synchronously.
   */
  @Override
  public void putInt(String key, int value) {
    if (mUseSp) {
      mSp.edit().putInt(key, value).apply();
    } else {
      mXhsKV.putInt(key, value);
    }
  }

  @Override
  public void putBoolean(String key, boolean value) {
    if (mUseSp) {
      mSp.edit().putBoolean(key, value).apply();
    } else {
      mXhsKV.putBoolean(key, value);
    }
  }

  @Override
  public void putString(String key, String value) {
    if (mUseSp) {
      mSp.edit().putString(key, value).apply();
    } else {
      mXhsKV.putString(key, value);
    }
  }

  @Override
  public void putFloat(String key, float value) {
    if (mUseSp) {
      mSp.edit().putFloat(key, value).apply();
    } else {
      mXhsKV.putFloat(key, value);
    }
  }

  @Override
  public void putLong(String key, long value) {
    if (mUseSp) {
      mSp.edit().putLong(key, value).apply();
    } else {
      mXhsKV.putLong(key, value);
    }
  }


  @Override
  public void remove(String key) {
    if (mUseSp) {
      mSp.edit().remove(key).apply();
    } else {
      mXhsKV.remove(key);
    }
  }
}
