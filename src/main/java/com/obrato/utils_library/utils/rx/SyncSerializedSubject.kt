/*
 * Wraps another Subject and forwards each incoming signal to it while holding this wrapper's lock,
 * so signals from several threads reach actual one at a time; subscriptions and status queries go
 * straight to actual. Only onError sets done, after which onNext is dropped and later errors go to
 * RxJavaPlugins.
 */
package com.obrato.utils_library.utils.rx

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.internal.util.AppendOnlyLinkedArrayList
import io.reactivex.internal.util.NotificationLite
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.Subject

/**
 * 带 synchronized 关键字
 */
class SyncSerializedSubject<T>(val actual: Subject<T>) : Subject<T>(),
    AppendOnlyLinkedArrayList.NonThrowingPredicate<Any> {

    @Volatile
    var done: Boolean = false

    override fun subscribeActual(observer: Observer<in T>) {
        actual.subscribe(observer)
    }

    override fun onSubscribe(d: Disposable) {
        // After an error, the new upstream is disposed instead of being handed to actual.
        if (done) {
            d.dispose()
        } else {
            synchronized(this) {
                actual.onSubscribe(d)
            }
        }
    }

    override fun onNext(t: T & Any) {
        if (done) {
            return
        }
        synchronized(this) {
            // Checked again under the lock, since another thread may have set done after the first
            // check.
            if (done) {
                return
            }
            actual.onNext(t)
        }
    }

    override fun onError(t: Throwable) {
        if (done) {
            RxJavaPlugins.onError(t)
            return
        }
        synchronized(this) {
            if (!done) {
                done = true
                actual.onError(t)
                return
            }
            RxJavaPlugins.onError(t)
        }
    }

    override fun onComplete() {
        if (done) {
            return
        }
        synchronized(this) {
            actual.onComplete()
        }
    }

    /**
     * Hands a NotificationLite-encoded item to actual, which returns true for terminal
     * notifications.
     */
    override fun test(o: Any): Boolean {
        return NotificationLite.acceptFull<T>(o, actual)
    }

    override fun hasObservers(): Boolean {
        return actual.hasObservers()
    }

    override fun hasThrowable(): Boolean {
        return actual.hasThrowable()
    }

    override fun getThrowable(): Throwable? {
        return actual.throwable
    }

    override fun hasComplete(): Boolean {
        return actual.hasComplete()
    }

}
