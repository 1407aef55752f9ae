package com.evtevia.widgets.floatlayer.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 小标签的展示延迟级别
 * 动态标签（如 直播、工资、金币等）不延迟，在最图片加载完的同时展示，否应方式
 * 小标签（如 热、热门、金币等）延迟一部分时间展示，以免造成视觉疲劳
 * 大气泡 延迟 与 小标签的共用级别 ，其实就是其他的延迟级别根据大气泡动画自适应而级的
 */
@IntDef({
        ShowDelayLevel.LOWER,
        ShowDelayLevel.NORMAL,
        ShowDelayLevel.NO_DELAY
})
@Retention(RetentionPolicy.SOURCE)
public @interface ShowDelayLevel {

    // By these comments, a higher code means a shorter delay. Keep that order if levels are
    // compared numerically.
    int NORMAL = 0x01;//普通延迟、
    int LOWER = 0x02;//更低的延迟
    int NO_DELAY = 0x03;//兜底显示的，一般是表示为视觉疲劳延迟过久的，或者静态标签正在显示着时就不延迟了
}
