/*
 * Guesses whether the device is a tablet by two tests, either of which is enough. One computes the
 * physical screen diagonal from the real display pixel size and the x and y dpi. The other reads
 * the ro.build.characteristics system property through reflection. The diagonal test uses the
 * application context from XYUtilsCenter.
 */
package com.evtevia.widgets.base

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import com.obrato.utils_library.utils.XYUtilsCenter
import java.util.Locale
import kotlin.math.pow

/**
 * 指定设备的基本信息
 */
object DeviceInfoUtils {

    const val PAD_SCREEN_INCHES = 8.4

    // 通过屏幕大小和系统属性判断是否是平板
    fun predictPad(): Boolean {
        return screenSizeIsTablet() || systemPropertyIsTablet()
    }

    // 屏幕大小
    fun screenSizeIsTablet(): Boolean {
        val screenInches = getScreenInches(XYUtilsCenter.getApp())
        // Tablet range is 8.4 to 19 inches inclusive; a 1600x2560 panel at 320 dpi on both axes
        // gives 5 by 8 inches, about 9.43, so it counts.
        return screenInches >= PAD_SCREEN_INCHES.toFloat() && screenInches <= 19
    }

    // 获取屏幕尺寸（英寸）
    fun getScreenInches(context: Context): Float {
        //获取当前屏幕的真实尺寸（分辨率）
        val mPoint = getScreenSize(context)
        val dm: DisplayMetrics = context.resources.displayMetrics
        //获取设备的方向，横屏时交换x和y
        val portrait = context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        //获取屏幕的x和y值
        val widthUse = if (portrait) mPoint.x else mPoint.y
        val heightUse = if (portrait) mPoint.y else mPoint.x
        //获取x和y方向的英寸数
        val xdpi = widthUse / dm.xdpi
        val ydpi = heightUse / dm.ydpi
        //进行计算x和y的平方值
        val screenInches = Math.sqrt(
            (xdpi.toDouble().pow(2.0).toFloat() + ydpi.toDouble().pow(2.0).toFloat())
                .toDouble()
        ).toFloat()
        return screenInches
    }

    fun getScreenSize(context: Context): Point {
        val mPoint = Point()
        val mWM = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // If there is no default display the point stays 0 x 0, giving a 0 inch diagonal and a
        // non-tablet result.
        mWM.defaultDisplay?.getRealSize(mPoint) //实际尺寸
        return mPoint
    }

    // 系统属性
    fun systemPropertyIsTablet(): Boolean {
        // Matches "tablet" anywhere in the lowercased value; a null property counts as not a
        // tablet.
        return getProperty("ro.build.characteristics")?.lowercase(Locale.getDefault())
            ?.contains("tablet") ?: false
    }

    // android.os.SystemProperties的get方法
    fun getProperty(key: String?, defaultValue: String? = null): String? {
        var mDefaultValue = defaultValue
        try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            val method =
                systemProperties.getMethod("get", String::class.java, String::class.java)
            // On success the caller's default is discarded: a missing property comes back as
            // "unknown", so defaultValue is returned only when the reflective call throws.
            mDefaultValue = method.invoke(systemProperties, key, "unknown") as String?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mDefaultValue
    }
}
