/*
 * Loads custom font files from a font folder in the app's private files directory and applies them
 * to TextViews. Each loaded Typeface is kept in a static map keyed by its absolute path. Callers
 * either ask for a Typeface by style or hand over a TextView, which first passes an optional
 * filter and the global enable switch. SkinConfig.isOptimizeLag() chooses between two lookup
 * paths: one rebuilds file paths on every call, the other memoizes them per file name in fontPath.
 * Any load failure switches custom fonts off through SkinConfig, so later createTypeface and
 * replace calls fall back to system typefaces.
 */
package com.evtevia.mytheme.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.evtevia.mytheme.SkinConfig;
import com.evtevia.utils.async.LightExecutor;
import com.evtevia.utils.async.run.XYThreadPriority;
import com.evtevia.utils.async.run.task.XYRunnable;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 类TypefaceUtils的实现描述：第三方主题的字体工具类
 */

@SuppressWarnings("unused")
public class TypefaceUtils {
    /**
     * File names inside the font folder. getTokenTypefaceSafe looks up the token names and uses
     * the two base names as fallbacks.
     */
    private static final String FONT_NORMAL_SUFFIX = "font_normal.ttf";
    private static final String FONT_BOLD_SUFFIX = "font_bold.ttf";
    private static final String TOKEN_REGULAR_SUFFIX = "token_regular.TTF";
    private static final String TOKEN_MEDIUM_SUFFIX = "token_medium.TTF";
    private static final String TOKEN_SEMIBOLD_SUFFIX = "token_semibold.TTF";
    /**
     * Weight codes accepted by getTokenTypefaceSafe. Any value other than 0 or 1 is treated as
     * semibold.
     */
    private static final int FONT_REGULAR = 0;
    private static final int FONT_MEDIUM = 1;
    private static final int FONT_SEMIBOLD = 2;
    private static TypeFaceFilterListener mFilterListener;
    /**
     * Loaded typefaces keyed by absolute file path, shared by both lookup paths and filled early
     * by initTypefaceCache. Every read and write happens under the TypefaceUtils class lock,
     * either in a static synchronized method or in an explicit synchronized block.
     */
    private static HashMap<String, Typeface> fontCache = new HashMap<>();
    /**
     * Memoized paths keyed by font file name, read only on the isOptimizeLag path through
     * getFontPath.
     */
    private static HashMap<String, String> fontPath = new HashMap<>();

    private TypefaceUtils() {

    }

    /**
     * Set replace TypeFace to TextView's filter rule
     */
    public static void setFilterListener(TypeFaceFilterListener mFilterListener) {
        // A filter that returns true for a view makes replaceTextViewFont and
        // replaceTextViewFontV2 leave that view untouched.
        TypefaceUtils.mFilterListener = mFilterListener;
    }

    public static TypeFaceFilterListener getFilterListener() {
        return mFilterListener;
    }

    /**
     * @comment 是否允许更改字体
     */
    public static void setFontAvailable(Boolean canChangeFont) {
        SkinConfig.setCanChangeFont(canChangeFont);
    }

    /**
     * @return 是否允许更改字体
     */
    public static Boolean getFontAvailable() {
        return SkinConfig.isCanChangeFont();
    }

    /**
     * 以defaultfont为标准，对bold字体创建。
     *
     * @param textView 要设置字体的TextView(请确保textView属性设置已经全部OK时，在调用本方法)
     */
    public static void replaceTextViewFont2Bold(TextView textView) {
        if (textView == null) {
            return;
        }
        //因为设置相同的Typeface，也会导致字重改变,所以先设置bold属性，再replaceTypeface
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        // The typeface style now includes BOLD, so replaceTextViewFont picks the bold font file.
        replaceTextViewFont(textView);
    }

