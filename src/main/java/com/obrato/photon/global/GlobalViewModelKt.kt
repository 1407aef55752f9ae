/*
 * Koin module that registers GlobalViewModel as a single shared instance.
 */
package com.obrato.photon.global

import org.koin.dsl.module

val viewModelModule = module {
    single { GlobalViewModel() }
}
