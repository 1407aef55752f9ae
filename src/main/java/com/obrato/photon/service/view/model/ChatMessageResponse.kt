/*
 * A reply carrying a status code, a message text and an optional ChatMessage.
 */
package com.obrato.photon.service.view.model

data class ChatMessageResponse(
    var code: Int=0,
    var msg: String="",
    var data: ChatMessage?=null
)
