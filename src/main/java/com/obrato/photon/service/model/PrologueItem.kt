package com.obrato.photon.service.model

/**
 * One opening line; its id is sent as the chat styleId.
 */
data class PrologueItem(
    val id: Int = 0,
    val name: String = "",
)
