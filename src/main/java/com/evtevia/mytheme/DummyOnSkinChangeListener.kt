/*
 * Listener that ignores every skin change and does nothing when notified.
 */
package com.evtevia.mytheme

class DummyOnSkinChangeListener : SkinManager.OnSkinChangeListener {

    override fun onSkinChange(skinManager: SkinManager, oldSkin: Int, newSkin: Int) {

    }
}
