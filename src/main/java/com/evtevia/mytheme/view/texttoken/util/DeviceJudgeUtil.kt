/*
 * Maps the running device to one code from 0 to 6, checking the Android version first and then the
 * maker. Checks run in a fixed order, and the first match wins.
 */
package com.evtevia.mytheme.view.texttoken.util

import android.os.Build
import com.evtevia.mytheme.utils.XYDeviceManufactureUtils

object DeviceJudgeUtil {
    private const val HUAWEI_TEXT_WEIGHT_MAP = 0
    private const val HONOR_TEXT_WEIGHT_MAP = 1
    private const val XIAOMI_TEXT_WEIGHT_MAP = 2

    // 注意这里的oppo包含了realme,oneplus,oppo
    private const val OPPO_TEXT_WEIGHT_MAP = 3
    private const val VIVO_TEXT_WEIGHT_MAP = 4
    private const val ABOVE_Q_TEXT_WEIGHT_MAP = 5
    private const val BELOW_Q_TEXT_WEIGHT_MAP = 6

    /**
     * Each lookup in getDeviceInfo uses a key from this map; if a key is renamed or removed here,
     * the !! in that lookup throws.
     */
    private val textWeightBrandMap: Map<String, Int> = mapOf(
        "HUAWEI" to HUAWEI_TEXT_WEIGHT_MAP,
        "HONOR" to HONOR_TEXT_WEIGHT_MAP,
        "XIAOMI" to XIAOMI_TEXT_WEIGHT_MAP,
        "OPPO" to OPPO_TEXT_WEIGHT_MAP,
        "VIVO" to VIVO_TEXT_WEIGHT_MAP,
        "ABOVE_Q" to ABOVE_Q_TEXT_WEIGHT_MAP,
        "BELOW_Q" to BELOW_Q_TEXT_WEIGHT_MAP,
    )

    /**
     * Example: an Android 9 Xiaomi phone returns 6 at the first check; an Android 11 Samsung phone
     * matches no brand and returns 5.
     */
    fun getDeviceInfo(): Int {
        // Below Q, the code is 6 for every maker, so brand checks only apply from Q up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return textWeightBrandMap["BELOW_Q"]!!
        }
        // Huawei is tested before Honor, so a device whose manufacturer reads huawei and whose
        // brand reads honor gets 0.
        if (isHuaWeiDevice()) {
            return textWeightBrandMap["HUAWEI"]!!
        }
        if (isHonorDevice()) {
            return textWeightBrandMap["HONOR"]!!
        }
        if (isXiaomiDevice()) {
            return textWeightBrandMap["XIAOMI"]!!
        }
        if (isOppoDevice()) {
            return textWeightBrandMap["OPPO"]!!
        }
        if (isVivoDevice()) {
            return textWeightBrandMap["VIVO"]!!
        }
        return textWeightBrandMap["ABOVE_Q"]!!
    }


    private fun isHuaWeiDevice(): Boolean {
        return XYDeviceManufactureUtils.isHuaweiDevice()
    }

    private fun isHonorDevice(): Boolean {
        return XYDeviceManufactureUtils.isHonorDevice()
    }

    /**
     * Meitu and Redmi devices are grouped with Xiaomi and get code 2.
     */
    private fun isXiaomiDevice(): Boolean {
        return XYDeviceManufactureUtils.isXiaomiDevice()
                || XYDeviceManufactureUtils.isMeituDevice()
                || XYDeviceManufactureUtils.isRedmiDevice()
    }

    /**
     * Realme and OnePlus are grouped with Oppo and get code 3.
     */
    private fun isOppoDevice(): Boolean {
        return XYDeviceManufactureUtils.isOppoDevice()
                || XYDeviceManufactureUtils.isRealmeDevice()
                || XYDeviceManufactureUtils.isOnePlusDevice()
    }

    private fun isVivoDevice(): Boolean {
        return XYDeviceManufactureUtils.isVivoDevice()
    }
}
