/*
 * Hands a View to a ViewPrepareListener only once the view is attached to a window, and checks
 * whether a Context's Activity is alive and whether a navigation bar is present. prepareView and
 * prepareViewDelay take either a View or an XYTabLayout.Tab, read the Tab's inner view by
 * reflection on an IO thread, then switch to the main thread to register an attach-state listener
 * and post the callback. A detach before the posted callback runs cancels it and removes the
 * listener, so each request calls the listener at most once and possibly never. postIdleDelay
 * defers work until the thread's message queue goes idle.
 */
package com.evtevia.widgets.floatlayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewConfiguration;

import com.obrato.utils_library.utils.core.UIUtil;
import com.evtevia.widgets.WidgetsLog;
import com.evtevia.widgets.XYTabLayout;
import com.evtevia.widgets.floatlayer.viewer.ViewPrepareListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class FloatViewUtils {
    
    private static View getTabLayoutView(XYTabLayout.Tab tab) {
        try {
            // getDeclaredField searches only the Tab's runtime class, not its superclasses, so a
            // subclass of Tab without its own mView ends in the logged failure and a null result.
            Field mView=tab.getClass().getDeclaredField("mView");
            mView.setAccessible(true);
            return (View) mView.get(tab);
        } catch (NoSuchFieldException e) {
            WidgetsLog.logError(e);
        } catch (IllegalAccessException e) {
            WidgetsLog.logError(e);
        }
        return null;
    }
    
    public static void prepareView(Object object,ViewPrepareListener viewPrepareListener) {
        // The object is resolved on an IO thread and the listener work runs on the main thread. An
        // object that is neither a Tab nor a View fails the cast in map and ends in the error
        // callback, which only logs it.
        Observable.just(object)
                  .subscribeOn(Schedulers.io())
                  .map(data->{
                      if (data instanceof XYTabLayout.Tab){
                          return getTabLayoutView((XYTabLayout.Tab) data);
                      }else {
                          return (View) data;
                      }
                  })
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(view->{
                      // One-element arrays let the listener and the runnable refer to each other
                      // from lambdas and anonymous classes, which can only capture effectively
                      // final locals. listener[0] is filled in when a listener is added below.
                      final View.OnAttachStateChangeListener[] listener = {null};
                      final Runnable[] runnable = {()->{
                          // Removing the listener before onPrepared keeps the detach listener from
                          // lingering after the callback has already run.
                          view.removeOnAttachStateChangeListener(listener[0]);
                          viewPrepareListener.onPrepared(view);
                      }};
                      if (view ==null) {
                          WidgetsLog.d("tab: mView反射失败 customView: " + (object instanceof XYTabLayout.Tab ?
                                  ((XYTabLayout.Tab) object).getCustomView()!= null? ((XYTabLayout.Tab) object).getCustomView().toString():"null": "null"));
                      }else if (!view.isAttachedToWindow()) {
                          // idDone makes sure the runnable is posted on the first attach only, and
                          // posting runs onPrepared in a later message rather than inside the
                          // attach callback.
                          boolean[] idDone = {false};
                          view.addOnAttachStateChangeListener(listener[0] =
                                  new View.OnAttachStateChangeListener() {
                                      @Override
                                      public void onViewAttachedToWindow(View v) {
                                          if (!idDone[0]) {
                                              idDone[0] = true;
                                              v.post(runnable[0]);
                                          }
                                      }
                                      @Override
                                      public void onViewDetachedFromWindow(View v) {
                                          // A detach before the runnable runs cancels it and
                                          // removes this listener, so a later re-attach does not
                                          // retry and onPrepared is never called for this request.
                                          v.removeCallbacks(runnable[0]);
                                          v.removeOnAttachStateChangeListener(this);
                                      }
                                  });
                      } else {
                          // The view is already attached, so the attach callback stays empty and
                          // the listener exists only to cancel the post below on detach.
                          view.addOnAttachStateChangeListener(listener[0] =
                                  new View.OnAttachStateChangeListener() {
                                      @Override
                                      public void onViewAttachedToWindow(View v) {
                                      }
                                      @Override
                                      public void onViewDetachedFromWindow(View v) {
                                          v.removeCallbacks(runnable[0]);
                                          v.removeOnAttachStateChangeListener(this);
                                      }
                                  });
                          view.post(runnable[0]);
                      }
                  }, throwable -> WidgetsLog.d("prepareView: " + throwable));
    }
    
    public static void prepareViews(Object a,Object b, ViewPrepareListener viewPrepareListener) {
        // Runs the two requests in order: b is only prepared after a's listener fires, and a's
        // view is discarded. If a never becomes ready, b is never prepared and viewPrepareListener
        // never runs.
        prepareView(a, view->{
            prepareView(b, viewPrepareListener);
        });
    }
    
    public static void prepareViewDelay(Object object,ViewPrepareListener viewPrepareListener,final long delayMillis) {
        Observable.just(object)
                  .subscribeOn(Schedulers.io())
                  .map(data->{
                      if (data instanceof XYTabLayout.Tab){
                          return getTabLayoutView((XYTabLayout.Tab) data);
                      }else {
                          return (View) data;
                      }
                  })
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(view->{
                      final View.OnAttachStateChangeListener[] listener = {null};
                      final Runnable[] runnable = {()->{
                          view.removeOnAttachStateChangeListener(listener[0]);
                          viewPrepareListener.onPrepared(view);
                      }};
                      if (view ==null) {
                          WidgetsLog.d("tab: mView反射失败 customView: " + (object instanceof XYTabLayout.Tab ?
                                  ((XYTabLayout.Tab) object).getCustomView()!= null? ((XYTabLayout.Tab) object).getCustomView().toString():"null": "null"));
                      }else if (!view.isAttachedToWindow()){
                          boolean[] idDone = {false};
                          view.addOnAttachStateChangeListener(listener[0] =
                                  new View.OnAttachStateChangeListener() {
                                      @Override
                                      public void onViewAttachedToWindow(View v) {
                                          if (!idDone[0]) {
                                              idDone[0] = true;
                                              // For a view that was not yet attached, delayMillis
                                              // counts from its first attach, not from the call.
                                              v.postDelayed(runnable[0], delayMillis);
                                          }
                                      }
                                      @Override
                                      public void onViewDetachedFromWindow(View v) {
                                          v.removeCallbacks(runnable[0]);
                                          v.removeOnAttachStateChangeListener(this);
                                      }
                                  });
                      } else {
                          view.addOnAttachStateChangeListener(listener[0] =
                                  new View.OnAttachStateChangeListener() {
                                      @Override
                                      public void onViewAttachedToWindow(View v) {}
                                      @Override
                                      public void onViewDetachedFromWindow(View v) {
                                          v.removeCallbacks(runnable[0]);
                                          v.removeOnAttachStateChangeListener(this);
                                      }});
                          // For an already attached view, the delay counts from this point.
                          view.postDelayed(runnable[0], delayMillis);
                      }
                  }, throwable -> WidgetsLog.d("prepareViewDelay: " + throwable));
    }
    
    public static boolean contextIsAlive(Context context) {
        if (context == null) {
            return false;
        }
        
        // Activity is itself a ContextWrapper, so the check inside the loop stops unwrapping once
        // one is reached. Without it the loop would move past the Activity to its base context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        
        // A chain that ends without an Activity, such as an application context, counts as not
        // alive.
        if (!(context instanceof Activity)) {
            return false;
        }
        
        return activityIsAlive((Activity) context);
    }
    
    private static boolean activityIsAlive(final Activity activity) {
        if (activity.isFinishing()) return false;
        // An Activity is alive only if it is neither finishing nor destroyed.
        return !activity.isDestroyed();
    }
    
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        // The framework resource config_showNavigationBar decides the result, except that a
        // qemu.hw.mainkeys value of "1" forces false and "0" forces true. Any other value,
        // including null, falls through to the resource. If the resource id is 0, a device without
        // a permanent menu key is counted as having a nav bar.
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            String navBarOverride = checkNavBarOverride();
            if ("1".equals(navBarOverride)) {
                return false;
            } else if ("0".equals(navBarOverride)) {
                return true;
            }
            return res.getBoolean(resourceId);
        } else {
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }
    private static String checkNavBarOverride() {
        try {
            // android.os.SystemProperties is a hidden framework class, so it is reached by
            // reflection. Any failure yields null, which makes hasNavBar use the resource value.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method m = c.getDeclaredMethod("get", String.class);
            m.setAccessible(true);
            return (String) m.invoke(null, "qemu.hw.mainkeys");
        } catch (Throwable e) {
            return null;
        }
    }
    
    public static void postIdleDelay(Runnable runnable,long delay) {
        UIUtil.postDelayed(()->{
            // Registers an idle handler on the message queue of whichever thread runs the delayed
            // task. Returning false removes the handler after its first call, so runnable runs
            // once, when that queue next runs out of pending messages.
            Looper.myQueue().addIdleHandler(()->{
                runnable.run();
                return false;
            });
        }, delay);
    }
    
    public static boolean checkIsNewUser() {
        return true;
    }
}
