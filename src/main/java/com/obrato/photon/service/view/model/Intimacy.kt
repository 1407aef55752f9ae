/*
 * A named entry with a numeric id, read-only once built.
 */
package com.obrato.photon.service.view.model

data class Intimacy(
    val id: Int = 0,
    val name: String = "",
)
