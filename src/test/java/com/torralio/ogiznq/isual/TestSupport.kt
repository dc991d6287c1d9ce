package com.torralio.ogiznq.isual

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.file.Files

/** Shared by the tests: media made with ffmpeg, waiting on the main looper, answering pickers. */
object TestSupport {

    val workDir: File by lazy { Files.createTempDirectory("isual-test").toFile() }

    /** A video of [seconds] with a moving test picture and, when [sound], a tone. */
    fun makeVideo(name: String = "clip.mp4", seconds: Int = 2, size: String = "320x240", sound: Boolean = true): File {
        val out = File(workDir, name)
        val args = mutableListOf("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=$size:rate=10:duration=$seconds")
        if (sound) args += listOf("-f", "lavfi", "-i", "sine=frequency=440:duration=$seconds")
        args += listOf("-c:v", "libx264", "-pix_fmt", "yuv420p", "-preset", "ultrafast")
        if (sound) args += listOf("-c:a", "aac", "-shortest")
        run(args + out.path)
        return out
    }

    /** A copy of [makeVideo]'s clip named with no extension, in a folder whose name has a dot. */
    fun makeVideoWithoutExtension(): File =
        File(workDir, "com.example.clips/clip").also { it.parentFile!!.mkdirs(); makeVideo().copyTo(it, true) }

    fun makeAudio(name: String = "music.m4a", seconds: Int = 3): File {
        val out = File(workDir, name)
        run(listOf("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=660:duration=$seconds", "-c:a", "aac", out.path))
        return out
    }

    /** Length in seconds and, for video, "WxH" of a file, read with ffprobe. */
    fun probe(file: File, entry: String): String {
        val p = ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
            "-show_entries", if (entry == "duration") "format=duration" else "stream=width,height",
            "-of", "csv=p=0:s=x", file.path).redirectErrorStream(true).start()
        return p.inputStream.bufferedReader().readText().trim().also { p.waitFor() }
    }

    private fun run(args: List<String>) {
        val p = ProcessBuilder(args).redirectErrorStream(true).start()
        val out = p.inputStream.bufferedReader().readText()
        check(p.waitFor() == 0) { out }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (work on other threads posts back to it). */
    fun idleUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Answers the content picker that [activity] opened last with [file]. */
    fun answerPicker(activity: Activity, file: File) {
        val request = shadowOf(activity).nextStartedActivityForResult
        check(request.intent.action == Intent.ACTION_GET_CONTENT) { request.intent.toString() }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Every text shown under [view], depth first. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the button reading [text] in the showing dialog (the ad's "关闭", a dialog action...). */
    fun clickInDialog(text: String) {
        val root = latestDialog()!!.window!!.decorView
        val button = root.touchables.first { it is TextView && it.text.toString() == text }
        (button as? Button ?: button).performClick()
        idle()
    }
}
