/*
 * Robolectric tests of the skin engine: switching between light and night, tags set by the
 * inflater factory, resource lookup under each skin, and grey-scale rendering of dialogs. Each
 * test begins with installSkinEngine, which clears SkinManager's instances, so a skin chosen in
 * one test does not carry into the next. The tests drive SkinManager directly and compare what
 * they read back with the app's own colour resources.
 */
package com.evtevia.mytheme

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.LayoutInflaterCompat
import com.evtevia.mytheme.skin.SkinInflaterFactory
import com.evtevia.mytheme.skin.base.SkinThemeIndex
import com.evtevia.mytheme.utils.GreyScaleManager
import com.evtevia.mytheme.utils.SkinResourcesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SkinEngineTest {
    /**
     * The Robolectric application, used both to install the engine and to read expected colours.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** M1: install, switch to night, listeners told, the choice kept for the next start. */
    @Test
    fun switchSkinTellsListenersAndIsRestoredOnNextInstall() {
        installSkinEngine(app)
        val manager = SkinManager.getInstance()
        // A fresh install with followSystem on is expected to start in the light skin here.
        assertEquals(SkinThemeIndex.SKIN_THEME_LIGHT, manager.currentSkin)
        val calls = mutableListOf<Pair<Int, Int>>()
        // Records each old and new index pair the engine reports.
        val listener = SkinManager.OnSkinChangeListener { _, old, new -> calls += old to new }
        manager.addSkinChangeListener(listener)

        manager.switchSkin()

        // One switch from light gives a single call, old 1 and new 2.
        assertEquals(listOf(1 to 2), calls)
        assertFalse(SkinConfig.isDefaultSkin())
        assertEquals(SkinThemeIndex.SKIN_THEME_NIGHT.skin_index, SkinConfig.getSkinIndex(app))
        // Reinstalling with followSystem off must bring night back from the stored choice, showing
        // it outlives a restart.
        installSkinEngine(app, followSystem = false)
        assertEquals(SkinThemeIndex.SKIN_THEME_NIGHT, SkinManager.getInstance().currentSkin)
    }

    /** M2: the inflater factory tags skinnable attributes; a registered view follows a switch. */
    @Test
    fun inflatedViewsAreMarkedAndReskinnedOnSwitch() {
        installSkinEngine(app)
        val inflater = LayoutInflater.from(app).cloneInContext(app)
        LayoutInflaterCompat.setFactory2(inflater, SkinInflaterFactory())
        // Inflating through the factory-equipped clone, not the app's plain inflater, is what lets
        // tags be attached.
        val root = inflater.inflate(R.layout.xhs_theme_progress_normal, null)
        val message = root.findViewById<TextView>(R.id.id_tv_loadingmsg)
        // The tag holds attribute, resource id and resource type, here the text colour colorWhite
        // as a color.
        assertEquals("android_textColor:${R.color.xhsTheme_colorWhite}-color", message.getTag(R.id.xhs_theme_skin_value))

        SkinManager.getInstance().register(root)
        // The root is registered first; the switch then must turn text colour and background into
        // their _night variants.
        SkinManager.getInstance().changeSkin(SkinThemeIndex.SKIN_THEME_NIGHT)

        assertEquals(app.getColor(R.color.xhsTheme_colorWhite_night), message.currentTextColor)
        assertEquals(app.getColor(R.color.xhsTheme_colorGrayLevel1_alpha_80_night), (root.background as ColorDrawable).color)
    }

    /** M3: a resource resolves to its night twin in the night skin; SVG paths take the skinned colour. */
    @Test
    fun resourcesFollowTheSkinAndSvgPathsAreRecoloured() {
        installSkinEngine(app)
        // In the light skin getColor gives the resource's own value.
        assertEquals(app.getColor(R.color.xhsTheme_colorRed), SkinResourcesUtils.getColor(R.color.xhsTheme_colorRed))
        SkinManager.getInstance().changeSkin(SkinThemeIndex.SKIN_THEME_NIGHT)
        assertEquals(app.getColor(R.color.xhsTheme_colorRed_night), SkinResourcesUtils.getColor(R.color.xhsTheme_colorRed))

        val image = ImageView(app)
        // The drawable is then drawn onto a 48 by 48 bitmap so the shadow canvas records each
        // path's paint.
        SkinResourcesUtils.setImageSVGColorAllPath(image, R.drawable.undone_circle, R.color.xhsTheme_colorGrayLevel2, 0)
        val canvas = Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888))
        image.drawable.setBounds(0, 0, 48, 48)
        image.drawable.draw(canvas)
        // undone_circle draws exactly one path, and its paint must carry the night grey since the
        // skin is still night.
        assertEquals(1, shadowOf(canvas).pathPaintHistoryCount)
        assertEquals(app.getColor(R.color.xhsTheme_colorGrayLevel2_night), shadowOf(canvas).getDrawnPathPaint(0).color)

        // a night skin made without Resources of its own falls back to the app's colours
        SkinManager.sInstances.clear()
        SkinManager.getInstance("default", null, app.packageName, app).changeSkinStatus(SkinThemeIndex.SKIN_THEME_NIGHT)
        assertEquals(app.getColor(R.color.xhsTheme_colorRed), SkinResourcesUtils.getColorStateList(R.color.xhsTheme_colorRed).defaultColor)
        // Reinstalls so the bare instance made above does not reach later tests.
        installSkinEngine(app)
    }

    /** M10: with grey scale on, a registered dialog's window is drawn through the grey layer. */
    @Test
    fun greyScaleModeGreysDialogsRegisteredWhileOn() {
        installSkinEngine(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = SkinManager.getInstance()
        // Renders the grey layer onto the decor view of each dialog it is given.
        val grey = SkinManager.GreyScaleEnableListener { GreyScaleManager.renderGreyScaleOnto(it.decorView) }
        val before = Dialog(activity)
        // before is registered while grey scale is off, after once it is on.
        manager.register(before, grey)
        manager.setGreyScaleEnable(true)
        val after = Dialog(activity)
        manager.register(after, grey)

        // No layer on before shows that turning grey scale on does not reach dialogs registered
        // earlier; the hardware layer marks the grey render on after.
        assertEquals(View.LAYER_TYPE_NONE, before.window!!.decorView.layerType)
        assertEquals(View.LAYER_TYPE_HARDWARE, after.window!!.decorView.layerType)
        // Passing false takes the grey layer off, returning the decor view to no layer.
        GreyScaleManager.needRenderGeryView(after.window!!.decorView, false)
        assertEquals(View.LAYER_TYPE_NONE, after.window!!.decorView.layerType)
    }
}
