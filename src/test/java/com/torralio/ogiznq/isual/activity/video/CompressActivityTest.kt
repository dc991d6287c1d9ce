/*
 * Tests video compression. The clip is picked through pickInTools, and each of the three levels is
 * run. Each level must hand a strictly larger file to CompressSaveActivity than the level before.
 * The save button on that screen must copy the file byte for byte into the save folder, register
 * it with the media scanner and return RESULT_OK. Further tests check that an unreadable input
 * shows ffmpeg's own error text, and that a missing compressed file ends the save screen with
 * RESULT_CANCELED.
 */
package com.torralio.ogiznq.isual.activity.video

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.doris.media.picker.model.MediaModel
import com.torralio.ogiznq.isual.App
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.TestSupport
import com.torralio.ogiznq.isual.home.pickInTools
import com.torralio.ogiznq.isual.util.FileNameUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CompressActivityTest {

    /** Waits for a dialog with a "确定" button and gives its texts. */
    private fun dialogTexts(): List<String> {
        // Waiting for a dialog that contains the "确定" text, rather than for any dialog, makes the
        // result the message dialog.
        TestSupport.idleUntil { TestSupport.latestDialog()?.let { TestSupport.texts(it.window!!.decorView).contains("确定") } == true }
        return TestSupport.texts(TestSupport.latestDialog()!!.window!!.decorView)
    }

    @Test
    fun eachLevelCompressesAndTheSaveScreenSavesACopy() {
        val clip = TestSupport.makeVideo(seconds = 3)
        // The intent that starts CompressActivity is the second element of pickInTools's result
        // for index 2.
        val compress = Robolectric.buildActivity(CompressActivity::class.java, pickInTools(2, clip).second!!).setup().get()
        TestSupport.idle()
        // Every level runs on the same activity. Each run yields the requested intent and the
        // compressed file named by its "Path" extra.
        val sizes = listOf(R.id.rb_normal, R.id.rb_middle, R.id.rb_high).map { level ->
            compress.findViewById<View>(level).performClick()
            compress.findViewById<View>(R.id.topbar_right_btn).performClick()
            // peek leaves the request in place, so the next line can still take it.
            TestSupport.idleUntil { shadowOf(compress).peekNextStartedActivityForResult() != null }
            val request = shadowOf(compress).nextStartedActivityForResult
            assertEquals(CompressSaveActivity::class.java.name, request.intent.component?.className)
            request.intent to File(request.intent.getStringExtra("Path")!!)
        }
        // The sizes must rise strictly from rb_normal to rb_middle to rb_high.
        assertTrue(sizes[0].second.length() < sizes[1].second.length() && sizes[1].second.length() < sizes[2].second.length())

        // The rb_high result is reused to drive the save screen.
        val (intent, compressed) = sizes[2]
        val save = Robolectric.buildActivity(CompressSaveActivity::class.java, intent).setup().get()
        TestSupport.idle()
        val video = intent.getParcelableExtra<MediaModel>("Video")!!
        assertEquals("原视频${video.sizeTransform}，压缩后${FileNameUtils.formatSize(compressed)}",
            save.findViewById<TextView>(R.id.tv_size).text.toString())
        save.findViewById<View>(R.id.qib_save).performClick()
        TestSupport.idleUntil { save.isFinishing }
        val copy = File(App.getContext().getSavePath()).listFiles()!!.single()
        // Equal bytes show that saving copies the compressed file rather than encoding it again.
        assertArrayEquals(compressed.readBytes(), copy.readBytes())
        assertEquals(setOf(copy.path), ShadowMediaScannerConnection.getSavedPaths())
        assertEquals(Activity.RESULT_OK, shadowOf(save).resultCode)
        // Sending RESULT_OK back to CompressActivity must make it finish.
        shadowOf(compress).receiveResult(intent, Activity.RESULT_OK, null)
        TestSupport.idle()
        assertTrue(compress.isFinishing)
    }

    @Test
    fun ffmpegsFailureOnABrokenFileShowsItsMessage() {
        // Plain text under an .mp4 name makes ffmpeg fail while reading its input.
        val broken = File(TestSupport.workDir, "broken.mp4").apply { writeText("not a video") }
        val compress = Robolectric.buildActivity(CompressActivity::class.java, pickInTools(2, broken).second!!).setup().get()
        compress.findViewById<View>(R.id.topbar_right_btn).performClick()
        val message = dialogTexts()
        assertTrue(message.toString(), message.any { it.contains("Invalid data found when processing input") })
        // After the failure, no save screen is requested.
        assertNull(shadowOf(compress).nextStartedActivityForResult)
    }

    @Test
    fun aFailedCopyOffersItsDialog() {
        val intent = Intent(App.getContext(), CompressSaveActivity::class.java)
            .putExtra("Video", MediaModel(TestSupport.makeVideo().path))
            .putExtra("Path", File(TestSupport.workDir, "gone.mp4").path)
        val save = Robolectric.buildActivity(CompressSaveActivity::class.java, intent).setup().get()
        save.findViewById<View>(R.id.qib_save).performClick()
        assertTrue(dialogTexts().contains("压缩视频保存失败，请重新进行压缩后保存！"))
        TestSupport.clickInDialog("确定")
        assertTrue(save.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(save).resultCode)
    }
}
