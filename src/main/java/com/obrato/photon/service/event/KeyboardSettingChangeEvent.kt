package com.obrato.photon.service.event

/**
 * A settings change: the scene picked in the settings panel and the sex tab position.
 */
class KeyboardSettingChangeEvent(scene: String, val sex: Int) {
    val sceneName: String = scene
}
