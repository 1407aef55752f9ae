/*
 * Loads one LocalConfig from a JSON file on external storage and caches it for later calls.
 * loadConfig needs a top activity and granted read/write storage permissions; without them it
 * starts a permission request and returns null, so callers must call again after the grant. A
 * missing file gets a default config written to it, and an existing file is parsed with Gson.
 */
package com.obrato.utils_library.utils.local_config

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.obrato.utils_library.utils.XYUtilsCenter
import com.obrato.utils_library.utils.core.FileIOUtils
import java.io.File

object LocalConfigManager {


    /**
     * Set once the file is read or a default is written; a parse failure leaves it null, so the
     * next call reads the file again.
     */
    private var localConfig: LocalConfig? = null

    @PublishedApi
    internal val gson: Gson by lazy {
        GsonBuilder().setPrettyPrinting().create()
    }


    /**
     * A null value gives the text null; otherwise the reified TypeToken passes T's full generic
     * type to Gson.
     */
    private inline fun <reified T> toJson(t: T): String {
        if (t == null) {
            return "null"
        }
        val typeToken = object : TypeToken<T>() {}
        return gson.toJson(t, typeToken.type)
    }


    /**
     * Public inline, which is why gson is PublishedApi; malformed JSON makes Gson throw a
     * JsonParseException subtype.
     */
    inline fun <reified T> fromJson(json: String): T {
        val typeToken = object : TypeToken<T>() {}
        return gson.fromJson(json, typeToken.type)
    }

    /**
     * 没有读写权限时申请权限，已有权限返回 true
     */
    private fun requestReadWritePermission(activity: Activity): Boolean {
        val hasPermission = hasReadWritePermission(activity)
        if (hasPermission) {
            return true
        }
        // The request is asynchronous, so false is returned at once; 100 is the request code the
        // activity gets back.
        ActivityCompat.requestPermissions(activity,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE),
            100)
        return false
    }

    private fun hasReadWritePermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context,
            Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    // 兼容Android版本
    val SD_DIR =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) XYUtilsCenter.getApp()
            .getExternalFilesDir(null) else Environment.getExternalStorageDirectory()

    /**
     * Null when SD_DIR is null, in which case the non-null assertion in loadConfig throws.
     */
    private val localConfigFilePath = SD_DIR?.resolve("XHS/xhs_local_config.json")?.absolutePath

    fun loadConfig(): LocalConfig? {
        val tmpLocalConfig = localConfig
        if (tmpLocalConfig != null) {
            return tmpLocalConfig
        }

        // A foreground activity is needed to ask for permission; with none, null is returned and
        // nothing is cached.
        val activity = XYUtilsCenter.getActivityLifecycle().topActivity

        if (activity == null) {
            return null
        }

        val hasPermission = requestReadWritePermission(activity)
        if (!hasPermission) {
            println("dev, LocalConfigManager.loadConfig(), 申请读写权限，申请成功后，再重新进入本页面")
            return null
        }

        // 路径不存在，做个初始值的json字符串存储进去
        val file = File(localConfigFilePath!!)
        if (!file.exists()) {
            val initLocalConfig = LocalConfig()
            println("dev, LocalConfigManager.loadConfig(), $localConfigFilePath 不存在, 创建默认的localConfig")

            FileIOUtils.writeFileFromString(
                localConfigFilePath, gson.toJson(initLocalConfig)
            )

            localConfig = initLocalConfig
        } else {
            localConfig = try {
                FileIOUtils.readFile2String(
                    localConfigFilePath
                ).run {
                    fromJson<LocalConfig>(this)
                }
            } catch (e: JsonParseException) {
                println("dev, LocalConfigManager.loadConfig(), $localConfigFilePath 解析失败, 使用默认的localConfig")
                // Returns early, so the default is neither cached nor written over the bad file.
                return LocalConfig()
            }
        }

        println("dev, localConfigFilePath = $localConfigFilePath, LocalConfigManager.loadConfig(), localConfig = $localConfig")

        return localConfig
    }

}