    /**
     * 以defaultfont为标准，对normal字体创建。
     *
     * @param textView 要设置字体的TextView(请确保textView属性设置已经全部OK时，在调用本方法)
     */
    public static void replaceTextViewFont2Normal(TextView textView) {
        if (textView == null) {
            return;
        }
        //因为设置相同的Typeface，也会导致字重改变,所以先设置normal属性，再replaceTypeface
        textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);
        // The style is now NORMAL (0), which is the only style that selects the normal font file.
        replaceTextViewFont(textView);
    }

    /**
     * 以textView.typeface style为标准，对其创建。
     *
     */
    public static void replaceTextViewFont(TextView textView) {
        if (textView == null) {
            return;
        }
        // Read into a local once, so the null check and the call use the same listener.
        final TypeFaceFilterListener filterListener = TypefaceUtils.mFilterListener;
        if (filterListener != null) {
            if (filterListener.filter(textView)) {
                return;
            }
        }
        if (textView.getContext() == null) {
            return;
        }

        // Switched off either by the app or automatically after an earlier font load threw.
        if (!getFontAvailable()) {
            return;
        }

        // A null typeface counts as style 0. createTypeface uses the normal file only for style 0,
        // while bold, italic and bold-italic (1, 2, 3) all map to the bold file. Passing NORMAL to
        // setTypeface then keeps the view from adding synthetic bold or skew on top.
        int style = (textView.getTypeface() != null ? textView.getTypeface().getStyle() : 0);
        //需要保证调用本方法时textview属性设置都完成，因为设置typeface会导致textview融合更多属性
        textView.setTypeface(createTypeface(textView.getContext(), style), Typeface.NORMAL);

    }

    /**
     * 以指定的style为标准，对其创建。
     */
    public static void replaceTextViewFontV2(TextView textView, int style) {
        if (textView == null) {
            return;
        }
        final TypeFaceFilterListener filterListener = TypefaceUtils.mFilterListener;
        if (filterListener != null) {
            if (filterListener.filter(textView)) {
                return;
            }
        }
        if (textView.getContext() == null) {
            return;
        }

        if (!getFontAvailable()) {
            return;
        }

        // Unlike replaceTextViewFont, the style comes from the caller, so the view's current
        // typeface is ignored.
        textView.setTypeface(createTypeface(textView.getContext(), style), Typeface.NORMAL);
    }

    /**
     * 创建Typeface
     *
     * @param context 上下文
     * @return T typeface
     */
    public static Typeface createTypeface(Context context, int style) {
        if (!getFontAvailable()) {
            //不允许设置字体，直接返回系统默认 style 属性的 typeface
            //避免调用方需要自己处理
            return Typeface.create(Typeface.DEFAULT, style);
        }
        // The result can still be a system typeface, since both loaders fall back to one on any
        // exception.
        return getTypefaceSafe(context, style);
    }

    public static Typeface createTypeface(Context context) {
        return createTypeface(context, Typeface.NORMAL);
    }

    private static Typeface getTypefaceSafe(Context context, int style) {
        if (SkinConfig.isOptimizeLag()) {
            return getTypefaceSafeFromCache(context, style);
        } else {
            return getTypeface(context, style);
        }
    }

    /**
     * Example: style Typeface.BOLD resolves to <filesDir>/xhs_font/font_bold.ttf. The first call
     * parses that file and caches it; later calls with the same path return the cached instance.
     */
    private static synchronized Typeface getTypeface(Context context, int style) {
        try {
            String xhsFontFile;
            if (style == Typeface.NORMAL) {
                xhsFontFile = getXhsFontFile(context, FONT_NORMAL_SUFFIX);
            } else {
                xhsFontFile = getXhsFontFile(context, FONT_BOLD_SUFFIX);
            }
            Typeface typeface = fontCache.get(xhsFontFile);
            if (null == typeface) { // typeface不在缓存中，则创建并按照路径作为key加入缓存
                typeface = Typeface.createFromFile(xhsFontFile);
                fontCache.put(xhsFontFile, typeface);
            }
            return typeface;
        } catch (Exception e) {
            //出现异常，不允许修改字体变量
            setFontAvailable(false);
            //若出现异常，则返回系统默认 style 属性的 typeface
            //避免调用方需要自己 catch exception
            e.printStackTrace();
            // After setFontAvailable(false), createTypeface and the replace methods no longer
            // reach this loader.
            return Typeface.create(Typeface.DEFAULT, style);
        }
    }

    @SuppressWarnings("UnusedReturnValue")
    private static synchronized Typeface getTypefaceSafeFromCache(Context context, int style) {
        try {
            String xhsFontFile;
            if (style == Typeface.NORMAL) {
                // Same as getTypeface, except the path comes from the fontPath memo instead of
                // being rebuilt from the Context on each call.
                xhsFontFile = getFontPath(context, FONT_NORMAL_SUFFIX);
            } else {
                xhsFontFile = getFontPath(context, FONT_BOLD_SUFFIX);
            }
            Typeface face = fontCache.get(xhsFontFile);
            if (null == face) { // typeface不在缓存中，则创建并按照路径作为key加入缓存
                face = Typeface.createFromFile(xhsFontFile);
                fontCache.put(xhsFontFile, face);
            }
            return face;
        } catch (Exception e) {
            setFontAvailable(false);
            e.printStackTrace();
            return Typeface.create(Typeface.DEFAULT, style);
        }
    }

    /**
     * 获取字体
     */
    public static Typeface getTokenTypefaceSafe(Context context, int style) {
        // Unlike createTypeface, this does not check the enable switch, so it keeps reading from
        // disk even after a failure has switched custom fonts off.
        if (SkinConfig.isOptimizeLag()) {
            return getTokenTypefaceSafeFromCache(context, style);
        } else {
            return getTokenTypeface(context, style);
        }
    }

    private static synchronized Typeface getTokenTypeface(Context context, int style) {
        try {
            String file;
            // Regular and medium prefer their token file and fall back to the normal and bold
            // files when it is absent. Semibold gets no existence check here and is handled at
            // load time below.
            if (style == FONT_REGULAR) {
                file = getXhsFontFile(context, TOKEN_REGULAR_SUFFIX);
                if (!new File(file).exists()) {
                    file = getXhsFontFile(context, FONT_NORMAL_SUFFIX);
                }
            } else if (style == FONT_MEDIUM) {
                file = getXhsFontFile(context, TOKEN_MEDIUM_SUFFIX);
                if (!new File(file).exists()) {
                    file = getXhsFontFile(context, FONT_BOLD_SUFFIX);
                }
            } else {
                file = getXhsFontFile(context, TOKEN_SEMIBOLD_SUFFIX);
            }
            Typeface typeface = fontCache.get(file);
            if (null == typeface) { // typeface不在缓存中，则创建并按照路径作为key加入缓存
                File f = new File(file);
                // A missing semibold file is replaced by a BOLD-style Typeface derived from the
                // normal font and cached under the semibold path. Example: with only
                // font_normal.ttf present, style 2 yields that derived face, and later calls reuse
                // it even if the semibold file is added afterwards.
                if (file.equals(getXhsFontFile(context, TOKEN_SEMIBOLD_SUFFIX)) && !f.exists()) {
                    Typeface tf = Typeface.create(Typeface.createFromFile(getXhsFontFile(context, FONT_NORMAL_SUFFIX)), Typeface.BOLD);
                    typeface = tf;
                } else {
                    typeface = Typeface.createFromFile(file);
                }
                fontCache.put(file, typeface);
            }
            return typeface;
        } catch (Exception e) {
            setFontAvailable(false);
            e.printStackTrace();
            // FONT_REGULAR is 0, the same value as Typeface.NORMAL, so the fallback is the plain
            // system default whatever style was requested.
            return Typeface.create(Typeface.DEFAULT, FONT_REGULAR);
        }
    }

    @SuppressWarnings("UnusedReturnValue")
    private static synchronized Typeface getTokenTypefaceSafeFromCache(Context context, int style) {
        try {
            String xhsFontFile;
            if (style == FONT_REGULAR) {
                xhsFontFile = getFontPath(context, TOKEN_REGULAR_SUFFIX);
                // Path-memo twin of getTokenTypeface, with the same fallbacks and the same
                // semibold substitute, but with every path taken from getFontPath.
                if (!new File(xhsFontFile).exists()) {
                    xhsFontFile = getFontPath(context, FONT_NORMAL_SUFFIX);
                }
            } else if (style == FONT_MEDIUM) {
                xhsFontFile = getFontPath(context, TOKEN_MEDIUM_SUFFIX);
                if (!new File(xhsFontFile).exists()) {
                    xhsFontFile = getFontPath(context, FONT_BOLD_SUFFIX);
                }
            } else {
                xhsFontFile = getFontPath(context, TOKEN_SEMIBOLD_SUFFIX);
            }
            Typeface face = fontCache.get(xhsFontFile);
            if (null == face) { // typeface不在缓存中，则创建并按照路径作为key加入缓存
                File f = new File(xhsFontFile);
                if (xhsFontFile.equals(getFontPath(context, TOKEN_SEMIBOLD_SUFFIX)) && !f.exists()) {
                    Typeface tf = Typeface.create(Typeface.createFromFile(getFontPath(context, FONT_NORMAL_SUFFIX)), Typeface.BOLD);
                    face = tf;
                } else {
                    face = Typeface.createFromFile(xhsFontFile);
                }
                fontCache.put(xhsFontFile, face);
            }
            return face;
        } catch (Exception e) {
            setFontAvailable(false);
            e.printStackTrace();
            return Typeface.create(Typeface.DEFAULT, FONT_REGULAR);
        }
    }

    /**
     * Computes a path on the first request for a file name and stores it. getXhsFontFile never
     * returns an empty string, so each name is computed at most once. The isEmpty check only skips
     * the map lookup while nothing is stored yet.
     */
    private static synchronized String getFontPath(Context context, String suffix) {
        String path = null;
        if (!fontPath.isEmpty()) {
            path = fontPath.get(suffix);
        }
        if (TextUtils.isEmpty(path)) {
            path = getXhsFontFile(context, suffix);
            fontPath.put(suffix, path);
        }
        return path;
    }

    /**
     * to init fontCache
     */
    public static void initTypefaceCache(Context context) {
        // Warms both maps in the background, so later lookups can find the normal and bold
        // typefaces already loaded.
        if (SkinConfig.isOptimizeLag()) {
            initTypefaceCacheLightExecutor(context);
        } else {
            initTypefaceCacheSingleThread(context);
        }
    }

    private static void initTypefaceCacheSingleThread(final Context context) {
        // Creates a fresh single-thread executor on every call. The shutdown below lets the queued
        // task finish and then ends the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String normalFontPath = getXhsFontFile(context, FONT_NORMAL_SUFFIX);
                    String boldFontPath = getXhsFontFile(context, FONT_BOLD_SUFFIX);
                    // Paths and typefaces are published under the class lock that the synchronized
                    // getters use. The file parsing runs outside the lock, so getters are not
                    // blocked meanwhile. If a getter loaded the same file first, these puts
                    // replace its entry.
                    synchronized (TypefaceUtils.class) {
                        fontPath.put(FONT_NORMAL_SUFFIX, normalFontPath);
                        fontPath.put(FONT_BOLD_SUFFIX, boldFontPath);
                    }
                    Typeface normal = Typeface.createFromFile(normalFontPath);
                    Typeface bold = Typeface.createFromFile(boldFontPath);
                    synchronized (TypefaceUtils.class) {
                        fontCache.put(normalFontPath, normal);
                        fontCache.put(boldFontPath, bold);
                    }
                } catch (Exception e) {
                    // A missing or unreadable font file here also disables custom fonts, before
                    // any view has asked for them.
                    setFontAvailable(false);
                    e.printStackTrace();
                }
            }
        });
        executor.shutdown();
    }

    private static void initTypefaceCacheLightExecutor(final Context context) {
        // Same work as initTypefaceCacheSingleThread, submitted to LightExecutor's short-IO queue
        // instead of a dedicated thread.
        LightExecutor.executeShortIO(new XYRunnable("initTypefaceCache", XYThreadPriority.NORMAL) {
            @Override
            public void execute() {
                try {
                    String normalFontPath = getXhsFontFile(context, FONT_NORMAL_SUFFIX);
                    String boldFontPath = getXhsFontFile(context, FONT_BOLD_SUFFIX);
                    synchronized (TypefaceUtils.class) {
                        fontPath.put(FONT_NORMAL_SUFFIX, normalFontPath);
                        fontPath.put(FONT_BOLD_SUFFIX, boldFontPath);
                    }
                    Typeface normal = Typeface.createFromFile(normalFontPath);
                    Typeface bold = Typeface.createFromFile(boldFontPath);
                    synchronized (TypefaceUtils.class) {
                        fontCache.put(normalFontPath, normal);
                        fontCache.put(boldFontPath, bold);
                    }
                } catch (Exception e) {
                    setFontAvailable(false);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Example: tag font_bold.ttf gives <filesDir>/xhs_font/font_bold.ttf. getXhsFontDir returns
     * the same path without the last segment.
     */
    public static String getXhsFontFile(Context context, String tag) {
        return context.getFilesDir().getAbsolutePath() +
                File.separator + "xhs_font" + File.separator + tag;
    }

    public static String getXhsFontDir(Context context) {
        return context.getFilesDir().getAbsolutePath() +
                File.separator + "xhs_font";
    }

    /**
     * @param context to getFileDir by it
     * @param font    name of font
     * @return ref of Typeface
     */
    @SuppressWarnings("unused")
    public static Typeface getCurrentTypeface(Context context, XYTypeface font) {
        // Loads a new Typeface on every call, bypassing fontCache and the enable switch. Returns
        // null for a null context, for SYSTEM, or when loading fails, and a failure here does not
        // disable custom fonts.
        if (context != null) {
            if (font != XYTypeface.SYSTEM) {
                try {
                    return Typeface.createFromFile(getXhsFontFile(context,
                            font.getFontPath()));
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Returning true excludes the given view from both replace methods that consult the filter.
     */
    public interface TypeFaceFilterListener {
        boolean filter(TextView textView);
    }
}
