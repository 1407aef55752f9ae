/*
 * Process-wide event bus: post sends any object to every current subscriber, and toObservable
 * delivers only the events of the given class.
 */
package com.obrato.utils_library.utils.rx

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object CommonBus {

    private val mBus: SyncSerializedSubject<Any> = SyncSerializedSubject(PublishSubject.create<Any>())

    fun post(event: Any) {
        mBus.onNext(event)
    }

    fun <T> toObservable(eventType: Class<T>): Observable<T> {
        return mBus.ofType(eventType)
    }
}
