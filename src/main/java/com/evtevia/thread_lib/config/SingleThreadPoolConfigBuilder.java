/*
 * Collects settings for one thread pool through chained with-methods and turns them into a
 * SingleThreadPoolConfig in build. Instances come only from instance(), since the constructor is
 * private. build creates a new config on each call and copies every field across, except that the
 * two maximum pool sizes are copied only when positive.
 */
package com.evtevia.thread_lib.config;

public final class SingleThreadPoolConfigBuilder {

    /**
     * Numeric fields start at zero, and build forwards zero unchanged for every one of them except
     * maxPoolSize and downgradeMaxPoolSize.
     */
    private int coldStartCoreSize;
    private int normalCoreSize;
    private int maxPoolSize;
    private long keepAliveTime;
    private int queueSize;
    private int downgradeCoreSize;
    private int downgradeMaxPoolSize;
    private long downgradeKeepAliveTime;
    private String threadPoolName = "";
    /**
     * Defaults to WATER_LEVEL_UNKNOWN when withDowngradelevel is never called.
     */
    private DowngradeWaterLevel downgradelevel = DowngradeWaterLevel.WATER_LEVEL_UNKNOWN;
    /**
     * A fresh default is created per builder; withTaskMonitorConfig replaces it, and a null passed
     * there is forwarded by build.
     */
    private SingleThreadPoolTaskMonitorConfig taskMonitorConfig = new SingleThreadPoolTaskMonitorConfig();
    private SingleThreadPoolConfigBuilder() {
    }

    public static SingleThreadPoolConfigBuilder instance() {
        return new SingleThreadPoolConfigBuilder();
    }

    public SingleThreadPoolConfigBuilder withThreadPoolName(String threadPoolName){
        this.threadPoolName = threadPoolName;
        return this;
    }

    public SingleThreadPoolConfigBuilder withColdStartCoreSize(int coldStartCoreSize){
        this.coldStartCoreSize = coldStartCoreSize;
        return this;
    }

    public SingleThreadPoolConfigBuilder withNormalCoreSize(int normalCoreSize){
        this.normalCoreSize = normalCoreSize;
        return this;
    }

    public SingleThreadPoolConfigBuilder withMaxPoolSize(int maxPoolSize){
        this.maxPoolSize = maxPoolSize;
        return this;
    }

    public SingleThreadPoolConfigBuilder withKeepAliveTime(long keepAliveTime){
        this.keepAliveTime = keepAliveTime;
        return this;
    }

    public SingleThreadPoolConfigBuilder withQueueSize(int queueSize){
        this.queueSize = queueSize;
        return this;
    }

    public SingleThreadPoolConfigBuilder withDowngradeCoreSize(int downgradeCoreSize){
        this.downgradeCoreSize = downgradeCoreSize;
        return this;
    }

    public SingleThreadPoolConfigBuilder withDowngradeMaxPoolSize(int downgradeMaxPoolSize){
        this.downgradeMaxPoolSize = downgradeMaxPoolSize;
        return this;
    }

    public SingleThreadPoolConfigBuilder withDowngradeKeepAliveTime(long downgradeKeepAliveTime){
        this.downgradeKeepAliveTime = downgradeKeepAliveTime;
        return this;
    }

    public SingleThreadPoolConfigBuilder withDowngradelevel(DowngradeWaterLevel downgradelevel){
        this.downgradelevel = downgradelevel;
        return this;
    }

    public SingleThreadPoolConfigBuilder withTaskMonitorConfig(SingleThreadPoolTaskMonitorConfig taskMonitorConfig){
        this.taskMonitorConfig = taskMonitorConfig;
        return this;
    }

    public SingleThreadPoolConfig build(){
        SingleThreadPoolConfig singleThreadPoolConfig = new SingleThreadPoolConfig();
        singleThreadPoolConfig.setThreadPoolName(this.threadPoolName);
        singleThreadPoolConfig.setColdStartCoreSize(this.coldStartCoreSize);
        singleThreadPoolConfig.setNormalCoreSize(this.normalCoreSize);
        // A value of 0 or below skips the setter, leaving whatever default SingleThreadPoolConfig
        // holds; for example, withMaxPoolSize(0) leaves it untouched, while withMaxPoolSize(8)
        // sets 8.
        if (this.maxPoolSize > 0){
            singleThreadPoolConfig.setMaxPoolSize(this.maxPoolSize);
        }
        // Copied even when zero, unlike the max sizes, so an unset keep-alive time reaches the
        // config as 0.
        singleThreadPoolConfig.setKeepAliveTime(this.keepAliveTime);
        singleThreadPoolConfig.setQueueSize(this.queueSize);
        singleThreadPoolConfig.setDowngradeCoreSize(this.downgradeCoreSize);
        // Same positive-only rule as maxPoolSize: withDowngradeMaxPoolSize(-1), or no call at all,
        // leaves the config's default.
        if (this.downgradeMaxPoolSize > 0){
            singleThreadPoolConfig.setDowngradeMaxPoolSize(this.downgradeMaxPoolSize);
        }
        singleThreadPoolConfig.setDowngradeKeepAliveTime(this.downgradeKeepAliveTime);
        singleThreadPoolConfig.setDowngradelevel(this.downgradelevel);
        singleThreadPoolConfig.setTaskMonitorConfig(this.taskMonitorConfig);
        return singleThreadPoolConfig;
    }
}
