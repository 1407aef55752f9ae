package com.evtevia.thread_lib.rxjava_compat

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * An Rx Scheduler that runs its work on one of the library's thread pools. RxJava's own executor
 * scheduler does the work: a worker runs its tasks one after another on the pool, delays are kept
 * by RxJava's timer, and with interruptibleWorker a disposed task's thread is interrupted.
 */
class XhsExecutorScheduler(executor: Executor, interruptibleWorker: Boolean) : Scheduler() {

    private val scheduler: Scheduler = Schedulers.from(executor, interruptibleWorker)

    override fun createWorker(): Worker = scheduler.createWorker()

    override fun scheduleDirect(run: Runnable, delay: Long, unit: TimeUnit): Disposable =
        scheduler.scheduleDirect(run, delay, unit)

    override fun schedulePeriodicallyDirect(run: Runnable, initialDelay: Long, period: Long, unit: TimeUnit): Disposable =
        scheduler.schedulePeriodicallyDirect(run, initialDelay, period, unit)
}
