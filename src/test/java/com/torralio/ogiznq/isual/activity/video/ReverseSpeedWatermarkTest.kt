/*
 * Robolectric tests of the reverse, speed and watermark video screens. Each test opens a screen
 * through its own start method, then taps Save and drags the custom views with real touch events.
 * It then checks dialogs, toasts, the path handed to the media scanner and a flag in the
 * "VideoFun" preferences. The output clips are checked on the host with ffmpeg: frames shrunk to
 * 16x12 grey for comparison, single pixels read as RGB, and durations probed. Two pieces of shared
 * state decide what a test sees. savedFile needs the media scanner to hold exactly one path, so
 * loops reset it between saves. The preferences must be cleared or preset to choose between a
 * first save and a save that shows the ad dialog first.
 */
package com.torralio.ogiznq.isual.activity.video

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import com.doris.media.picker.model.MediaModel
import com.torralio.ogiznq.isual.App
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.TestSupport
import com.torralio.ogiznq.isual.TestSupport.idleUntil
import com.torralio.ogiznq.isual.TestSupport.latestDialog
import com.torralio.ogiznq.isual.TestSupport.texts
import com.torralio.ogiznq.isual.view.SpeedView
import com.torralio.ogiznq.isual.view.WatermarkView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class ReverseSpeedWatermarkTest {

    /**
     * The Robolectric application: open hands it to each screen's start method, and the intent
     * that start fires is read back from this application's shadow.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the screen through its start(context, video) and draws it once, as the device would. */
    private fun <T : Activity> open(cls: Class<T>, start: (Context) -> Unit): T {
        // start only queues an intent on the application; nextStartedActivity takes that intent
        // off the queue, so the screen is built with exactly the extras start put in.
        start(app)
        val activity = Robolectric.buildActivity(cls, shadowOf(app).nextStartedActivity).setup().get()
        TestSupport.idle()
        val root = activity.window.decorView
        // Bitmap.createBitmap throws when the width or height is zero, so this needs setup() to
        // have laid the window out; the bitmap itself is discarded.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        return activity
    }

    /** Where a screen records its first save, so that later saves show the ad first. */
    private val videoFun get() = app.getSharedPreferences("VideoFun", Context.MODE_PRIVATE)

    private fun save(activity: Activity) {
        // first throws NoSuchElementException when no touchable TextView reads exactly 保存, so a
        // renamed or hidden save button fails here rather than at a later assertion.
        activity.window.decorView.touchables.first { it is TextView && it.text.toString() == "保存" }.performClick()
        TestSupport.idle()
    }

    private fun drag(view: View, x: Float, y: Float, dx: Float, dy: Float) {
        // f is 0 for the press and 1 for the move and the release, so drag(v, 10, 10, 5, 0)
        // presses at (10, 10) and moves and lifts at (15, 10); with dx and dy both 0 it is a plain
        // tap at (x, y).
        for ((action, f) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 1f, MotionEvent.ACTION_UP to 1f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + dx * f, y + dy * f, 0))
        }
    }

    /**
     * Gives an empty list when no dialog is showing, so callers compare lists without a null
     * check.
     */
    private fun dialogTexts() = latestDialog()?.let { texts(it.window!!.decorView) }.orEmpty()

    /**
     * single throws unless exactly one path was scanned since the last reset, which is why tests
     * that save more than once call ShadowMediaScannerConnection.reset between saves.
     */
    private fun savedFile(): File = File(ShadowMediaScannerConnection.getSavedPaths().single())
        .also { assertEquals(App.getContext().getSavePath(), it.parent) }

    private fun ffmpegOut(vararg args: String): ByteArray =
        ProcessBuilder(listOf("ffmpeg", "-v", "error") + args).start().run { inputStream.readBytes().also { waitFor() } }

    /** Every frame of [file] as 16x12 grey bytes. */
    private fun frames(file: File) = ffmpegOut("-i", file.path, "-vf", "scale=16:12,format=gray", "-f", "rawvideo", "-").map { it.toInt() and 255 }.chunked(192)

    private fun isRed(file: File, x: Int, y: Int): Boolean {
        // The 2x2 crop of the first frame comes back as rgb24, and destructuring takes its first
        // two bytes, the red and green of the pixel at (x, y); white reads r = 255, g = 255 and so
        // is not red.
        val (r, g) = ffmpegOut("-i", file.path, "-vf", "crop=2:2:$x:$y", "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").map { it.toInt() and 255 }
        return r > 200 && g < 100
    }

    private fun awaitReversed(activity: Activity, source: File): File {
        val player = shadowOf(activity.findViewById<VideoView>(R.id.video_view))
        // The screen plays the source until the reversed file exists, so the first path that
        // differs from the source is the reversed clip.
        idleUntil { player.videoPath != source.path }
        return File(player.videoPath)
    }

    @Test
    fun reversePlaysTheReversedClipAndSavesItButNotBefore() {
        val source = TestSupport.makeVideo()
        val screen = open(InvertedActivity::class.java) { InvertedActivity.start(it, MediaModel(source.path)) }
        save(screen)
        // A save tapped before the reversed clip is ready shows this failure dialog instead of
        // saving anything.
        assertEquals(listOf("倒放失败，无法保存倒放视频"), dialogTexts())

        val reversed = awaitReversed(screen, source)
        // The reversed clip is kept in the cache directory; savedFile later checks that the saved
        // one lands in the save path.
        assertEquals(App.getContext().getCachePath(), reversed.parent)
        val (src, rev) = frames(source) to frames(reversed)
        // Of all the source's frames, the reversed clip's first is nearest to the last.
        assertEquals(src.lastIndex, src.indices.minByOrNull { i -> src[i].indices.sumOf { abs(src[i][it] - rev[0][it]) } })

        save(screen)
        idleUntil { screen.isFinishing }
        assertEquals("倒放视频已保存，可在系统相册查看", ShadowToast.getTextOfLatestToast())
        // The saved file must equal the cached reversed clip byte for byte, so the save writes
        // that clip unchanged.
        assertTrue(savedFile().readBytes().contentEquals(reversed.readBytes()))
        // This flag marks that the screen has saved once;
        // secondSaveWaitsForTheAdThenTheToolsSaveGoesOn sets it in advance to make the ad appear.
        assertTrue(videoFun.getBoolean("Inverted", false))
    }

    /** Drags the dot from the 1x mark by [fraction] of the scale: a fifth right is 2x, left 0.5x. */
    private fun chooseSpeed(screen: Activity, fraction: Float) {
        val scale = screen.findViewById<SpeedView>(R.id.speed_view)
        // The drag starts at the view's centre, where the dot sits at 1x, and moves only sideways
        // by width × fraction: on a 500-pixel scale, 0.2 moves 100 pixels right.
        drag(scale, scale.width / 2f, scale.height / 2f, scale.width * fraction, 0f)
    }

    @Test
    fun speedSavesNothingAt1xAndScalesTheLengthAtTheChosenMark() {
        val video = MediaModel(TestSupport.makeVideo().path)
        // The default clip lasts about 2 s (ToolsFragmentTest expects 2000 ms), so 2x should give
        // 1.0 s and 0.5x 4.0 s.
        for ((fraction, seconds) in listOf(0.2f to 1.0, -0.2f to 4.0)) {
            val screen = open(SpeedActivity::class.java) { SpeedActivity.start(it, video) }
            // Only the first pass checks that saving at the untouched 1x mark is refused with a
            // toast and no dialog.
            if (fraction > 0) {
                save(screen)
                assertEquals("未变速，无需保存", ShadowToast.getTextOfLatestToast())
                assertNull(latestDialog())
            }
            chooseSpeed(screen, fraction)
            save(screen)
            // take(1) checks only the first text of the progress dialog.
            assertEquals(listOf("正在变速中，请不要锁屏或切换APP"), dialogTexts().take(1))
            idleUntil { screen.isFinishing }
            assertNull(latestDialog())
            assertEquals("变速视频已保存，可在系统相册查看", ShadowToast.getTextOfLatestToast())
            // The 10 fps rate is kept, so the end may round up by two frames.
            assertEquals(seconds, TestSupport.probe(savedFile(), "duration").toDouble(), 0.25)
            // Clears the scanned path so that savedFile in the next pass sees only that pass's
            // save.
            ShadowMediaScannerConnection.reset()
            assertTrue(videoFun.getBoolean("Speed", false))
            videoFun.edit().clear().commit() // the next run is a first save again
        }
    }

    @Test
    fun speedOfAClipWithoutSoundShowsFfmpegsErrorAndStays() {
        val video = MediaModel(TestSupport.makeVideo("silent.mp4", sound = false).path)
        val screen = open(SpeedActivity::class.java) { SpeedActivity.start(it, video) }
        chooseSpeed(screen, 0.2f)
        save(screen)
        // On a clip with no audio stream the speed change fails, and the dialog shows ffmpeg's own
        // error text; the test waits until that text appears.
        idleUntil { dialogTexts().any { "matches no streams" in it } }
        TestSupport.clickInDialog("确定")
        assertNull(latestDialog())
        // After the error is dismissed the screen stays open, and nothing reaches the media
        // scanner.
        assertFalse(screen.isFinishing)
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty())
    }

    @Test
    fun speedWatermarkAndReverseSaveAClipNamedWithoutAnExtensionAsMp4() {
        val source = TestSupport.makeVideoWithoutExtension()
        val video = MediaModel(source.path)
        // All three screens are open before any save; the speed screen is set to 2x so it has
        // something to save, and the watermark screen keeps its default box.
        val speed = open(SpeedActivity::class.java) { SpeedActivity.start(it, video) }
        chooseSpeed(speed, 0.2f)
        val watermark = open(WatermarkActivity::class.java) { WatermarkActivity.start(it, video) }
        val inverted = open(InvertedActivity::class.java) { InvertedActivity.start(it, video) }
        // The reversed cache file gets an mp4 extension even though the source has none.
        assertEquals("mp4", awaitReversed(inverted, source).extension)
        for (screen in listOf(speed, watermark, inverted)) {
            save(screen)
            idleUntil { screen.isFinishing }
            assertEquals("mp4", savedFile().extension)
            ShadowMediaScannerConnection.reset()
        }
    }

    @Test
    fun watermarkBoxMovedAndResizedIsDelogoedInVideoPixels() {
        // White 640x480 with two red marks: one for the box, one left alone.
        val source = File(TestSupport.workDir, "logo.mp4")
        // The first filled box sits at (570, 420), 30x24, and is meant to be covered; the second,
        // at (80, 40), 40x40, is meant to stay.
        ffmpegOut("-y", "-f", "lavfi", "-i", "color=white:s=640x480:r=10:d=1,drawbox=570:420:30:24:red:t=fill,drawbox=80:40:40:40:red:t=fill",
            "-pix_fmt", "yuv420p", source.path)
        val screen = open(WatermarkActivity::class.java) { WatermarkActivity.start(it, MediaModel(source.path)) }
        val box = screen.findViewById<WatermarkView>(R.id.watermark_view)
        // 320 view pixels span the 640-pixel-wide frame, so each view pixel stands for two video
        // pixels.
        assertEquals(320, box.width)
        val start = RectF(box.rectF)
        // Moved by (100, 40), then the bottom-right corner pulled down by 30: view (207, 120)-(313, 230).
        drag(box, start.centerX(), start.centerY(), 100f, 40f)
        // This drag starts at the box's bottom-right corner as it is after the first drag (shifted
        // by 100, 40) and pulls it 30 down, so it resizes the box instead of moving it.
        drag(box, start.right + 100, start.bottom + 40, 0f, 30f)
        save(screen)
        idleUntil { screen.isFinishing }
        assertNull(latestDialog())
        assertEquals("去水印视频已保存，可在系统相册查看", ShadowToast.getTextOfLatestToast())
        val out = savedFile()
        // Doubling view (207, 120)-(313, 230) gives (414, 240)-(626, 460). That covers the first
        // mark (570..600, 420..444) and the probe at (584, 430), which is red in the source and
        // must not be red in the output.
        assertTrue(isRed(source, 584, 430) && !isRed(out, 584, 430))
        // (100, 60) lies inside the second mark, outside the box, so it must stay red.
        assertTrue(isRed(out, 100, 60))
        assertTrue(videoFun.getBoolean("Watermark", false))
    }

    @Test
    fun secondSaveWaitsForTheAdThenTheToolsSaveGoesOn() {
        val source = TestSupport.makeVideo()
        val video = MediaModel(source.path)
        val tools = listOf<Triple<String, () -> Activity, String>>(
            Triple("Speed", { open(SpeedActivity::class.java) { SpeedActivity.start(it, video) } }, "未变速，无需保存"),
            Triple("Watermark", {
                open(WatermarkActivity::class.java) { WatermarkActivity.start(it, video) }.also {
                    val box = it.findViewById<WatermarkView>(R.id.watermark_view)
                    drag(box, box.rectF.right, box.rectF.top, 0f, 0f) // the delete icon
                }
            }, "未去水印，无需保存"),
            Triple("Inverted", {
                open(InvertedActivity::class.java) { InvertedActivity.start(it, video) }.also { awaitReversed(it, source) }
            }, "倒放视频已保存，可在系统相册查看"))
        for ((module, openTool, message) in tools) {
            // Presetting the module's flag makes this a repeat save, which shows the ad dialog
            // first.
            videoFun.edit().putBoolean(module, true).commit()
            val screen = openTool()
            // Clears earlier toasts, so the null check after the save proves the save itself has
            // not toasted yet.
            ShadowToast.reset()
            save(screen)
            assertEquals(listOf("广告", "关闭"), dialogTexts())
            assertNull(ShadowToast.getLatestToast())
            TestSupport.clickInDialog("关闭")
            // The tool's own save step runs only after the ad closes: Speed at 1x and Watermark
            // with its box deleted give their nothing-to-save toast, and Inverted gives its saved
            // toast.
            idleUntil { ShadowToast.getLatestToast() != null }
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
    }
}
