/*
 * Wraps two Gson instances, pretty-printed and compact, with reified helpers whose TypeToken keeps
 * generic arguments. toJson and toJson2 write a null value as the string "null", and fromJson
 * parses with the pretty instance.
 */
package com.evtevia.test

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object GsonUtils {
    val gson by lazy { GsonBuilder().setPrettyPrinting().create() }
    val gson2 by lazy { GsonBuilder().create() }

    inline fun <reified T> toJson(t: T): String {
        return if (t == null) "null" else gson.toJson(t, object : TypeToken<T>() {}.type)
    }


    inline fun <reified T> toJson2(t: T): String {
        return if (t == null) "null" else gson2.toJson(t, object : TypeToken<T>() {}.type)
    }

    inline fun <reified T> fromJson(json: String): T {
        return gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
    }
}
