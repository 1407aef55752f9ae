/*
 * Builds a TaskMonitorConfig from values set through chained with-methods. build makes a new
 * config on each call, hands every int field to its setter even when it is still 0, and hands the
 * thread-pool name set over only when one was supplied.
 */
package com.evtevia.thread_lib.config;

import java.util.HashSet;

public final class TaskMonitorConfigBuilder {

    private int monitorTaskRatio;
    private int minAppUseTimeInSecForTaskMonitor;
    /**
     * Null until withMonitorTaskThreadPoolSet is called; while null, build leaves the config's own default in place.
     */
    private HashSet<String> monitorTaskThreadPoolSet;
    /**
     * Like the other ints, it defaults to 0 and is passed to the config even when never set.
     */
    private int monitorTaskMinRunTime;
    private int maxMonitorTaskNumForOneThreadPool;

    private TaskMonitorConfigBuilder() {
    }

    public static TaskMonitorConfigBuilder instance() {
        return new TaskMonitorConfigBuilder();
    }

    public TaskMonitorConfigBuilder withMonitorTaskRatio(int monitorTaskRatio) {
        this.monitorTaskRatio = monitorTaskRatio;
        return this;
    }

    public TaskMonitorConfigBuilder withMinAppUseTimeInSecForTaskMonitor(int minAppUseTimeInSecForTaskMonitor) {
        this.minAppUseTimeInSecForTaskMonitor = minAppUseTimeInSecForTaskMonitor;
        return this;
    }

    public TaskMonitorConfigBuilder withMonitorTaskThreadPoolSet(HashSet<String> monitorTaskThreadPoolSet) {
        // Stores the caller's set object itself, not a copy, so changes the caller makes to it
        // before build are seen by build; passing null returns the builder to leaving the default.
        this.monitorTaskThreadPoolSet = monitorTaskThreadPoolSet;
        return this;
    }

    public TaskMonitorConfigBuilder withMonitorTaskMinRunTime(int monitorTaskMinRunTime) {
        this.monitorTaskMinRunTime = monitorTaskMinRunTime;
        return this;
    }

    public TaskMonitorConfigBuilder withMaxMonitorTaskNumForOneThreadPool(int maxMonitorTaskNumForOneThreadPool) {
        this.maxMonitorTaskNumForOneThreadPool = maxMonitorTaskNumForOneThreadPool;
        return this;
    }

    /**
     * Calling build twice hands the same set object to both configs, when one was supplied.
     */
    public TaskMonitorConfig build(){
        TaskMonitorConfig taskMonitorConfigBean = new TaskMonitorConfig();
        taskMonitorConfigBean.setMonitorTaskRatio(this.monitorTaskRatio);
        taskMonitorConfigBean.setMinAppUseTimeInSecForTaskMonitor(this.minAppUseTimeInSecForTaskMonitor);
        if (this.monitorTaskThreadPoolSet != null) {
            taskMonitorConfigBean.setMonitorTaskThreadPoolSet(this.monitorTaskThreadPoolSet);
        }
        taskMonitorConfigBean.setMonitorTaskMinRunTime(this.monitorTaskMinRunTime);
        taskMonitorConfigBean.setMaxMonitorTaskNumForOneThreadPool(this.maxMonitorTaskNumForOneThreadPool);
        return taskMonitorConfigBean;
    }
}
