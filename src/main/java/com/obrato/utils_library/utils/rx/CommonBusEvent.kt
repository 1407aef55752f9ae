/*
 * Empty open base class that event types can extend.
 */
package com.obrato.utils_library.utils.rx

open class CommonBusEvent
