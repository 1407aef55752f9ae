/*
 * A phantom reference to an MFJPKV that keeps its store name, readable after the MFJPKV is
 * collected.
 */
package com.obrato.storage_library;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;

public class MFJPKVReference extends PhantomReference<MFJPKV> {

  private String mId;

  public MFJPKVReference(MFJPKV referent, ReferenceQueue<? super MFJPKV> q, String id) {
    super(referent, q);
    this.mId = id;
  }

  public String getKey() {
    return mId;
  }
}
