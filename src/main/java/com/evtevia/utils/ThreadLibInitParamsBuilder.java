/*
 * Collects five init settings through chained setters, each returning the same builder, and copies
 * them into a new ThreadLibInitParams in build(). Settings can be given in any order and repeated,
 * and the last value set wins.
 */
package com.evtevia.utils;

public final class ThreadLibInitParamsBuilder {

    private int configFlag;
    private int expFlag;
    private String mainActivityFullName = "";
    private boolean isDebugApp;
    private boolean isDebugMode;

    private ThreadLibInitParamsBuilder() {
    }

    /**
     * Each call returns a fresh builder with both int flags at 0 and both debug switches false, so
     * nothing carries over between callers.
     */
    public static ThreadLibInitParamsBuilder instance() {
        return new ThreadLibInitParamsBuilder();
    }

    public ThreadLibInitParamsBuilder withConfigFlag(int configFlag) {
        this.configFlag = configFlag;
        return this;
    }

    public ThreadLibInitParamsBuilder withExpFlag(int expFlag) {
        this.expFlag = expFlag;
        return this;
    }

    public ThreadLibInitParamsBuilder withMainActivityFullName(String mainActivityFullName) {
        this.mainActivityFullName = mainActivityFullName;
        return this;
    }

    public ThreadLibInitParamsBuilder withIsDebugApp(boolean isDebugApp) {
        this.isDebugApp = isDebugApp;
        return this;
    }

    public ThreadLibInitParamsBuilder withIsDebugMode(boolean isDebugMode) {
        this.isDebugMode = isDebugMode;
        return this;
    }

    /**
     * Fields not set keep ThreadLibInitParams' defaults (callback, expOptCallback, coldStartDuration).
     */
    public ThreadLibInitParams build() {
        // A new params object is made on every call, so one builder can build several separate
        // objects with the same values.
        ThreadLibInitParams threadLibInitParams = new ThreadLibInitParams();
        threadLibInitParams.setConfigFlag(this.configFlag);
        threadLibInitParams.setExpFlag(this.expFlag);
        threadLibInitParams.setMainActivityFullName(this.mainActivityFullName);
        threadLibInitParams.setDebugApp(this.isDebugApp);
        threadLibInitParams.setDebugMode(this.isDebugMode);
        return threadLibInitParams;
    }
}
