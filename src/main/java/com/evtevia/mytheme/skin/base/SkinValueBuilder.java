/*
 * Builds a string that maps view attribute keys to "attrId-resourceId" values, and parses such
 * strings back. Instances come from a small shared pool through acquire and return through
 * release, which clears them first. The fluent setters each store one entry under a fixed or
 * caller-given key, skipping resource ids that SkinConfig.isFilterSkin flags. build joins the
 * stored entries as "key:value|key:value". extraData keeps a separate "key:int" string that build
 * never includes and only getExtraData returns.
 */
package com.evtevia.mytheme.skin.base;

import android.text.TextUtils;

import androidx.core.util.Pools;

import com.evtevia.mytheme.SkinConfig;

import java.util.concurrent.ConcurrentHashMap;

public class SkinValueBuilder {
    
    private static final String TAG = "XYSkinValueBuilder";
    
    /**
     * Holds up to 8 released builders for reuse; the synchronized pool allows acquire and release
     * from different threads. A builder released into a full pool is not kept, and releasing one
     * that is already pooled makes the pool throw IllegalStateException.
     */
    private static final Pools.SynchronizedPool<SkinValueBuilder> sValueBuilderPool = new Pools.SynchronizedPool<>(8);
    
    /**
     * Maps attribute key to encoded value, e.g. "background" → "12-bg_main". ConcurrentHashMap
     * rejects null keys, so custom with a null attrKey throws NullPointerException, and its
     * iteration order in build is not insertion order.
     */
    private final ConcurrentHashMap<String, String> mValues = new ConcurrentHashMap<>();
    
    /**
     * Per-instance "key:int|key:int" string filled only by extraData and reset to empty by clear.
     */
    private String sThemeExtraData = "";
    
    /**
     * Private so instances are obtained only through acquire.
     */
    private SkinValueBuilder() {
    }
    
    /**
     * Reuses a pooled builder when one is free, otherwise allocates; pooled builders were cleared
     * on release, so the caller always starts with an empty builder.
     */
    public static SkinValueBuilder acquire() {
        SkinValueBuilder SkinValueBuilder = sValueBuilderPool.acquire();
        return (SkinValueBuilder == null) ? new SkinValueBuilder() : SkinValueBuilder;
    }
    
    /**
     * Clears before pooling so the next acquire sees no stale entries. The caller must not keep
     * using the builder, since a later acquire may hand it to someone else. A null argument throws
     * NullPointerException at clear.
     */
    public static void release(SkinValueBuilder SkinValueBuilder) {
        SkinValueBuilder.clear();
        sValueBuilderPool.release(SkinValueBuilder);
    }
    
    /**
     * Keys for vector drawable attributes; like the keys below, they are mValues keys and appear
     * verbatim before ':' in build output.
     */
    public static final String SVG_FILL_COLOR = "xhs_theme_svg_fill_color";  //fillColor属性
    public static final String SVG_FILL_COLOR_NIGHT = "xhs_theme_svg_fill_color_night";  //fillColor属性
    public static final String SVG_STROKE_COLOR = "xhs_theme_svg_stroke_color";  //strokeColor属性
    public static final String SVG_STROKE_COLOR_NIGHT = "xhs_theme_svg_stroke_color_night";  //strokeColor属性
    public static final String SVG_STROKE_WIDTH = "xhs_theme_svg_stroke_width";  //strokeWidth属性
    public static final String SVG_FILL_ALPHA = "xhs_theme_svg_fill_alpha";  //fillAlpha属性
    public static final String BACKGROUND = "background";
    public static final String TEXT_COLOR = "textColor";
    public static final String SECOND_TEXT_COLOR = "secondTextColor";
    public static final String TEXT_COLOR_HINT = "textColorHint";
    public static final String SRC = "src";
    public static final String ANDROID_TEXT_STYLE = "android_textStyle";
    public static final String ANDROID_TEXT_COLOR = "android_textColor";
    public static final String ANDROID_TEXT_COLOR_HINT = "android_textColorHint";
    public static final String ANDROID_BACKGROUND = "android_background";
    public static final String ANDROID_SRC = "android_src";
    
    public static final String ANDROID_DRAWABLE_LEFT = "android_drawableLeft";
    public static final String ANDROID_DRAWABLE_RIGHT = "android_drawableRight";
    public static final String ANDROID_DRAWABLE_TOP = "android_drawableTop";
    public static final String ANDROID_DRAWABLE_BOTTOM = "android_drawableBottom";
    public static final String ANDROID_DRAWABLE_START = "android_drawableStart";
    public static final String ANDROID_DRAWABLE_END = "android_drawableEnd";
    public static final String ANDROID_DIVIDER = "android_divider";
    
