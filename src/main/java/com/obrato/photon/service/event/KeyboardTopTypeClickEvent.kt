package com.obrato.photon.service.event

/**
 * A mode tab of the keyboard top bar was clicked; [name] is the tab's name.
 */
data class KeyboardTopTypeClickEvent(val name: String)
