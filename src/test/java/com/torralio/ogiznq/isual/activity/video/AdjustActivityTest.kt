/*
 * Tests the aspect-ratio tool end to end. Each test calls AdjustActivity.start, builds the
 * activity from the intent Robolectric recorded on the application, taps rows of the ratio list,
 * saves, and measures the exported file with ffprobe. The default test clip is 320x240, so without
 * a chosen ratio the expected result is 4:3, about 1.333.
 */
package com.torralio.ogiznq.isual.activity.video

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.doris.media.picker.model.MediaModel
import com.torralio.ogiznq.isual.App
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdjustActivityTest {

    private val app = RuntimeEnvironment.getApplication() as App

    private fun open(video: File = TestSupport.makeVideo()): AdjustActivity {
        AdjustActivity.start(app, MediaModel(video.path))
        // start only records the intent on the application, so the activity is built from that
        // recorded intent.
        val activity = Robolectric.buildActivity(AdjustActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        TestSupport.idle()
        return activity
    }

    private fun ratioRow(activity: AdjustActivity, position: Int): View =
        activity.findViewById<RecyclerView>(R.id.recycler_adjust).getChildAt(position)

    private fun tap(activity: AdjustActivity, position: Int) {
        ratioRow(activity, position).performClick()
        TestSupport.idle()
    }

    private fun icon(activity: AdjustActivity, position: Int): Int =
        shadowOf(ratioRow(activity, position).findViewById<ImageView>(R.id.imageView).drawable).createdFromResId

    /** Saves and gives the saved file's width over height. */
    private fun saveRatio(activity: AdjustActivity): Double {
        // Taking a snapshot before saving lets the new file be found even if the folder already
        // holds files.
        val before = File(app.getSavePath()).listFiles()!!.toSet()
        activity.findViewById<View>(R.id.topbar_right_btn).performClick()
        TestSupport.idleUntil { activity.isFinishing }
        assertEquals("调整视频已保存，可在系统相册查看", ShadowToast.getTextOfLatestToast())
        val saved = File(app.getSavePath()).listFiles()!!.first { it !in before }
        // probe returns "WxH"; for example, "320x240" gives 320 / 240 ≈ 1.333.
        val (w, h) = TestSupport.probe(saved, "size").split("x").map { it.toDouble() }
        return w / h
    }

    @Test
    fun a16by9WindowSavesA16by9Video() {
        val activity = open()
        tap(activity, 4)
        // Row 4 is expected to produce 16 / 9 ≈ 1.778, accepted within 0.03.
        assertEquals(16.0 / 9, saveRatio(activity), 0.03)
    }

    @Test
    fun theSelectedRatioIsMarkedAndTheFreeItemUnlocksTheWindow() {
        val activity = open()
        assertEquals(R.mipmap.ic_adjust_none_selected, icon(activity, 0))
        tap(activity, 1)
        assertEquals(R.mipmap.ic_adjust_9_16_selected, icon(activity, 1))
        assertEquals(R.mipmap.ic_adjust_none, icon(activity, 0))
        // Tapping row 0 clears the 9:16 mark, and the saved video keeps the source's 4:3.
        tap(activity, 0)
        assertEquals(R.mipmap.ic_adjust_9_16, icon(activity, 1))
        assertEquals(4.0 / 3, saveRatio(activity), 0.03)
    }

    @Test
    fun aClipNamedWithoutAnExtensionIsSavedAsMp4() {
        assertEquals(4.0 / 3, saveRatio(open(TestSupport.makeVideoWithoutExtension())), 0.03)
        // single also asserts that the save folder holds exactly one file.
        assertEquals("mp4", File(app.getSavePath()).listFiles()!!.single().extension)
    }
}
