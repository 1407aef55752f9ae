/*
 * Tracks how often each tagged tip has been counted and whether it was closed by hand, using the
 * guide SharedPreferences obtained from TipSettings. The count is stored under the tag key itself,
 * and the closed flag is stored under the tag key with "_man" appended. The meetShow variants
 * combine both values to decide whether a tip may still appear.
 */
package com.evtevia.widgets.floatlayer.utils;

import android.content.SharedPreferences;

import com.evtevia.widgets.floatlayer.TipSettings;

public abstract class FloatCacheUtils {

    private static String createTagKeyMan(String tagKey) {
        return tagKey + "_man";
    }

    /**
     * 缓存改变显示的次数
     */
    public static int timePlus(String tagKey) {
        // Counts only go up while the stored value is 8 or less, so they stop at 9. Example: 8
        // becomes 9 and returns 9, while 9 stays 9 and returns 9.
        int tagMax = TipSettings.getGuideSP().getInt(tagKey, 0);
        if (tagMax <= 8) {
            SharedPreferences.Editor guideEd = TipSettings.getGuideEd();
            guideEd.putInt(tagKey, ++tagMax).apply();
        }
        return tagMax;
    }

    /**
     * 获取显示的逻辑结果
     */
    public static boolean meetShow(String tagKey, int showmaxCount) {
        int tagMax = TipSettings.getGuideSP().getInt(tagKey, 0);

        boolean tagCheckMan = TipSettings.getGuideSP().getBoolean(createTagKeyMan(tagKey), false);//开发者主动关闭开关
        // True only while the count is below the maximum and the tip was not closed by hand.
        // Example: count 3 with max 3 gives false.
        return !(tagMax >= showmaxCount || tagCheckMan);
    }

    /**
     * 获取显示的逻辑结果
     *
     * @param infinite     最大值不生效，只要不手动关闭就一直显示
     */
    public static boolean meetShow(String tagKey, int showmaxCount, boolean infinite) {
        int tagMax = TipSettings.getGuideSP().getInt(tagKey, 0);
        FloatLayerUtils.logd("FloatCacheUtils", tagKey + "_times now:" + tagMax + ", max:" + showmaxCount + ", infinite:" + infinite);

        boolean tagCheckMan = TipSettings.getGuideSP().getBoolean(createTagKeyMan(tagKey), false);//开发者主动关闭开关
        // In infinite mode the count is ignored entirely, and only the manual-close flag can hide
        // the tip.
        if (infinite) {
            return !tagCheckMan;
        }
        return !(tagMax >= showmaxCount || tagCheckMan);
    }

    /**
     * 手动关闭
     */
    public static void closeManual(String tagKey) {
        // Writes the flag only once. Because nothing here clears it, every later meetShow call
        // returns false for this tag.
        boolean tagCheckMan = TipSettings.getGuideSP().getBoolean(createTagKeyMan(tagKey), false);//开发者主动关闭开关
        if (!tagCheckMan) {
            TipSettings.getGuideEd().putBoolean(createTagKeyMan(tagKey), true).apply();
        }
    }

    /**
     * 激活计算的有效浮层session次数
     */
    public static void recordAppSessionPost(String tagKey) {
        // Same capped increment as timePlus, stopping at 9, without returning the new count.
        int tagMax = TipSettings.getGuideSP().getInt(tagKey, 0);
        if (tagMax <= 8) {
            SharedPreferences.Editor guideEd = TipSettings.getGuideEd();
            guideEd.putInt(tagKey, ++tagMax).apply();
        }
    }

    /**
     * 前置有效浮层show过,激活过才能继续
     */
    public static boolean meetAppSessionPost(String headTagKey, int showmaxCount) {
        int headTagMax = TipSettings.getGuideSP().getInt(headTagKey, 0);
        // True once the counter under headTagKey has reached showmaxCount. Because increments in
        // this class stop at 9, a showmaxCount above 9 is never reached through them.
        return headTagMax >= showmaxCount;
    }

}
