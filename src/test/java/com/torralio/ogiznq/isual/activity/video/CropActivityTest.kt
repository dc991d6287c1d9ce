/*
 * Tests the trim tool. open waits until the frame strip holds 14 thumbnails. narrow drags the left
 * handle right and the right handle left, each by a quarter of the right handle's x. save clicks
 * the top bar's save text. The tests check a 1 s export whose progress dialog reaches 100 and
 * closes, a second trim that saves only after the ad dialog is closed, an mp4 name for a source
 * without an extension, frame decoding under native graphics, and a refusal to export an untouched
 * range.
 */
package com.torralio.ogiznq.isual.activity.video

import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torralio.ogiznq.isual.App
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.TestSupport
import com.torralio.ogiznq.isual.home.pickInTools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CropActivityTest {

    /**
     * The getter lists the save folder again on each use, so counts taken before and after closing
     * the ad see its current contents.
     */
    private val saved get() = File(App.getContext().getSavePath()).listFiles()!!.toList()

    /** Opens the trim tool from the tools tab and waits for its 14 frames. */
    private fun open(clip: File): CropActivity {
        val crop = Robolectric.buildActivity(CropActivity::class.java, pickInTools(0, clip).second).setup().get()
        val frames = crop.findViewById<RecyclerView>(R.id.video_cuts_rview)
        TestSupport.idleUntil { frames.adapter!!.itemCount == 14 }
        return crop
    }

    /** Drags each handle a quarter of the way in: 2 s become 0.5 s to 1.5 s. */
    private fun narrow(crop: CropActivity) {
        val right = crop.findViewById<View>(R.id.video_cuts_right)
        val step = right.x / 4
        for ((handle, dx) in listOf(crop.findViewById<View>(R.id.video_cuts_left) to step, right to -step)) {
            // Down at x 0, then move and up at dx, at times 0, 10 and 20 ms, form one drag of each
            // handle.
            handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            handle.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, dx, 0f, 0))
            handle.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, dx, 0f, 0))
        }
        TestSupport.idle()
    }

    private fun save(crop: CropActivity) {
        // The save action is found by its visible text among the top bar's touchable views.
        crop.findViewById<View>(R.id.topBar).touchables.first { it is TextView && it.text.toString() == "保存" }.performClick()
        TestSupport.idle()
    }

    @Test
    fun trimmedRangeIsSavedAndASecondTrimPassesThroughTheAd() {
        val clip = TestSupport.makeVideo()
        val first = open(clip)
        narrow(first)
        assertEquals("00:01", first.findViewById<TextView>(R.id.tv_time2).text.toString())
        save(first)
        val progress = TestSupport.latestDialog()!!
        // While exporting, the progress dialog shows only its warning line.
        assertEquals(listOf("正在剪辑中，请不要锁屏或切换APP"), TestSupport.texts(progress.window!!.decorView))
        TestSupport.idleUntil { first.isFinishing }
        assertEquals(100, progress.findViewById<ProgressBar>(R.id.progress_bar_dialog).progress)
        assertFalse(progress.isShowing)
        val trimmed = saved.single()
        // A range from 0.5 s to 1.5 s gives 1.0 s, accepted within 0.15 s.
        assertEquals(1.0, TestSupport.probe(trimmed, "duration").toDouble(), 0.15)
        // Only the trimmed file is passed to the media scanner.
        assertEquals(setOf(trimmed.path), ShadowMediaScannerConnection.getSavedPaths())
        assertEquals("剪辑视频已保存，可在系统相册查看", ShadowToast.getTextOfLatestToast())

        val second = open(clip)
        narrow(second)
        save(second)
        // The second save opens a dialog containing "广告" instead of exporting at once.
        assertTrue(TestSupport.texts(TestSupport.latestDialog()!!.window!!.decorView).contains("广告"))
        TestSupport.idle()
        // Until that dialog is closed, no new file appears; after "关闭" is clicked, the count goes
        // from 1 to 2.
        assertEquals(1, saved.size)
        TestSupport.clickInDialog("关闭")
        TestSupport.idleUntil { second.isFinishing }
        assertEquals(2, saved.size)
    }

    @Test
    fun aClipNamedWithoutAnExtensionIsSavedAsMp4() {
        val crop = open(TestSupport.makeVideoWithoutExtension())
        narrow(crop)
        save(crop)
        TestSupport.idleUntil { crop.isFinishing }
        assertEquals("mp4", saved.single().extension)
    }

    /** Under native graphics too the frames are decoded from ffmpeg's files into the strip. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theStripGetsItsFramesUnderNativeGraphics() {
        val frames = open(TestSupport.makeVideo()).findViewById<RecyclerView>(R.id.video_cuts_rview)
        // 14 frames must arrive even when bitmaps are decoded by native graphics.
        assertEquals(14, frames.adapter!!.itemCount)
    }

    @Test
    fun anUntouchedRangeHasNothingToExport() {
        val crop = open(TestSupport.makeVideo())
        save(crop)
        // Saving with both handles at the ends shows only a message dialog.
        assertEquals(listOf("未裁剪，无需导出"), TestSupport.texts(TestSupport.latestDialog()!!.window!!.decorView))
        // The activity stays open and the save folder stays empty.
        assertFalse(crop.isFinishing)
        assertTrue(saved.isEmpty())
    }
}
