package com.evtevia.mytheme.view.texttoken

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan
import android.util.TypedValue
import android.view.ContextThemeWrapper
import com.evtevia.mytheme.R
import com.evtevia.mytheme.view.texttoken.util.TextMapUtil
import com.evtevia.mytheme.view.texttoken.util.TextTokenDefaultEnum
import com.evtevia.mytheme.view.texttoken.view.TextTokenCustomView
import com.obrato.utils_library.utils.XYUtilsCenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextTokenCustomViewTest {
    private val app = RuntimeEnvironment.getApplication()
    private val metrics = app.resources.displayMetrics

    private fun lineHeightOf(view: TextTokenCustomView): Int {
        val text = view.text as Spanned
        val fm = Paint.FontMetricsInt().apply { ascent = -20; descent = 6 }
        // as StaticLayout does: every LineHeightSpan on the line, in the order they were set
        text.getSpans(0, text.length, LineHeightSpan::class.java).forEach { it.chooseHeight(text, 0, text.length, 0, 0, fm) }
        return fm.descent - fm.ascent
    }

    /** M5: a token sets text size and line height from the token table; the large-text setting picks the large table; number tokens load their fonts. */
    @Test
    fun tokenSetsSizeAndLineHeightAndFollowsTheLargeTextSetting() {
        XYUtilsCenter.init(app) // as the app does at start; ApplicationFontSize reads the setting through it
        val view = TextTokenCustomView(ContextThemeWrapper(app, R.style.XhsTheme_Light))
        view.text = "Title"

        view.setTokenName(TextTokenDefaultEnum.H2)

        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24f, metrics), view.textSize, 0.01f)
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32f, metrics).toInt(), lineHeightOf(view))

        app.getSharedPreferences("font_size_setting", 0).edit().putInt("font_size_setting", 1).commit()
        view.setTokenName(TextTokenDefaultEnum.H2)
        val large = TextMapUtil.tokenStyleMap[TextTokenDefaultEnum.H2.ordinal + TextTokenDefaultEnum.values().size]!!
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, large.size.toFloat(), metrics), view.textSize, 0.01f)
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, large.lineHeight.toFloat(), metrics).toInt(), lineHeightOf(view))

        // number tokens load their Regular and Medium fonts from the assets
        TextTokenDefaultEnum.values().filter { it.name.contains("Number") }.forEach { view.setTokenName(it) }
    }
}
