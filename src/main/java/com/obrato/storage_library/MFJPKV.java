/*
 * Wraps one named key-value store behind a single API backed by either Android SharedPreferences
 * or a multi-process MMKV instance, chosen by the flag passed to initialize. initialize must run
 * first: it points MMKV at a directory under the files dir, loads its native library through
 * ReLinker and keeps the application context. In MMKV mode, the first construction for a name
 * imports the same-named SharedPreferences file. Every accessor uses whichever backend field is
 * set and reopens MMKV on demand after closeMMKV.
 */
package com.obrato.storage_library;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.getkeepsafe.relinker.ReLinker;
import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.Set;

public class MFJPKV {
    private static final String TAG = MFJPKV.class.getSimpleName();

    /**
     * When true, getKV builds instances without locking. When false, it synchronizes on
     * MFJPKV.class, the same monitor the recycler's close handler holds.
     */
    private static boolean sEnableLockOpt = true;

    /**
     * Kept so a released MMKV instance can be reopened with the same ID and crypt key.
     */
    private String mName;
    private String mPass;
    private MMKV mmkvObj;
    private SharedPreferences mSp;

    /**
     * Read once per constructor call, so an instance keeps the backend chosen at that moment even
     * if initialize later changes the flag.
     */
    private static volatile boolean useSp;
    private static Context sContext;
    private static final Object LOCK = new Object();

