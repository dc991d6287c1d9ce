/*
 * Tests that the launcher's tools tab opens each video tool with the picked clip. pickInTools
 * builds a fresh launcher for every call, opens the tools tab, and taps either the watermark
 * button or a row of the tools list. It then answers the picker and returns the launcher together
 * with the intent it started for a result. That intent is null when the launcher asks something
 * first, as it does for a clip over thirty minutes, and the test then answers the dialog and reads
 * the intent from the launcher.
 */
package com.torralio.ogiznq.isual.home

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.doris.media.picker.model.MediaModel
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.TestSupport
import com.torralio.ogiznq.isual.activity.LauncherActivity
import com.torralio.ogiznq.isual.activity.video.AdjustActivity
import com.torralio.ogiznq.isual.activity.video.CompressActivity
import com.torralio.ogiznq.isual.activity.video.CropActivity
import com.torralio.ogiznq.isual.activity.video.InvertedActivity
import com.torralio.ogiznq.isual.activity.video.MusicActivity
import com.torralio.ogiznq.isual.activity.video.SpeedActivity
import com.torralio.ogiznq.isual.activity.video.WatermarkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Opens the tools tab in the main screen, clicks a tool and answers the picker with [file]. */
fun pickInTools(position: Int, file: File): Pair<LauncherActivity, Intent?> {
    val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    TestSupport.idle()
    launcher.findViewById<View>(R.id.rb_tools).performClick()
    TestSupport.idle()
    val view = launcher.supportFragmentManager.findFragmentByTag("tools")!!.requireView()
    // 102 selects the separate watermark button; any other value is a position in recycler_tools,
    // and a position that is not laid out gives null and fails on !!.
    when (position) {
        102 -> view.findViewById<View>(R.id.qib_watermark).performClick()
        else -> view.findViewById<RecyclerView>(R.id.recycler_tools).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
    TestSupport.answerPicker(launcher, file)
    // The intent is null when nothing was started for a result.
    return launcher to shadowOf(launcher).nextStartedActivityForResult?.intent
}

@RunWith(RobolectricTestRunner::class)
class ToolsFragmentTest {

    @Test
    fun eachToolOpensWithThePickedVideo() {
        val clip = TestSupport.makeVideo()
        val tools = mapOf(0 to CropActivity::class.java, 1 to InvertedActivity::class.java,
            2 to CompressActivity::class.java, 3 to SpeedActivity::class.java, 4 to MusicActivity::class.java,
            5 to AdjustActivity::class.java, 102 to WatermarkActivity::class.java)
        for ((code, screen) in tools) {
            val intent = pickInTools(code, clip).second!!
            assertEquals(screen.name, intent.component?.className)
            val video = intent.getParcelableExtra<MediaModel>("Video")!!
            assertEquals(clip.path, video.path)
            // The duration is in milliseconds; the default clip should last about 2 s, within 100
            // ms.
            assertEquals(2000.0, video.duration.toDouble(), 100.0)
        }
    }

    @Test
    fun aVideoOverThirtyMinutesAsksFirst() {
        // 1801 s is one second over thirty minutes; the small frame and missing sound keep the
        // clip quick to make.
        val long = TestSupport.makeVideo("long.mp4", seconds = 1801, size = "16x16", sound = false)
        val (launcher, opened) = pickInTools(2, long)
        // Nothing starts until the dialog is answered.
        assertNull(opened)
        assertTrue(TestSupport.texts(TestSupport.latestDialog()!!.window!!.decorView).contains("视频时长大于三十分钟，后续操作可能会有点缓慢，是否继续？"))
        TestSupport.clickInDialog("继续")
        // Continuing starts CompressActivity, the tool at position 2.
        assertEquals(CompressActivity::class.java.name, shadowOf(launcher).nextStartedActivityForResult.intent.component?.className)
    }
}
