/*
 * Checks which font file TypefaceUtils picks for each token weight, reading the file name back
 * from Robolectric's shadow typeface.
 */
package com.evtevia.mytheme.utils

import android.graphics.Typeface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TypefaceUtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The shadow's family name names the font file a typeface was built from.
     */
    private fun fileOf(typeface: Typeface) = shadowOf(typeface).fontDescription.familyName

    /** M4: token fonts load from files/xhs_font; a missing one falls back to the plain fonts as the code says. */
    @Test
    fun tokenFontsLoadFromTheFontDirAndFallBackWhenMissing() {
        val dir = File(TypefaceUtils.getXhsFontDir(app)).apply { mkdirs() }
        // Only the medium file is placed, so weight 1 finds its own file while weights 0 and 2
        // must fall back.
        File(dir, "token_medium.TTF").writeText("font")

        assertEquals("token_medium.TTF", fileOf(TypefaceUtils.getTokenTypefaceSafe(app, 1)))
        assertEquals("font_normal.ttf", fileOf(TypefaceUtils.getTokenTypefaceSafe(app, 0)))
        // Weight 2 has no file of its own, so it comes back as font_normal with the bold style
        // applied.
        val semibold = TypefaceUtils.getTokenTypefaceSafe(app, 2)
        assertEquals("font_normal.ttf", fileOf(semibold))
        assertEquals(Typeface.BOLD, semibold.style)
    }
}
