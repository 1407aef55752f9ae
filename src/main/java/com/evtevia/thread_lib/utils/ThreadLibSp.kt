/*
 * Reads and writes typed values through one shared SharedPreferences held in threadLibSp, which
 * callers must assign before the first call. Each put opens its own editor and calls apply, so
 * later reads see the value at once while the disk write happens in the background.
 */
package com.evtevia.thread_lib.utils

import android.content.SharedPreferences

/**
 * 包装SharedPreferences的读写方法
 */
object ThreadLibSp {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var threadLibSp:SharedPreferences
    @JvmStatic
    fun putString(key:String, value:String){
        threadLibSp.edit().putString(key,value).apply()
    }
    @JvmStatic
    fun getString(key:String,default:String=""):String?{
        return threadLibSp.getString(key,default)
    }
    @JvmStatic
    fun putInt(key:String,value: Int){
        threadLibSp.edit().putInt(key,value).apply()
    }
    @JvmStatic
    fun getInt(key:String,default:Int=0):Int{
        return threadLibSp.getInt(key,default)
    }
    @JvmStatic
    fun putLong(key:String,value: Long){
        threadLibSp.edit().putLong(key,value).apply()
    }
    @JvmStatic
    fun getLong(key:String,default:Long=0):Long{
        return threadLibSp.getLong(key,default)
    }
    @JvmStatic
    fun putBoolean(key:String,value: Boolean){
        threadLibSp.edit().putBoolean(key,value).apply()
    }

    @JvmStatic
    fun getBoolean(key:String,default:Boolean=false):Boolean{
        return threadLibSp.getBoolean(key,default)
    }
}
