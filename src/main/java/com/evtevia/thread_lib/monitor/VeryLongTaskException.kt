/*
 * Message-only exception extending Exception directly, not the open LongTaskException.
 */
package com.evtevia.thread_lib.monitor

class VeryLongTaskException(message: String) : Exception(message)
