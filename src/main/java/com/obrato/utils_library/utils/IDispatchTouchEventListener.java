/*
 * Contract for objects that accept a DispatchTouchListener to receive touch result callbacks.
 */
package com.obrato.utils_library.utils;

public interface IDispatchTouchEventListener {
    void setDispatchTouchEventListener(DispatchTouchListener listener);
}
