/*
 * Routes theme log calls to a replaceable LogDelegate. A default delegate, set in the static
 * initializer, writes to android.util.Log and prefixes the tag with "XYThemeLog--". setDelegete
 * swaps in another delegate, and the static e, w, i, d and printErrStackTrace wrappers forward to
 * whichever delegate is current at the time of the call.
 */
package com.evtevia.mytheme.skin.helper;

import android.util.Log;

/**
 * 换肤主题控制的Log输出开关以及代理类
 */
public class XYThemeLog {
    private static final String TAG = "XYThemeLog--";
    /**
     * Setting this to null silences all output, because every wrapper checks for null before
     * forwarding.
     */
    private static LogDelegate sDelegete;
    static {
        sDelegete = new LogDelegate() {
            @Override
            public void e(String tag, String msg, Object... obj) {
                // The default delegate logs msg exactly as given; the extra arguments are not
                // applied to it.
                Log.e(TAG + tag,msg);
            }

            @Override
            public void w(String tag, String msg, Object... obj) {
                Log.w(TAG + tag,msg);
            }

            @Override
            public void i(String tag, String msg, Object... obj) {
                Log.i(TAG + tag,msg);
            }

            @Override
            public void d(String tag, String msg, Object... obj) {
                Log.d(TAG + tag,msg);
            }

            @Override
            public void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
                // format is logged as the message, followed by the throwable's stack trace.
                Log.e(TAG + tag,format,tr);
            }
        };
    }

    public static void setDelegete(LogDelegate sDelegete) {
        XYThemeLog.sDelegete = sDelegete;
    }

    public static void e(String tag, String msg, Object... obj) {
        if(null != sDelegete) {
            // A null varargs array, which arises only when a caller passes null explicitly, is
            // forwarded as a call with no extra arguments.
            if (null == obj) {
                sDelegete.e(tag, msg);
            }else {
                sDelegete.e(tag, msg, obj);
            }
        }
    }

    public static void w(String tag, String msg, Object... obj) {
        if(null != sDelegete) {
            if (null == obj) {
                sDelegete.w(tag, msg);
            }else {
                sDelegete.w(tag, msg, obj);
            }
        }
    }

    public static void i(String tag, String msg, Object... obj) {
        if(null != sDelegete) {
            if (null == obj) {
                sDelegete.i(tag, msg);
            }else {
                sDelegete.i(tag, msg, obj);
            }
        }
    }

    public static void d(String tag, String msg, Object... obj) {
        if(null != sDelegete) {
            if (null == obj) {
                sDelegete.d(tag, msg);
            }else {
                sDelegete.d(tag, msg, obj);
            }
        }
    }
    
    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
        if(null != sDelegete) {
            if (null == obj) {
                sDelegete.printErrStackTrace(tag, tr, format);
            }else {
                sDelegete.printErrStackTrace(tag, tr, format, obj);
            }
        }
    }
    /**
     * Implementations receive the caller's tag without any prefix; only the default delegate adds
     * one.
     */
    public interface LogDelegate{
        public void e(String tag, String msg, Object... obj);
        public void w(String tag, String msg, Object... obj);
        public void i(String tag, String msg, Object... obj);
        public void d(String tag, String msg, Object... obj);
        public void printErrStackTrace(String tag, Throwable tr, String format, Object... obj);
    }

}
