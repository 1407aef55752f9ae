/*
 * A message-only exception whose internal constructor is PublishedApi, so public inline code may
 * build it.
 */
package com.obrato.utils_library.utils.async.utils

class InfoTrackedError : Exception {
  @PublishedApi
  internal constructor(message: String) : super(message)

}
