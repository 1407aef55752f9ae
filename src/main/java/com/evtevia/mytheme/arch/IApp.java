package com.evtevia.mytheme.arch;

import android.app.Application;

/**
 * App的生命周期
 * */
public interface IApp {

    /**
     * Common log tag open to every implementation, so messages from onCreate, onAsynCreate and
     * onDelayCreate can be filtered together.
     */
    String TAG="APP_LAUNCH";
    /**
     * on app create
     *
     * @param application current application
     */
    void onCreate(Application application);

    /**
     * on asynchronous app create
     *
     * @param application current application
     */
    void onAsynCreate(Application application);
    /**
     * on delay app create
     *
     * @param application current application
     */
    void onDelayCreate(Application application);

    /**
     * on app terminate
     *
     * @param application current application
     */
    void onTerminate(Application application);

}
