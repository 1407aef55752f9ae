/*
 * Extension helpers time a block, open and close a RandomAccessFile without throwing, run a block
 * under an exclusive file lock and print a string map. The file helpers return the block's result,
 * or null when a caught I/O step fails. logi and loge each post a runnable to LightKits.handler
 * and return at once, so whatever they queue runs on that one background thread in post order.
 */
@file:JvmName("ExtensionKt")

package com.obrato.utils_library.utils.async.utils

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock

fun Any.loge(
  info: String? = null,
  throwable: Throwable? = null,
  customTag: String = "AsyncLog-" + this.javaClass.simpleName,
  isReport: Boolean = false) {
  LightKits.handler.post {

  }
}

fun Any.logi(
  info: String,
  customTag: String = "AsyncLog-" + this.javaClass.simpleName) {
  LightKits.handler.post {
  }
}

/**
 * With doLog false the body runs untimed. Otherwise the elapsed nanoseconds are divided by
 * 1,000,000, so 2,500,000 ns is reported as 2.50 millis.
 */
internal inline fun <T> Any.cost(
  info: String,
  doLog: Boolean,
  body: () -> T
): T {
  if (!doLog) {
    return body()
  }
  val start = System.nanoTime()
  val result = body()
  val duration = System.nanoTime() - start
  logi(String.format("\t" + info + " Cost: %.2f millis\n\n", (duration) / 1000000f))

  return result
}

/**
 * The file is closed in finally whether body succeeds or throws. On a caught IOException,
 * including FileNotFoundException, the result stays null. Other exceptions from body still
 * propagate after the close.
 */
internal inline fun <T> RandomAccessFile.tryClose(doLog: Boolean, body: () -> T): T? {
  var result: T? = null
  try {
    result = body()
  } catch (e: FileNotFoundException) {
    if (doLog) {
      loge(throwable = e)
    }
  } catch (e: IOException) {
    if (doLog) {
      loge(throwable = e)
    }
  } finally {
    try {
      this.close()
    } catch (e: IOException) {
      if (doLog) {
        loge(throwable = e)
      }
    }
  }

  return result
}


/**
 * Returns null instead of throwing when the path or mode is rejected or the file cannot be opened.
 * The caller must close a non-null result.
 */
internal inline fun Any.createRandomAccessFile(
  name: String,
  mode: String,
  doLog: Boolean): RandomAccessFile? {
  var result: RandomAccessFile? = null
  try {
    result = RandomAccessFile(name, mode)
  } catch (e: SecurityException) {
    if (doLog) {
      loge(throwable = e)
    }
  } catch (e: IllegalArgumentException) {
    if (doLog) {
      loge(throwable = e)
    }
  } catch (e: FileNotFoundException) {
    if (doLog) {
      loge(throwable = e)
    }
  }

  return result
}

/**
 * FileOutputStream opens the file in truncating mode, and FileChannel.lock blocks until an
 * exclusive lock is held. The lock, channel and stream are then released in that order, each
 * guarded separately so one failure does not skip the rest.
 */
internal inline fun <T> File.lock(body: () -> T): T? {
  var lock: FileLock? = null
  var channel: FileChannel? = null
  var stream: FileOutputStream? = null
  var result: T? = null
  try {
    stream = FileOutputStream(this)
    channel = stream.channel
    lock = channel!!.lock()
    result = body()
  } catch (e: FileNotFoundException) {
  } catch (e: IOException) {
  } catch (e: InterruptedException) {
  } finally {
    try {
      lock?.release()
    } catch (e: IOException) {
    }

    try {
      channel?.close()
    } catch (e: IOException) {
    }

    try {
      stream?.close()
    } catch (e: IOException) {
    }

  }
  return result
}

internal inline fun Map<String, String>.log(tag: String, doLog: Boolean): Map<String, String> {
  if (!doLog) {
    if (doLog) {
      logi("\t[$tag]:")
      for ((key, value) in this) {
        when {
          key.length < 8 -> logi("\t${key}\t\t\t: $value")
          key.length < 16 -> logi("\t${key}\t\t: $value")
          else -> logi("\t${key}\t: $value")
        }
      }
    }
  } else {
    // Only the printing of the entries is timed.
    val start = System.nanoTime()
    if (doLog) {
      logi("\t[$tag]:")
      for ((key, value) in this) {
        // Keys shorter than 8 characters get three tabs and keys shorter than 16 get two, so the
        // values line up in one column.
        when {
          key.length < 8 -> logi("\t${key}\t\t\t: $value")
          key.length < 16 -> logi("\t${key}\t\t: $value")
          else -> logi("\t${key}\t: $value")
        }
      }
    }
    val duration = System.nanoTime() - start
    logi(String.format("\t$tag Cost: %.2f millis\n\n", (duration) / 1000000f))
  }

  // Returns the same map so the call can be chained.
  return this
}
