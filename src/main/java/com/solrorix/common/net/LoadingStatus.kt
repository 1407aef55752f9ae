/*
 * Three states of a load: in progress, failed with a message, or succeeded with data.
 */
package com.solrorix.common.net

sealed class LoadingStatus<out T> {
    object Loading : LoadingStatus<Nothing>()
    data class Error(val message: String) : LoadingStatus<Nothing>()
    data class Success<T>(val data: T) : LoadingStatus<T>()
}
