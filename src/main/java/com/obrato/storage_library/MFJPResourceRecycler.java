/*
 * Closes MMKV instances once every MFJPKV registered for them has been garbage collected.
 * observeMMKV adds a phantom reference per MFJPKV and a counted wrapper per store name. A daemon
 * thread takes collected references from the queue and decrements the count. At zero, for a name
 * outside the exclusion set, it posts a close delayed by five seconds to a HandlerThread, which
 * rechecks the count under the MFJPKV class lock and closes only if getInstance was last called
 * with true.
 */
package com.obrato.storage_library;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.lang.ref.ReferenceQueue;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 对MMKV做引用回收，当被标记的实例对象被gc吞噬之后cleaner线程会收到对象的虚引用，此时可以
 * 对回收实例做资源清理
 */
public class MFJPResourceRecycler {

  private static final String TAG = "MMKV_Recycler";

  private static final Set<String> mWhiteList = new HashSet<>();
  private static final int DELAY = 5000;
  private static boolean sEnabled  = false;

  private Thread mCleanerThread;
  private HandlerThread mWorkThread;
  private Handler mWorkHandler;
  private Map<String, MFJPKVWrapper> mMMKVWrapperMap = new ConcurrentHashMap<>();
  /**
   * Holds each phantom reference strongly until the cleaner dequeues it, since an unreachable
   * reference object is never enqueued.
   */
  private Map<Integer, MFJPKVReference> mReferenceMap = new ConcurrentHashMap<>();
  private ReferenceQueue<MFJPKV> mReferenceQueue = new ReferenceQueue<>();

  private static class SingleTon {

    private static final MFJPResourceRecycler INSTANCE = new MFJPResourceRecycler();
  }

  public MFJPResourceRecycler() {
    init();
  }

  private void init() {
    initWhiteList();
    initHandlerThread();
    initCleanerThread();
  }

  private void initCleanerThread() {
    if (mCleanerThread != null) return;
    mCleanerThread = new Thread("MMKV_Recycler") {
      @Override
      public void run() {
        while (true) {
          try {
            MFJPKVReference reference = (MFJPKVReference) mReferenceQueue.remove();
            mReferenceMap.remove(reference.hashCode());
            String key = reference.getKey();
            if (key == null) continue;
            MFJPKVWrapper mmkvWrapper = mMMKVWrapperMap.get(key);
            if (mmkvWrapper == null) {
              continue;
            }
            // Only the last collected holder continues: two observeMMKV calls for one name give a
            // count of 2, and the first collection leaves 1.
            if (mmkvWrapper.refCounter.decrementAndGet() > 0) {
              continue;
            }
            if (mmkvWrapper.mmkv == null) {
              continue;
            }

            if (mWhiteList.contains(key)) continue;

            if (mWorkHandler != null) {
              // Drops a pending close message that carries this same key object, so the
              // five-second delay restarts.
              mWorkHandler.removeCallbacksAndMessages(key);
            }
            Message msg = Message.obtain();
            msg.obj = key;

            if (mWorkHandler != null) {
              mWorkHandler.sendMessageDelayed(msg, DELAY);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    };
    mCleanerThread.setDaemon(true);
    mCleanerThread.start();
  }

  /**
   * Names in this set are never scheduled for closing.
   */
  private void initWhiteList() {
    mWhiteList.add("com.xingin.xhs_preferences");
    mWhiteList.add("com.xingin.xhs");
    mWhiteList.add("home_profile");
  }

  private void initHandlerThread() {
    if (mWorkThread != null) {
      mWorkThread.quit();
    }
    mWorkThread = new HandlerThread("MMKV_Recycler");
    mWorkThread.start();
    mWorkHandler = new Handler(mWorkThread.getLooper()) {
      @Override
      public void handleMessage(Message msg) {
        synchronized (MFJPKV.class) {
          if (!(msg.obj instanceof String)) return;
          String name = (String) msg.obj;
          if (!mMMKVWrapperMap.containsKey(name)) return;
          MFJPKVWrapper wrapper = mMMKVWrapperMap.get(name);
          // A count above zero means observeMMKV registered a new holder during the delay, so the
          // store stays open.
          if (wrapper.refCounter.get() > 0) {
            return;
          }
          mMMKVWrapperMap.remove(name);
          // When disabled, the wrapper is still removed from the map, but the MMKV instance stays
          // open.
          if (sEnabled) {
            Log.i(TAG, "close mmkv " + name);
            wrapper.close();
          }
        }
      }
    };
  }

  //一一对应
  public void observeMMKV(MFJPKV key, MMKV value, String name) {
    if (value == null || name == null) {
      return;
    }
    MFJPKVReference reference = new MFJPKVReference(key, mReferenceQueue, name);
    mReferenceMap.put(reference.hashCode(), reference);
    MFJPKVWrapper wrapper = new MFJPKVWrapper(value);
    // For a name already tracked, the new wrapper is discarded and only the existing count grows.
    if (mMMKVWrapperMap.containsKey(name)) {
      MFJPKVWrapper mmkvWrapper = mMMKVWrapperMap.get(name);
      mmkvWrapper.refCounter.incrementAndGet();
    } else {
      mMMKVWrapperMap.put(name, wrapper);
    }
  }

  public static MFJPResourceRecycler getInstance(boolean enabled) {
    Log.i(TAG, "recycler enabled = " + enabled);
    sEnabled = enabled;
    return SingleTon.INSTANCE;
  }


}
