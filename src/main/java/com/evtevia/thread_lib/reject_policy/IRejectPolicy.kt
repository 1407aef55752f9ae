/*
 * Exposes how many tasks a reject policy has turned away.
 */
package com.evtevia.thread_lib.reject_policy

interface IRejectPolicy {

    fun getRejectedTaskNum(): Int

}
