/*
 * Holds a pluggable reporter for custom exceptions, and the exception type and sample key used
 * when a system album file is deleted.
 */
package com.obrato.utils_library.utils

object SentryHelper {
    /**
     * This stays null until the host app assigns it.
     */
    var sentryApi: SentryApi? = null

    interface SentryApi {
        fun reportCustomExceptionWithSampleKey(sampleKey: String, throwable: Throwable)
    }

    class DeleteSystemAlbumFileException(deleteFilePath: String) :
        Throwable("delete system album file, deleteFilePath = $deleteFilePath")

    val SENTRY_KEY: String
        get() = "delete_system_album_file"
}
