/*
 * Generic open wrapper that carries one read-only payload value of any type.
 */
package com.evtevia.mytheme.arch

open class Action<T>(val payload: T)
