/*
 * Follows a complaint from the home profile tab through ComplaintActivity. It opens
 * PictureSelector and checks the selector config the app set: a limit of 4 and the app's engines.
 * It feeds two generated PNGs through the config's copy engine and result listener, as the gallery
 * would. The picture list holds the picked items in reverse order, followed by a tile showing
 * "(count/4)". A submit needs at least one picture and some text, and reports each missing part in
 * a toast.
 */
package com.obrato.photon.complaint

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.evtevia.widgets.dialog.ButtonType
import com.evtevia.widgets.dialog.XYAlertDialog
import com.evtevia.widgets.toast.XHSToast
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.obrato.photon.R
import com.obrato.photon.home.IndexActivity
import com.obrato.photon.pic_selector.GlideEngine
import com.obrato.photon.pic_selector.ImageFileCompressEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** A12: a complaint from the profile page, with screenshots picked through PictureSelector. */
@RunWith(RobolectricTestRunner::class)
class ComplaintTest {
    /**
     * Read through RuntimeEnvironment at each use, so it always gives the current test's
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun screenshotsArePickedRemovedAndSubmittedWithTheText() {
        val home = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        // The complaint entry is on the profile tab, so that tab is opened first.
        home.findViewById<View>(com.solrorix.common.R.id.profile_layout).performClick()
        idle(1000)
        home.findViewById<View>(R.id.complaintLayout).performClick()
        // Opens the activity the complaint entry started, with the same intent.
        val page = Robolectric.buildActivity(ComplaintActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val submit = page.findViewById<View>(R.id.submitTv)
        submit.performClick()
        // Submitting with no picture shows the "select at least one image" toast.
        assertEquals("请至少选择一张图片", XHSToast.getToastText())

        // the add tile asks first, then opens PictureSelector's gallery with the app's engines
        val pics = page.findViewById<RecyclerView>(R.id.picDisplayRv)
        // The first child is the add tile. The main button of the dialog it opens confirms.
        pics.getChildAt(0).performClick()
        (ShadowDialog.getLatestDialog() as XYAlertDialog).getBtn(ButtonType.NORMALMAIN)!!.performClick()
        val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The selector config the app prepared when it opened the picker.
        val config = SelectorProviders.getInstance().selectorConfig
        assertEquals(4, config.maxSelectNum)
        assertTrue(config.imageEngine is GlideEngine && config.compressFileEngine is ImageFileCompressEngine)
        // two screenshots taken
        val shots = (1..2).map { i ->
            File(app.cacheDir, "shot$i.png").apply { ImageIO.write(BufferedImage(64, 40 + 8 * i, BufferedImage.TYPE_INT_RGB), "png", this) }
        }
        // copied into the sandbox together (one clock millisecond), each keeps its own copy
        val copies = shots.map { shot ->
            var copy = ""
            // The callback hands back the copied path. Each shot must get its own copy with the
            // same bytes.
            config.uriToFileTransformEngine.onUriToFileAsyncTransform(app, shot.path, "image/png") { _, path -> copy = path }
            File(copy)
        }
        assertTrue(shots.zip(copies).all { (shot, copy) -> shot.readBytes().contentEquals(copy.readBytes()) })
        // the gallery hands them to its result listener and closes
        config.onResultCallListener.onResult(ArrayList(shots.map { LocalMedia.generateLocalMedia(app, it.path) }))
        picker.get().finish()
        idle(100)
        val items = (pics.adapter as MultiTypeAdapter).items
        // The newest pick comes first: shot2, then shot1.
        assertEquals(listOf("shot2.png", "shot1.png"), items.filterIsInstance<LocalMedia>().map { it.fileName })
        // The width read from the file is kept on the item.
        assertEquals(64, (items[0] as LocalMedia).width)
        // The third child comes after the two pictures and shows two of four.
        assertEquals("(2/4)", pics.getChildAt(2).findViewById<TextView>(R.id.picNumberTv).text)

        // Deletes the first item, shot2. The delete settles only after the looper runs.
        pics.getChildAt(0).findViewById<View>(R.id.deleteIcon).performClick()
        idle(1000)
        assertEquals(listOf("shot1.png"), items.filterIsInstance<LocalMedia>().map { it.fileName })
        assertEquals("(1/4)", pics.getChildAt(1).findViewById<TextView>(R.id.picNumberTv).text)
        submit.performClick()
        // With a picture but no text, submit asks for the complaint content.
        assertEquals("请填写投诉内容", XHSToast.getToastText())
        page.findViewById<EditText>(R.id.complaintInputEt).setText("对方发送骚扰信息")
        idle(1000)
        submit.performClick()
        // Gives the submit 2100 ms to finish before its success toast is read.
        idle(2100)
        assertEquals("投诉提交成功", XHSToast.getToastText())
    }
}
