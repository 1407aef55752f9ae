/*
 * Tracks nested scenes as a stack on a concurrent deque. enterScene pushes to the head, exitScene
 * removes the head, and getCurrentScene peeks at it, returning null when the stack is empty.
 */
package com.obrato.utils_library.utils

import java.util.Deque
import java.util.concurrent.ConcurrentLinkedDeque

object XYSceneHelper {
    private val sceneStack: Deque<XYSceneBean> = ConcurrentLinkedDeque()
    fun enterScene(xySceneBean: XYSceneBean) {
        sceneStack.push(xySceneBean)
    }

    fun exitScene() {
        if (sceneStack.isNotEmpty()) {
            sceneStack.pollFirst()
        }
    }

    fun getCurrentScene(): XYSceneBean? {
        return sceneStack.peek()
    }

    data class XYSceneBean(
        val scene: String,
        val subScene: String = ""
    ) {
        fun hasSubScene(): Boolean {
            return subScene.isNotEmpty()
        }

        /**
         * This compares both fields, just as the generated data-class equals does.
         */
        fun isEqualTo(other: XYSceneBean): Boolean {
            return this.scene == other.scene && subScene == other.subScene
        }
    }
}
