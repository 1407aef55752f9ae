/*
 * Pairs an MMKV instance with a holder count starting at 1; close releases the instance and drops
 * both fields.
 */
package com.obrato.storage_library;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicInteger;

public class MFJPKVWrapper {

  public AtomicInteger refCounter = new AtomicInteger(1);
  public MMKV mmkv;

  public MFJPKVWrapper(MMKV mmkv) {
    this.mmkv = mmkv;
  }

  public void close() {
    if (mmkv != null) {
      mmkv.close();
    }
    mmkv = null;
    refCounter = null;
  }

}
