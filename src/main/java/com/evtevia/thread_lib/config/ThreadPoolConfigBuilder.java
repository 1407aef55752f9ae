/*
 * Assembles a ThreadPoolConfig from global flags, an optional TaskMonitorConfig and per-pool
 * SingleThreadPoolConfig entries keyed by string. Pool entries can be added one at a time or by
 * swapping in a whole map, so the order of those two calls matters. build makes a new config on
 * each call and skips only the task-monitor setter when none was given.
 */
package com.evtevia.thread_lib.config;

import java.util.HashMap;
import java.util.HashSet;

public final class ThreadPoolConfigBuilder {

    private boolean enableThreadRename;
    private boolean localConfigEnabled;
    private int configVersionCode;
    private TaskMonitorConfig taskMonitorConfig;
    /**
     * Starts empty; withThreadPoolConfigMap replaces this object, so entries put earlier are
     * dropped and entries put afterwards go into the caller's map.
     */
    private HashMap<String, SingleThreadPoolConfig> threadPoolConfigMap = new HashMap<>();
    private HashSet<String> configurableThreadPoolNameSet = new HashSet<>();

    private ThreadPoolConfigBuilder() {
    }

    public static ThreadPoolConfigBuilder instance() {
        return new ThreadPoolConfigBuilder();
    }

    public ThreadPoolConfigBuilder withEnableThreadRename(boolean enableThreadRename) {
        this.enableThreadRename = enableThreadRename;
        return this;
    }

    public ThreadPoolConfigBuilder withLocalConfigEnabled(boolean localConfigEnabled) {
        this.localConfigEnabled = localConfigEnabled;
        return this;
    }

    public ThreadPoolConfigBuilder withConfigVersionCode(int configVersionCode) {
        this.configVersionCode = configVersionCode;
        return this;
    }

    public ThreadPoolConfigBuilder withTaskMonitorConfig(TaskMonitorConfig taskMonitorConfig) {
        this.taskMonitorConfig = taskMonitorConfig;
        return this;
    }

    public ThreadPoolConfigBuilder withSingleThreadPoolConfig(String key, SingleThreadPoolConfig value) {
        // HashMap.put overwrites an existing key, so the last config given for a name wins; if a
        // null map was passed to withThreadPoolConfigMap first, this throws NullPointerException.
        this.threadPoolConfigMap.put(key, value);
        return this;
    }

    public ThreadPoolConfigBuilder withThreadPoolConfigMap(HashMap<String, SingleThreadPoolConfig> threadPoolConfigMap) {
        this.threadPoolConfigMap = threadPoolConfigMap;
        return this;
    }

    public ThreadPoolConfigBuilder withConfigurableThreadPoolNameSet(HashSet<String> configurableThreadPoolNameSet) {
        this.configurableThreadPoolNameSet = configurableThreadPoolNameSet;
        return this;
    }

    public ThreadPoolConfig build(){
        ThreadPoolConfig threadPoolConfig = new ThreadPoolConfig();
        threadPoolConfig.setEnableThreadRename(this.enableThreadRename);
        threadPoolConfig.setLocalConfigEnabled(this.localConfigEnabled);
        threadPoolConfig.setConfigVersionCode(this.configVersionCode);
        // Null unless withTaskMonitorConfig received a non-null value; in that case the config
        // keeps its own default.
        if (this.taskMonitorConfig != null) {
            threadPoolConfig.setTaskMonitorConfig(this.taskMonitorConfig);
        }
        threadPoolConfig.setThreadPoolConfigMap(this.threadPoolConfigMap);
        threadPoolConfig.setConfigurableThreadPoolNameSet(this.configurableThreadPoolNameSet);
        return threadPoolConfig;
    }


}
