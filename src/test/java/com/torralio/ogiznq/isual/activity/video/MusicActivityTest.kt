/*
 * Tests the music tool. open starts MusicActivity through its start helper, and pickMusic answers
 * the content picker with a generated 3 s tone. drag moves one handle of the cut view, and save
 * clicks the save control. Deleting a middle range must load a shorter cut from the cache folder
 * into the video view. Saving must produce a file with an audio stream whether or not the original
 * sound is kept. A source without an extension must give mp4 files. Deleting the whole clip or
 * saving without music must be refused with a toast.
 */
package com.torralio.ogiznq.isual.activity.video

import android.view.MotionEvent
import android.view.View
import android.widget.VideoView
import com.doris.media.picker.model.MediaModel
import com.torralio.ogiznq.isual.App
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MusicActivityTest {

    private val app = RuntimeEnvironment.getApplication() as App

    private fun open(video: File): MusicActivity {
        MusicActivity.start(app, MediaModel(video.path))
        val activity = Robolectric.buildActivity(MusicActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        TestSupport.idle()
        return activity
    }

    private fun pickMusic(activity: MusicActivity) {
        activity.findViewById<View>(R.id.qib_add_music).performClick()
        TestSupport.answerPicker(activity, TestSupport.makeAudio())
    }

    /** Drags a range handle of the cut view by [dx] pixels. */
    private fun drag(handle: View, dx: Float) {
        // A down at x 0, then a move and an up at dx, all at y 10, form one drag.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dx, MotionEvent.ACTION_UP to dx))
            handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        TestSupport.idle()
    }

    private fun save(activity: MusicActivity) {
        activity.findViewById<View>(R.drawable.icon_save).performClick()
        TestSupport.idle()
    }

    private fun hasAudio(file: File): Boolean {
        // Only audio streams are selected, so the output "audio" means the saved file has a sound
        // track. Empty output means it has none.
        val p = ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", "stream=codec_type",
            "-of", "csv=p=0", file.path).start()
        return p.inputStream.bufferedReader().readText().trim() == "audio"
    }

    @Test
    fun deletingTheMiddleRangeKeepsTheRestAndReloadsIt() {
        val activity = open(TestSupport.makeVideo(seconds = 4))
        pickMusic(activity)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cut_video_view).visibility)
        val right = activity.findViewById<View>(R.id.video_cuts_right)
        // Moving each side by a quarter of the right handle's x marks about the middle half.
        // Deleting it from 4 s leaves about 2.0 s, checked within 0.3 s.
        val quarter = right.x / 4
        drag(activity.findViewById(R.id.video_cuts_left), quarter)
        drag(right, -quarter)
        activity.findViewById<View>(R.id.qib_delete).performClick()
        // The delete work is treated as done once its dialog is gone.
        TestSupport.idleUntil { TestSupport.latestDialog() == null }
        val cut = File(shadowOf(activity.findViewById<VideoView>(R.id.video_view)).videoPath)
        // The reloaded video is the cut that was written into the cache folder.
        assertEquals(App.getContext().getCachePath(), cut.parent)
        assertEquals(2.0, TestSupport.probe(cut, "duration").toDouble(), 0.3)
    }

    @Test
    fun savingMixesTheMusicWithOrWithoutTheOriginalSound() {
        // The loop runs without the original sound first, then with it. When the sound is kept,
        // saving first shows a dialog that is closed with "关闭".
        for (keepVoice in listOf(false, true)) {
            val activity = open(TestSupport.makeVideo())
            pickMusic(activity)
            if (keepVoice) activity.findViewById<View>(R.id.qtv_voice).performClick()
            // The snapshot lets each round find only the file it saved.
            val before = File(app.getSavePath()).listFiles()!!.toSet()
            save(activity)
            if (keepVoice) TestSupport.clickInDialog("关闭")
            TestSupport.idleUntil { activity.isFinishing }
            val saved = File(app.getSavePath()).listFiles()!!.single { it !in before }
            assertTrue(hasAudio(saved))
            assertEquals("视频已保存，可在系统相册查看", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun aClipNamedWithoutAnExtensionIsCutAndSavedAsMp4() {
        val activity = open(TestSupport.makeVideoWithoutExtension())
        pickMusic(activity)
        // Only the left handle moves, to half the right handle's x, so the deleted range leaves a
        // shorter clip.
        drag(activity.findViewById(R.id.video_cuts_left), activity.findViewById<View>(R.id.video_cuts_right).x / 2)
        activity.findViewById<View>(R.id.qib_delete).performClick()
        TestSupport.idleUntil { TestSupport.latestDialog() == null }
        assertEquals("mp4", File(shadowOf(activity.findViewById<VideoView>(R.id.video_view)).videoPath).extension)
        save(activity)
        TestSupport.idleUntil { activity.isFinishing }
        assertEquals("mp4", File(app.getSavePath()).listFiles()!!.single().extension)
    }

    @Test
    fun deletingEverythingIsRefusedAndNoMusicHasNothingToSave() {
        val activity = open(TestSupport.makeVideo())
        pickMusic(activity)
        // With both handles untouched, deleting would remove the whole clip, so it is refused with
        // a toast.
        activity.findViewById<View>(R.id.qib_delete).performClick()
        assertEquals("请不要删除所有视频！", ShadowToast.getTextOfLatestToast())
        val bare = open(TestSupport.makeVideo())
        save(bare)
        assertEquals("未添加音乐，无需保存！", ShadowToast.getTextOfLatestToast())
        // A second activity without music refuses to save and stays open.
        assertFalse(bare.isFinishing)
    }
}
