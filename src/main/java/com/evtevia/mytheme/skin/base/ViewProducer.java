/*
 * Creates framework views from a tag name and an AttributeSet by two routes. createView goes
 * through LayoutInflater.createView, adding a package prefix to short names. createViewFromTag
 * loads the class through the context's class loader and calls its (Context, AttributeSet)
 * constructor, trying each prefix in sClassPrefixList. Both routes return null instead of throwing
 * when no class fits, so callers must handle a null view.
 */
package com.evtevia.mytheme.skin.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Constructor;

/**
 * 根据 xml 解析子view ,仅试用于xml中所有view都在android系统包内的情况
 */
public class ViewProducer {
    private static final Class<?>[] sConstructorSignature = new Class[]{
            Context.class, AttributeSet.class};
    
    /**
     * Tried in this order by createViewFromTag: a short name such as "Button" is first looked up
     * as "android.widget.Button".
     */
    private static final String[] sClassPrefixList = {
            "android.widget.",
            "android.view.",
            "android.webkit."
    };
    
    /**
     * Builds a view through LayoutInflater. The android.view. prefix is tried first for "View" and
     * last for other short names, and any exception yields null instead of propagating.
     */
    public View createView(Context context, String viewName, AttributeSet ats) {
        View view = null;
        try {
            // A name without a dot is treated as a short framework name; a dotted name is passed
            // as a full class name with no prefix.
            if (-1 == viewName.indexOf('.')) {
                if ("View".equals(viewName)) {
                    view = tryCreateView(context, viewName, "android.view.", ats);
                }
                if (view == null) {
                    view = tryCreateView(context, viewName, "android.widget.", ats);
                }
                if (view == null) {
                    view = tryCreateView(context, viewName, "android.webkit.", ats);
                }
                if (view == null && !"View".equals(viewName)) {
                    view = tryCreateView(context, viewName, "android.view.", ats);
                }
            } else {
                view = LayoutInflater.from(context).createView(viewName, null, ats);
            }
        } catch (Exception e) {
        }
        return view;
    }
    
    /**
     * Swallows each failure so createView can move on to the next prefix.
     */
    private View tryCreateView(Context context, String viewName, String prefix, AttributeSet ats) {
        try {
            return LayoutInflater.from(context).createView(viewName, prefix, ats);
        } catch (Exception e) {
            return null;
        }
    }
    
    public View createViewFromTag(Context context, String name, AttributeSet attrs) {
        
        // A lowercase view tag gives its real class in the class attribute; if that attribute is
        // missing, name becomes null and the indexOf below throws, which the catch turns into
        // null.
        if (name.equals("view")) {
            name = attrs.getAttributeValue(null, "class");
        }
        
        // Allocated on each call, so concurrent calls never share constructor arguments.
        Object[] mConstructorArgs = new Object[2];
        
        try {
            mConstructorArgs[0] = context;
            mConstructorArgs[1] = attrs;
            
            // A short name returns the first prefix that yields a view, or null after all three
            // fail.
            if (-1 == name.indexOf('.')) {
                for (int i = 0; i < sClassPrefixList.length; i++) {
                    final View view = createViewForTag(context, name, sClassPrefixList[i], mConstructorArgs);
                    if (view != null) {
                        return view;
                    }
                }
                return null;
            }
            return createViewForTag(context, name, null, mConstructorArgs);
        } catch (Exception e) {
            return null;
        } finally {
            mConstructorArgs[0] = null;
            mConstructorArgs[1] = null;
        }
        
    }
    
    public View createViewForTag(Context context, String name, String prefix, Object[] mConstructorArgs) throws ClassNotFoundException, InflateException {
        try {
            // asSubclass throws ClassCastException for a non-View class; that, a missing class or
            // a missing two-argument constructor all end in the null return below.
            Class<? extends View> clazz = context.getClassLoader().loadClass(prefix != null ? (prefix + name) : name).asSubclass(View.class);
            Constructor<? extends View> constructor = clazz.getConstructor(sConstructorSignature);
            constructor.setAccessible(true);
            return constructor.newInstance(mConstructorArgs);
        } catch (Exception e) {
        }
        return null;
    }
}
