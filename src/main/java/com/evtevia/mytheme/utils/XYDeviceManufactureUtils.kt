/*
 * Tells phone makers apart by exact, case-insensitive matches of a fixed lowercase name against
 * the build's manufacturer or brand. One device can pass more than one check; for example,
 * manufacturer "Xiaomi" with brand "Redmi" makes both isXiaomiDevice and isRedmiDevice true.
 */
package com.evtevia.mytheme.utils

import android.os.Build
import java.util.Locale

object XYDeviceManufactureUtils {

    fun isXiaomiDevice(): Boolean {
        return getDeviceTypeByManufacture("xiaomi")

    }

    fun isRedmiDevice(): Boolean {
        return getDeviceTypeByManufacture("redmi")
    }
    fun isMeituDevice(): Boolean {
        return getDeviceTypeByManufacture("meitu")
    }

    fun isHonorDevice(): Boolean {
        return getDeviceTypeByManufacture("honor")
    }

    fun isHuaweiDevice(): Boolean {
        return getDeviceTypeByManufacture("huawei")
    }

    fun isVivoDevice(): Boolean {
        return getDeviceTypeByManufacture("vivo")
    }

    fun isOppoDevice(): Boolean {
        return getDeviceTypeByManufacture("oppo")
    }

    fun isRealmeDevice(): Boolean {
        return getDeviceTypeByManufacture("realme")

    }

    fun isOnePlusDevice(): Boolean {
        return getDeviceTypeByManufacture("oneplus")

    }



    /**
     * The argument must be lowercase. Lowercasing with the English locale keeps the result the
     * same on devices whose default locale has other case rules. The match is on the whole string,
     * so "Huawei Tech" would not match "huawei".
     */
    private fun getDeviceTypeByManufacture(arg:String): Boolean {
        if (Build.MANUFACTURER.lowercase(Locale.ENGLISH) == arg) {
            //手机厂商
            return true
        } else if (Build.BRAND.lowercase(Locale.ENGLISH) == arg) {
            //手机品牌
            return true
        }
        return false
    }
}
