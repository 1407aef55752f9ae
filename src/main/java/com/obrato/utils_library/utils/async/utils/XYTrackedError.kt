/*
 * An exception that wraps a cause with a message; like InfoTrackedError, its constructor is
 * internal but PublishedApi.
 */
package com.obrato.utils_library.utils.async.utils

class XYTrackedError : Exception {
  @PublishedApi
  internal constructor(message: String, cause: Throwable) : super(message, cause)
}
