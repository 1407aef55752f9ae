/*
 * A chat message with an id, its text and a generation type number.
 */
package com.obrato.photon.service.view.model

data class ChatMessage(
    var chatId: Int=0,
    var chatMsg: String="",
    var genType: Int=0
)
