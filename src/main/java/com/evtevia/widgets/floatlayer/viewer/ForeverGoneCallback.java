/*
 * Declares a callback that receives an int chain type when a float window hands on to the next
 * step, with one constant per outcome.
 */
package com.evtevia.widgets.floatlayer.viewer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface ForeverGoneCallback {

    /**
     * nextChain 传递类型：再次响应
     */
    int CHAIN_TYPE_AGAIN  = 0;
    /**
     * nextChain 传递类型：点击
     */
    int CHAIN_TYPE_CLICK  = 1;
    /**
     * nextChain 传递类型：消失
     */
    int CHAIN_TYPE_DISMISS_FOREVER = 2;
    /**
     * nextChain 传递类型：暂不再提示
     */
    int CHAIN_TYPE_NOSHOW_FOREVER  = 3;
    /**
     * nextChain 传递类型：临时跳过本次
     */
    int CHAIN_TYPE_TEMP_JUMP       = 4;
    /**
     * nextChain 传递类型：条件不足
     */
    int CHAIN_TYPE_CANT_SHOW       = 5;
    /**
     * nextChain 传递类型：重复显示
     */
    int CHAIN_TYPE_DUPLICATED      = 6;

    /**
     * ChainType marks int parameters or fields meant to hold the CHAIN_TYPE constants; with no
     * allowed values listed, the compiler restricts nothing, and class retention keeps it out of
     * runtime reflection.
     */
    @Target({ElementType.PARAMETER, ElementType.FIELD})
    @Retention(RetentionPolicy.CLASS)
    @interface ChainType {

    }

    /**
     * 下一个
     */
    void chainNext(@ChainType int chainType);
}
