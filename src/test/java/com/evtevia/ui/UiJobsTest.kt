/*
 * Inflates four custom views from attribute sets built in code, as a layout inflater would pass
 * them. It then checks the drawable, size or padding each view produces. setUp installs the skin
 * manager on the application before creating the activity, and every view is made with that
 * activity. Views that follow the skin or are measured in a layout are added to a FrameLayout set
 * as its content.
 */
package com.evtevia.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.evtevia.mytheme.SkinConfig
import com.evtevia.mytheme.SkinManager
import com.evtevia.ui.roudview.RoundTextView
import com.evtevia.ui.round.SelectRoundTextView
import com.evtevia.ui.tablayout.ext.toPx
import com.evtevia.ui.tablayout.indicator.BaseIndicator
import com.evtevia.ui.tablayout.indicator.TriangleIndicator
import com.evtevia.ui.textview.XYTextView
import com.evtevia.widgets.R
import com.evtevia.widgets.XYTabLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs U1–U4 of com.evtevia.ui: views inflated with their attributes, as a layout does. */
@RunWith(RobolectricTestRunner::class)
class UiJobsTest {
    private lateinit var activity: Activity
    private lateinit var root: FrameLayout

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Installed with the global skin on, so switchSkin in u2 recolours the attached view.
        SkinManager.install(app, SkinConfig.SkinConfigBuilder().isGlobalSkinApply(true).context(app))
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        root = FrameLayout(activity)
        activity.setContentView(root)
    }

    /**
     * Builds an AttributeSet from pairs of attribute id and string value, parsed as XML layout
     * values would be.
     */
    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    /**
     * The colour the drawable fills with now: the default colour of its ColorStateList.
     */
    private fun GradientDrawable.colorNow() = color!!.defaultColor

    @Test
    fun u1_selectRoundViewDrawsItsRoundedColour() {
        val view = SelectRoundTextView(activity, attrs(R.attr.widgets_round_radius to "8px",
            R.attr.widgets_round_color to "@color/widgets_bottom_dialog_remove"))
        val background = view.background as GradientDrawable
        // The 8px radius becomes 8f on the background drawable.
        assertEquals(8f, background.cornerRadius)
        assertEquals(Color.parseColor("#FFFF2442"), background.colorNow())
        // setSelectColor replaces the background colour.
        view.setSelectColor(Color.RED)
        assertEquals(Color.RED, (view.background as GradientDrawable).colorNow())
    }

    @Test
    fun u2_roundTextViewFollowsStateDelegateAndSkin() {
        val view = RoundTextView(activity, attrs(R.attr.rv_colorNormal to "#ff0000", R.attr.rv_colorPressed to "#00ff00",
            R.attr.rv_colorNormalDark to "#000080", R.attr.rv_cornerRadius to "6px"))
        root.addView(view)
        // background.current is the drawable for the present state, so this reads the normal
        // colour, and after pressing the pressed one.
        assertEquals(Color.RED, (view.background.current as GradientDrawable).colorNow())
        view.isPressed = true
        assertEquals(Color.GREEN, (view.background.current as GradientDrawable).colorNow())
        view.isPressed = false

        // the app's keyboard items recolour through the delegate
        view.delegate.setBackgroundStyle { colorNormal = Color.BLUE }
        assertEquals(Color.BLUE, (view.background.current as GradientDrawable).colorNow())
        // Restyling through the delegate keeps the 6px radius from the attributes.
        assertEquals(6f, (view.background.current as GradientDrawable).cornerRadius)

        // the night skin takes the Dark colour while the view is attached
        SkinManager.getInstance().switchSkin()
        // The rv_colorNormalDark value #000080, written as rgb parts.
        assertEquals(Color.rgb(0, 0, 0x80), (view.background.current as GradientDrawable).colorNow())
    }

    @Test
    fun u3_xyTextViewSizesAndPadsFromItsToken() {
        val view = XYTextView(activity, attrs(R.attr.widgets_textSize to "t1", R.attr.widgets_isLabel to "false"))
        // Token t1 gives 16sp, so the size in pixels is 16 times the scaled density.
        assertEquals(16f * activity.resources.displayMetrics.scaledDensity, view.textSize)
        assertEquals(5, view.paddingTop) // paragraph line 26: (26 - 16) / 2
        view.setLabel(true)
        assertEquals(2, view.paddingBottom) // label line 20: (20 - 16) / 2

        // without a token the layout's own size stays
        val plain = XYTextView(activity, attrs(android.R.attr.textSize to "20sp"))
        plain.setLabel(true)
        // setLabel(true) leaves the 20sp size alone when no token was given.
        assertEquals(20f * activity.resources.displayMetrics.scaledDensity, plain.textSize)
    }

    @Test
    fun u4_triangleIndicatorBecomesTheSelectedTabIndicator() {
        // TabLayout needs a Material Components theme, so the activity context is wrapped in one.
        val tabs = XYTabLayout(ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light))
        // Laid out at 300 by 48 px, so a MATCH indicator is 48 px tall.
        root.addView(tabs, 300, 48)
        tabs.addTab(tabs.newTab().setText("a"))
        val indicator = TriangleIndicator()
        indicator.height = BaseIndicator.MATCH
        indicator.bindTo(tabs)
        // Runs pending main-looper messages before the tabs' indicator drawable is read.
        shadowOf(Looper.getMainLooper()).idle()
        val layer = tabs.tabSelectedIndicator as LayerDrawable
        // The triangle layer is 12 dp wide, converted to px.
        assertEquals(12.toPx(), layer.getLayerWidth(0))
        assertEquals(48, layer.getLayerHeight(0))
    }
}