    /**
     * Exactly one of mSp and mmkvObj is set here. mName and mPass are stored only in MMKV mode,
     * the only path that can reopen later.
     */
    private MFJPKV(String name, String pass) {
        if (useSp) {
            mSp = sContext.getSharedPreferences(name, 0);
        } else {
            mName = name;
            mPass = pass;
            mmkvObj = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE, pass);
            checkMigration(mmkvObj, name);
        }
    }

    public static void enableLockOpt(boolean enabled) {
        sEnableLockOpt = enabled;
    }

    /**
     * Must be called before getKV or getDefaultKV, since the constructor and getDefaultKV
     * dereference sContext.
     */
    public static void initialize(final Context context, boolean isSp) {
        String rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";

        MMKV.initialize(rootDir, new MMKV.LibLoader() {
            @Override
            public void loadLibrary(String libName) {
                ReLinker.loadLibrary(context, libName);
            }
        });

        sContext = context.getApplicationContext();
        useSp = isSp;
    }

    public static MFJPKV getDefaultKV() {
        return getDefaultKV("");
    }

    public static MFJPKV getDefaultKV(String pass) {
        // Android uses the same name for the app's default SharedPreferences, so migration imports
        // that file; package a.b gives a.b_preferences.
        String name = sContext.getPackageName() + "_preferences";
        return getKV(name, pass);
    }

    public static MFJPKV getKV(String name) {
        return getKV(name, "");
    }

    /**
     * A null or empty name or pass becomes "", so MMKV never receives a null ID or key. Each call
     * returns a new wrapper, even for a name already open.
     */
    public static MFJPKV getKV(String name, String pass) {
        if (sEnableLockOpt) {
            if (TextUtils.isEmpty(name)) {
                name = "";
            }

            if (TextUtils.isEmpty(pass)) {
                pass = "";
            }
            return new MFJPKV(name, pass);
        } else {
            synchronized (MFJPKV.class) {
                if (TextUtils.isEmpty(name)) {
                    name = "";
                }

                if (TextUtils.isEmpty(pass)) {
                    pass = "";
                }
                return new MFJPKV(name, pass);
            }
        }

    }

    /**
     * The flag is stored as kv_mig inside the store itself, so it appears in allKeys and the
     * import runs once per store, not once per instance. LOCK serializes the check-then-set so two
     * threads building the same store in this process cannot both import.
     */
    private static void checkMigration(MMKV mmkv, String name) {
        synchronized (LOCK) {
            if (mmkv == null) {
                return;
            }

            boolean mig = mmkv.getBoolean("kv_mig", false);
            if (!mig) {
                // 旧数据迁移，所有老数据都会迁移一次
                mmkv.importFromSharedPreferences(sContext.getSharedPreferences(name, 0));
                mmkv.putBoolean("kv_mig", true);
            }
        }
    }

    /**
     * Like every accessor below, checks mSp first, then the open MMKV instance, and otherwise
     * reopens MMKV from mName and mPass; that last case happens after closeMMKV.
     */
    public Map<String, ?> getAll() {
        if (mSp != null) {
            return mSp.getAll();
        }

        if (mmkvObj != null) {
            return mmkvObj.getAll();
        }

        mmkvObj = MMKV.mmkvWithID(mName, MMKV.MULTI_PROCESS_MODE, mPass);
        return mmkvObj.getAll();
    }

    public String[] allKeys() {
        if (mSp != null) {
            Set<String> keys = mSp.getAll().keySet();
            String[] result = new String[keys.size()];
            return keys.toArray(result);
        }

        if (mmkvObj != null) {
            return mmkvObj.allKeys();
        }

        mmkvObj = MMKV.mmkvWithID(mName, MMKV.MULTI_PROCESS_MODE, mPass);
        return mmkvObj.allKeys();
    }

    public String getString(String key, String defaultValue) {
        if (mSp != null) {
            return mSp.getString(key, defaultValue);
        }

        if (mmkvObj != null) {
            return mmkvObj.getString(key, defaultValue);
        }

        mmkvObj = MMKV.mmkvWithID(mName, MMKV.MULTI_PROCESS_MODE, mPass);
        return mmkvObj.getString(key, defaultValue);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        if (mSp != null) {
            return mSp.getStringSet(key, defaultValue);
        }

        if (mmkvObj != null) {
            return mmkvObj.getStringSet(key, defaultValue);
        }

        mmkvObj = MMKV.mmkvWithID(mName, MMKV.MULTI_PROCESS_MODE, mPass);
        return mmkvObj.getStringSet(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        if (mSp != null) {
            return mSp.getInt(key, defaultValue);
        }

        if (mmkvObj != null) {
            return mmkvObj.getInt(key, defaultValue);
        }

        mmkvObj = MMKV.mmkvWithID(mName, MMKV.MULTI_PROCESS_MODE, mPass);
        return mmkvObj.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        if (mSp != null) {
            return mSp.getLong(key, defaultValue);
        }

        if (mmkvObj != null) {
            return mmkvObj.getLong(key, defaultValue);
        }

        mmkvObj = MMKV.mmkvWithID(mName, MMKV.MULTI_PROCESS_MODE, mPass);
        return mmkvObj.getLong(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        if (mSp != null) {
            return mSp.getFloat(key, defaultValue);
        }

        if (mmkvObj != null) {
            return mmkvObj.getFloat(key, defaultValue);
        }

        mmkvObj = MMKV.mmkvWithID(mName, MMKV.MULTI_PROCESS_MODE, mPass);
        return mmkvObj.getFloat(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (mSp != null) {
            return mSp.getBoolean(key, defaultValue);
        }

        if (mmkvObj != null) {
            return mmkvObj.getBoolean(key, defaultValue);
        }

        mmkvObj = MMKV.mmkvWithID(mName, MMKV.MULTI_PROCESS_MODE, mPass);
        return mmkvObj.getBoolean(key, defaultValue);
    }

    public boolean contains(String key) {
        if (mSp != null) {
            return mSp.contains(key);
        }

        if (mmkvObj != null) {
            return mmkvObj.containsKey(key);
        }

        mmkvObj = MMKV.mmkvWithID(mName, MMKV.MULTI_PROCESS_MODE, mPass);
        return mmkvObj.containsKey(key);
    }

    /**
     * SharedPreferences writes use commit, which writes synchronously; its boolean result is
     * dropped. The MMKV path reopens a released instance before writing.
     */
    public void putString(String key, String value) {
        if (mSp != null) {
            mSp.edit().putString(key, value).commit();
            return;
        }

        if (mmkvObj == null) {
            mmkvObj = MMKV.mmkvWithID(mName, MMKV.MULTI_PROCESS_MODE, mPass);
        }

        mmkvObj.putString(key, value);
    }

    public void putStringSet(String key, Set<String> values) {
        if (mSp != null) {
            mSp.edit().putStringSet(key, values).commit();
            return;
        }

        if (mmkvObj == null) {
            mmkvObj = MMKV.mmkvWithID(mName, MMKV.MULTI_PROCESS_MODE, mPass);
        }

        mmkvObj.putStringSet(key, values);
    }

    public void putInt(String key, int value) {
        if (mSp != null) {
            mSp.edit().putInt(key, value).commit();
            return;
        }

        if (mmkvObj == null) {
            mmkvObj = MMKV.mmkvWithID(mName, MMKV.MULTI_PROCESS_MODE, mPass);
        }

        mmkvObj.putInt(key, value);
    }

    public void putLong(String key, long value) {
        if (mSp != null) {
            mSp.edit().putLong(key, value).commit();
            return;
        }

        if (mmkvObj == null) {
            mmkvObj = MMKV.mmkvWithID(mName, MMKV.MULTI_PROCESS_MODE, mPass);
        }

        mmkvObj.putLong(key, value);
    }

    public void putFloat(String key, float value) {
        if (mSp != null) {
            mSp.edit().putFloat(key, value).commit();
            return;
        }

        if (mmkvObj == null) {
            mmkvObj = MMKV.mmkvWithID(mName, MMKV.MULTI_PROCESS_MODE, mPass);
        }

        mmkvObj.putFloat(key, value);
    }

    public void putBoolean(String key, boolean value) {
        if (mSp != null) {
            mSp.edit().putBoolean(key, value).commit();
            return;
        }

        if (mmkvObj == null) {
            mmkvObj = MMKV.mmkvWithID(mName, MMKV.MULTI_PROCESS_MODE, mPass);
        }

        mmkvObj.putBoolean(key, value);
    }

    public void remove(String key) {
        if (mSp != null) {
            mSp.edit().remove(key).commit();
            return;
        }

        if (mmkvObj == null) {
            mmkvObj = MMKV.mmkvWithID(mName, MMKV.MULTI_PROCESS_MODE, mPass);
        }

        mmkvObj.remove(key);
    }

    /**
     * In MMKV mode this also erases the kv_mig flag, so the next instance built for this name
     * imports the SharedPreferences file again.
     */
    public void clear() {
        if (mSp != null) {
            mSp.edit().clear().commit();
            return;
        }

        if (mmkvObj == null) {
            mmkvObj = MMKV.mmkvWithID(mName, MMKV.MULTI_PROCESS_MODE, mPass);
        }

        mmkvObj.clear();
    }

    /**
     * Closing is not final: any later call on this object reopens the instance lazily.
     */
    public void closeMMKV() {
        if (mmkvObj != null) {
            mmkvObj.close();
            mmkvObj = null;
        }
    }
}
