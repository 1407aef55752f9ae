package com.obrato.photon.service.event

/**
 * The settings gear of the keyboard top bar was clicked; it carries nothing.
 */
object KeyboardTopSettingClickEvent