    /**
     * Every typed setter below follows this pattern: if SkinConfig.isFilterSkin returns true for
     * the resource id, nothing is stored; otherwise the fixed key maps to "attrId-resourceId",
     * replacing any earlier value. Example: background(12, "bg_main") stores "background" →
     * "12-bg_main".
     */
    public SkinValueBuilder background(int attrId, String resourceId) {
        if (SkinConfig.isFilterSkin(resourceId)) {
            return this;
        }
        mValues.put(BACKGROUND, buildAttrData(String.valueOf(attrId), resourceId));
        return this;
    }
    
    public SkinValueBuilder textColor(int attrId, String resourceId) {
        if (SkinConfig.isFilterSkin(resourceId)) {
            return this;
        }
        mValues.put(TEXT_COLOR, buildAttrData(String.valueOf(attrId), resourceId));
        return this;
    }
    
    public SkinValueBuilder androidTextColor(int attrId, String resourceId) {
        if (SkinConfig.isFilterSkin(resourceId)) {
            return this;
        }
        mValues.put(ANDROID_TEXT_COLOR, buildAttrData(String.valueOf(attrId), resourceId));
        return this;
    }
    
    public SkinValueBuilder androidBackground(int attrId, String resourceId) {
        if (SkinConfig.isFilterSkin(resourceId)) {
            return this;
        }
        mValues.put(ANDROID_BACKGROUND, buildAttrData(String.valueOf(attrId), resourceId));
        return this;
    }
    
    public SkinValueBuilder androidSrc(int attrId, String resourceId) {
        if (SkinConfig.isFilterSkin(resourceId)) {
            return this;
        }
        mValues.put(ANDROID_SRC, buildAttrData(String.valueOf(attrId), resourceId));
        return this;
    }
    
    public SkinValueBuilder androidTextColorHint(int attrId, String resourceId) {
        if (SkinConfig.isFilterSkin(resourceId)) {
            return this;
        }
        mValues.put(ANDROID_TEXT_COLOR_HINT, buildAttrData(String.valueOf(attrId), resourceId));
        return this;
    }
    
    public SkinValueBuilder androidDrawableLeft(int attrId, String resourceId) {
        if (SkinConfig.isFilterSkin(resourceId)) {
            return this;
        }
        mValues.put(ANDROID_DRAWABLE_LEFT, buildAttrData(String.valueOf(attrId), resourceId));
        return this;
    }
    
    public SkinValueBuilder androidDrawableRight(int attrId, String resourceId) {
        if (SkinConfig.isFilterSkin(resourceId)) {
            return this;
        }
        mValues.put(ANDROID_DRAWABLE_RIGHT, buildAttrData(String.valueOf(attrId), resourceId));
        return this;
    }
    
    public SkinValueBuilder androidDrawableTop(int attrId, String resourceId) {
        if (SkinConfig.isFilterSkin(resourceId)) {
            return this;
        }
        mValues.put(ANDROID_DRAWABLE_TOP, buildAttrData(String.valueOf(attrId), resourceId));
        return this;
    }
    
    public SkinValueBuilder androidDrawableBottom(int attrId, String resourceId) {
        if (SkinConfig.isFilterSkin(resourceId)) {
            return this;
        }
        mValues.put(ANDROID_DRAWABLE_BOTTOM, buildAttrData(String.valueOf(attrId), resourceId));
        return this;
    }
    
    public SkinValueBuilder androidDrawableStart(int attrId, String resourceId) {
        if (SkinConfig.isFilterSkin(resourceId)) {
            return this;
        }
        mValues.put(ANDROID_DRAWABLE_START, buildAttrData(String.valueOf(attrId), resourceId));
        return this;
    }
    
    public SkinValueBuilder androidDrawableEnd(int attrId, String resourceId) {
        if (SkinConfig.isFilterSkin(resourceId)) {
            return this;
        }
        mValues.put(ANDROID_DRAWABLE_END, buildAttrData(String.valueOf(attrId), resourceId));
        return this;
    }
    
    public SkinValueBuilder androidDivider(int attrId, String resourceId) {
        if (SkinConfig.isFilterSkin(resourceId)) {
            return this;
        }
        mValues.put(ANDROID_DIVIDER, buildAttrData(String.valueOf(attrId), resourceId));
        return this;
    }
    
    public SkinValueBuilder src(int attrId, String resourceId) {
        if (SkinConfig.isFilterSkin(resourceId)) {
            return this;
        }
        mValues.put(SRC, buildAttrData(String.valueOf(attrId), resourceId));
        return this;
    }
    
