/*
 * Serializes and parses JSON through four lazily built, shared Gson instances: plain,
 * pretty-printed, limited to @Expose fields, and both combined. Each inline reified helper wraps T
 * in an anonymous TypeToken, so generic types such as List<Item> keep their type arguments. A null
 * value short-circuits to the text "null" without touching Gson.
 */
package com.evtevia.thread_lib.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object GsonUtils {
    val gson: Gson by lazy { Gson() }
    val gsonPretty: Gson by lazy { GsonBuilder().setPrettyPrinting().create() }
    val gsonExpose: Gson by lazy { GsonBuilder().excludeFieldsWithoutExposeAnnotation().create() }
    val gsonPrettyExpose: Gson by lazy { GsonBuilder().setPrettyPrinting().excludeFieldsWithoutExposeAnnotation().create() }

    inline fun <reified T> toJson(t:T?):String{
        return if(t==null)"null"else gson.toJson(t, object  : TypeToken<T>(){}.type)
    }
    inline fun <reified T> fromJson(json:String):T{
        return gson.fromJson(json, object  : TypeToken<T>(){}.type)
    }
    inline fun <reified T> toJsonPretty(t:T?):String{
        return if(t==null)"null"else gsonPretty.toJson(t, object  : TypeToken<T>(){}.type)
    }
    inline fun <reified T> toJsonExpose(t:T?):String{
        return if(t==null)"null"else gsonExpose.toJson(t, object  : TypeToken<T>(){}.type)
    }
    inline fun <reified T> toJsonPrettyExpose(t:T?):String{
        return if(t==null)"null"else gsonPrettyExpose.toJson(t, object  : TypeToken<T>(){}.type)
    }
}
