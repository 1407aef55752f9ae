package com.obrato.utils_library.utils.ext

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Subscribes until provider's scope ends.
 */
fun <T> Observable<T>.subscribeWithProvider(
    provider: ScopeProvider,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit = {}
): Disposable = `as`(AutoDispose.autoDisposable<T>(provider)).subscribe(onNext, onError)
