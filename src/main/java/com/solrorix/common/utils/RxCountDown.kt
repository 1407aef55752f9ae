package com.solrorix.common.utils

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object RxCountDown {
    /**
     * Emits count, count - 1, ... 0, one value per unit (the first at once), then completes.
     */
    fun countdown(count: Int, unit: TimeUnit): Observable<Long> =
        Observable.interval(0, 1, unit).take(count + 1L).map { count - it }
}
