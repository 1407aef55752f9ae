/*
 * Callback interface through which an integer touch result type is reported.
 */
package com.obrato.utils_library.utils;

public interface DispatchTouchListener {
    void onTouchResult(int type);
}
