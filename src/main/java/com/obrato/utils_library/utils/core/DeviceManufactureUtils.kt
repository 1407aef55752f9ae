/*
 * Identifies the device vendor and its custom OS. Each is...Device check compares one lowercase
 * name against both Build.MANUFACTURER and Build.BRAND, so a match on either counts. The OS checks
 * read system properties through SystemPropertyUtils and treat a non-blank value as present. One
 * property key is chosen once at object initialization from the SDK level.
 */
package com.obrato.utils_library.utils.core

import android.os.Build
import java.util.Locale

object DeviceManufactureUtils {
    fun isXiaomiDevice(): Boolean = getDeviceTypeByManufacture("xiaomi")

    fun isRedmiDevice(): Boolean = getDeviceTypeByManufacture("redmi")

    fun isMeituDevice(): Boolean = getDeviceTypeByManufacture("meitu")

    fun isHonorDevice(): Boolean = getDeviceTypeByManufacture("honor")

    fun isHuaweiDevice(): Boolean = getDeviceTypeByManufacture("huawei")

    fun isVivoDevice(): Boolean = getDeviceTypeByManufacture("vivo")

    fun isOppoDevice(): Boolean = getDeviceTypeByManufacture("oppo")

    fun isRealmeDevice(): Boolean = getDeviceTypeByManufacture("realme")

    fun isOnePlusDevice(): Boolean = getDeviceTypeByManufacture("oneplus")

    fun isMeizuDevice(): Boolean = getDeviceTypeByManufacture("meizu")

    fun isSamsungDevice(): Boolean = getDeviceTypeByManufacture("samsung")

    fun isMotorolaDevice(): Boolean = getDeviceTypeByManufacture("motorola")

    fun isSmartisanDevice(): Boolean = getDeviceTypeByManufacture("smartisan")


    private const val KEY_VIVO_VERSION = "ro.vivo.os.version"

    /**
     * Set in init because the property name differs from API S onward; it stays fixed for the life
     * of the process.
     */
    private val KEY_OPPO_VERSION: String

    init {
        KEY_OPPO_VERSION = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            "ro.build.version.oplusrom"
        } else "ro.build.version.opporom"
    }

    fun isOppoOs(): Boolean {
        return !SystemPropertyUtils.getSystemProperty(KEY_OPPO_VERSION).isNullOrBlank()
    }

    fun isVivoOs(): Boolean {
        return !SystemPropertyUtils.getSystemProperty(KEY_VIVO_VERSION).isNullOrBlank()
    }

    /**
     * 判断小米MIUI OS
     */
    fun isXiaomiMiuiOS(): Boolean {
        // True when any one of the three properties is non-blank.
        return (!SystemPropertyUtils.getSystemProperty(KEY_MIUI_VERSION_CODE).isNullOrBlank()
            || !SystemPropertyUtils.getSystemProperty(KEY_MIUI_VERSION_NAME).isNullOrBlank()
            || !SystemPropertyUtils.getSystemProperty(KEY_MIUI_INTERNAL_STORAGE).isNullOrBlank())
    }

    fun isHuaWeiOrHonorOS(): Boolean {
        // Unlike the other OS checks, this one also returns true on a manufacturer or brand match,
        // even when none of the properties are set.
        return (!SystemPropertyUtils.getSystemProperty(KEY_EMUI_API_LEVEL).isNullOrBlank())
                || (!SystemPropertyUtils.getSystemProperty(KEY_EMUI_VERSION).isNullOrBlank())
                || (!SystemPropertyUtils.getSystemProperty(KEY_EMUI_CONFIG_HW_SYS_VERSION)
            .isNullOrBlank())
                || getDeviceTypeByManufacture("huawei") || getDeviceTypeByManufacture("honor")
    }

    /**
     * 判断魅族Flyme OS系统
     */
    fun isMeizuFlymeOS(): Boolean {
        // Matches when the display id contains "flyme" in any case; a null property gives false
        // through the == true comparison.
        return SystemPropertyUtils.getSystemProperty(KEY_MEIZU_FLYME_OS, "")
            ?.lowercase(Locale.ENGLISH)?.contains("flyme") == true
    }


    /**
     * @param arg xiaomi redmi huawei honor meizu oppo realme vivo
     */
    private fun getDeviceTypeByManufacture(arg: String): Boolean {
        // Locale.ENGLISH keeps lowercasing independent of the user's locale, such as Turkish,
        // where "I" would otherwise lowercase to a dotless i.
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ENGLISH)
        // Uses exact equality, not containment, so a manufacturer string with extra words does not
        // match.
        if (manufacturer != arg) {
            val brand = Build.BRAND.lowercase(Locale.ENGLISH)
            if (brand != arg) {
                return false
            }
        }
        return true
    }

    // 华为
    private const val KEY_EMUI_API_LEVEL = "ro.build.hw_emui_api_level"
    private const val KEY_EMUI_VERSION = "ro.build.version.emui"
    private const val KEY_EMUI_CONFIG_HW_SYS_VERSION = "ro.confg.hw_systemversion"

    // 小米
    private const val KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code"
    private const val KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name"
    private const val KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage"

    private const val KEY_MEIZU_FLYME_OS = "ro.build.display.id"
}
