/*
 * Forwards debug and info messages to android.util.Log only while XYUtilsCenter.isDebug is true;
 * otherwise each call does nothing.
 */
package com.evtevia.thread_lib.utils

import android.util.Log
import com.evtevia.utils.adapter.XYUtilsCenter

object SystemLog {
    @JvmStatic
    fun d(tag:String,info:String){
        if(XYUtilsCenter.isDebug){
            Log.d(tag,info)
        }
    }
    @JvmStatic
    fun i(tag:String,info:String){
        if(XYUtilsCenter.isDebug){
            Log.i(tag,info)
        }
    }
}
