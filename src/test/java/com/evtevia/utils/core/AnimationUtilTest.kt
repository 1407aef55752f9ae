/*
 * Checks AnimationUtil's view animations by reading the translation matrix each one applies at its
 * start and end times. The view is laid out 100 by 200, so the expected slides are whole view
 * heights. The animation must be initialized with sizes, and then asked for a transformation at
 * time 0, before a later time can be read as its end.
 */
package com.evtevia.utils.core

import android.graphics.Matrix
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** T12: the view animations move the view from and to where their names say. */
@RunWith(RobolectricTestRunner::class)
class AnimationUtilTest {

    /** Runs the view's animation to [time] and gives the (x, y) translation it applies then. */
    private fun translationAt(view: View, time: Long): Pair<Float, Float> {
        // A fresh Transformation is filled by the animation. Its matrix holds the translation at
        // the given time.
        val t = Transformation()
        // The first call fixes the animation's start time. Later times are measured from that
        // call.
        view.animation.getTransformation(time, t)
        // A 3x3 matrix gives nine values. MTRANS_X and MTRANS_Y pick out the translation entries.
        val v = FloatArray(9).also { t.matrix.getValues(it) }
        return v[Matrix.MTRANS_X] to v[Matrix.MTRANS_Y]
    }

    @Test
    fun bottomInAndOutSlideByTheViewHeight() {
        val view = View(RuntimeEnvironment.getApplication()).apply { layout(0, 0, 100, 200) }
        // Counts end callbacks. The listener should fire once, when time 300 reaches the end of
        // the animation.
        var ended = 0
        val listener = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) { ended++ }
            override fun onAnimationRepeat(animation: Animation) {}
        }
        val util = AnimationUtil.getInstance()
        util.startBottomInAnim(view, listener)
        // Initializes with the view size (100, 200) and the parent size (100, 400). Slides
        // measured against the view itself start at 200 and not 400.
        view.animation.initialize(100, 200, 100, 400)
        assertEquals(300L, view.animation.duration)
        // At time 0 the view sits one full height (200) below its place.
        assertEquals(0f to 200f, translationAt(view, 0))
        assertEquals(0f to 0f, translationAt(view, 300))
        assertEquals(1, ended)

        // No listener is passed here. The animation replaces the one the bottom-in call set.
        util.startTopOutAnim(view, null)
        view.animation.initialize(100, 200, 100, 400)
        // This result is ignored. The call only starts the clock, so 300 reads as the end.
        translationAt(view, 0)
        assertEquals(0f to -200f, translationAt(view, 300))

        val scale = AnimationUtil.scaleOutAnimation(view)
        // Identity shows the returned animation is the one set on the view. fillAfter keeps its
        // last frame after it ends.
        assertTrue(view.animation === scale && scale.fillAfter)
    }
}
