/*
 * Type-level marker annotation kept at runtime so reflection can detect it; its comment pairs it
 * with window hierarchy-change handling.
 */
package com.evtevia.mytheme.skin.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
/**
 * 这个注解要和Window { @link OnHierarchyChangeListener } 一起做处理
 */
public @interface XYSkinListenWithHierarchyChange {
}
