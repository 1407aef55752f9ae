/*
 * Message-only exception, open so it can be subclassed, unlike its siblings.
 */
package com.evtevia.thread_lib.monitor

open class LongTaskException(message: String) : Exception(message)