    public SkinValueBuilder textColorHint(int attrId, String resourceId) {
        if (SkinConfig.isFilterSkin(resourceId)) {
            return this;
        }
        mValues.put(TEXT_COLOR_HINT, buildAttrData(String.valueOf(attrId), resourceId));
        return this;
    }
    
    public SkinValueBuilder secondTextColor(int attrId, String resourceId) {
        if (SkinConfig.isFilterSkin(resourceId)) {
            return this;
        }
        mValues.put(SECOND_TEXT_COLOR, buildAttrData(String.valueOf(attrId), resourceId));
        return this;
    }
    
    /**
     * Same pattern as the typed setters, but with a caller-chosen key, which may be one of the
     * constants above or any other non-null string.
     */
    public SkinValueBuilder custom(String attrKey, int attrId, String resourceId) {
        if (SkinConfig.isFilterSkin(resourceId)) {
            return this;
        }
        mValues.put(attrKey, buildAttrData(String.valueOf(attrId), resourceId));
        return this;
    }
    
    /**
     * Unlike the int overload, this skips only null or empty resource ids and never consults
     * SkinConfig.isFilterSkin. A null attrId goes through String.valueOf(Object), so the stored
     * value becomes "null-" followed by the resource id.
     */
    public SkinValueBuilder custom(String attrKey, String attrId, String resourceId) {
        if (TextUtils.isEmpty(resourceId)) {
            return this;
        }
        mValues.put(attrKey, buildAttrData(String.valueOf(attrId), resourceId));
        return this;
    }
    
    /**
     * Writes to the extra-data string rather than mValues, so the pair never appears in build();
     * repeating a key appends it again instead of replacing it.
     */
    public SkinValueBuilder extraData(String attrKey, int attrId) {
        buildExtraData(attrKey, attrId);
        return this;
    }

    public String getExtraData() {
        return sThemeExtraData;
    }
    
    /**
     * Resets both stores; release relies on this so pooled builders start empty.
     */
    public SkinValueBuilder clear() {
        mValues.clear();
        sThemeExtraData = "";
        return this;
    }
    
    /**
     * Merges a build()-style string into mValues, overwriting equal keys and trimming both sides.
     * Items that do not split into exactly two parts on ':' are dropped, e.g.
     * "background:12-bg|a:|x:y:z" keeps only background. Parsed values bypass isFilterSkin, and a
     * null attrValue throws NullPointerException.
     */
    public SkinValueBuilder convertFrom(String attrValue) {
        String[] attrArray = attrValue.split("\\|");
        for (String attrItem : attrArray) {
            String[] item = attrItem.split(":");
            if (item.length == 2) {
                mValues.put(item[0].trim(), item[1].trim());
            }
        }
        return this;
    }
    
    public boolean isEmpty() {
        return mValues.isEmpty();
    }
    
    /**
     * Adds '|' only when something is already present: extraData("a", 1) then extraData("b", 2)
     * gives "a:1|b:2".
     */
    private void buildExtraData(String prefix, int value) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(sThemeExtraData)) {
            stringBuilder.append(sThemeExtraData);
            stringBuilder.append("|");
        }
        stringBuilder.append(prefix).append(":").append(value);
        sThemeExtraData = stringBuilder.toString();
    }
    
    /**
     * 字符串按规则拼接 id-resourceId
     * @param id
     * @param resourceId
     * @return
     */
    private String buildAttrData(String id, String resourceId) {
        StringBuilder attrData = new StringBuilder();
        attrData.append(id).append("-").append(resourceId);
        return attrData.toString();
    }

    /**
     * 字符串按规则拼接 key:value|key:value
     * @return
     */
    public String build() {
        // Returns "" for an empty builder. Entries are written in ConcurrentHashMap iteration
        // order, so callers must not rely on a key sequence.
        StringBuilder stringBuilder = new StringBuilder();
        boolean first = true;
        for (String key : mValues.keySet()) {
            // Stored values are never null, but another thread may remove a key during the weakly
            // consistent iteration, leaving get to return null.
            String item = mValues.get(key);
            if (item == null || item.isEmpty()) {
                continue;
            }
            // The separator goes before each written entry after the first, so skipped entries
            // leave no stray '|'.
            if (!first) {
                stringBuilder.append("|");
            }
            stringBuilder.append(key);
            stringBuilder.append(":").append(item);
            first = false;
        }
        return stringBuilder.toString();
    }
    
    /**
     * Instance shortcut for the static release; the builder must not be used after this call.
     */
    public void release() {
        release(this);
    }
}
