/*
 * Gathers four task-monitoring thresholds through chained with-methods and copies them unchanged
 * into a new SingleThreadPoolTaskMonitorConfig on each build call; instances are obtained only
 * through instance().
 */
package com.evtevia.thread_lib.config;

public final class SingleThreadPoolTaskMonitorConfigBuilder {

    /**
     * All four fields start at 0 (0.0f for minTaskRatio), and build calls every setter, so an
     * unset field is passed to the config as zero.
     */
    private int minMaxTaskRunTime;
    private int minAvgTaskRunTime;
    private int minTaskNum;
    private float minTaskRatio;

    private SingleThreadPoolTaskMonitorConfigBuilder() {
    }

    public static SingleThreadPoolTaskMonitorConfigBuilder instance() {
        return new SingleThreadPoolTaskMonitorConfigBuilder();
    }

    public SingleThreadPoolTaskMonitorConfigBuilder withMinMaxTaskRunTime(int minMaxTaskRunTime){
        this.minMaxTaskRunTime = minMaxTaskRunTime;
        return this;
    }

    public SingleThreadPoolTaskMonitorConfigBuilder withMinAvgTaskRunTime(int minAvgTaskRunTime){
        this.minAvgTaskRunTime = minAvgTaskRunTime;
        return this;
    }

    public SingleThreadPoolTaskMonitorConfigBuilder withMinTaskNum(int minTaskNum){
        this.minTaskNum = minTaskNum;
        return this;
    }

    public SingleThreadPoolTaskMonitorConfigBuilder withMinTaskRatio(float minTaskRatio){
        this.minTaskRatio = minTaskRatio;
        return this;
    }

    /**
     * Each call returns a separate config object, so one builder can produce several identical
     * configs.
     */
    public SingleThreadPoolTaskMonitorConfig build(){
        SingleThreadPoolTaskMonitorConfig taskMonitorConfigBean = new SingleThreadPoolTaskMonitorConfig();
        taskMonitorConfigBean.setMinMaxTaskRunTime(this.minMaxTaskRunTime);
        taskMonitorConfigBean.setMinAvgTaskRunTime(this.minAvgTaskRunTime);
        taskMonitorConfigBean.setMinTaskNum(this.minTaskNum);
        taskMonitorConfigBean.setMinTaskRatio(this.minTaskRatio);
        return taskMonitorConfigBean;
    }
}
