package com.obrato.photon.service.event

/**
 * Sent empty by a bottom-left panel; the middle panel's subscriber fills [text] with the pasted
 * text before onNext returns.
 */
class GetClipBoardTextEvent(var text: String)
