/*
 * Extracts a fixed number of evenly spaced thumbnails from a video. ffmpeg writes them as numbered
 * JPEGs into a new cache folder on a worker thread. When ffmpeg finishes or fails, deliverFrames
 * reads the folder on another thread and feeds the decoded bitmaps to the FrameCallback in name
 * order. Both FrameCallback methods are therefore invoked off the calling thread.
 */
package com.torralio.ogiznq.isual.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.doris.media.picker.model.MediaModel
import com.torralio.ogiznq.isual.App
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File
import java.util.Locale
import kotlin.concurrent.thread

object VideoUtils {

    /**
     * Hands [count] frames, spread evenly over the video, to [callback] on a background thread,
     * then calls loadOver. ffmpeg writes the frames as small JPEGs into the cache folder.
     */
    @JvmStatic
    fun loadFrames(path: String, count: Int, callback: FrameCallback) {
        thread {
            val durationSec = MediaModel(path).duration / 1000.0
            val dir = File(App.getContext().getCachePath(), "frames_" + FileNameUtils.createFileName())
            dir.mkdirs()
            // The sampling rate is chosen so that count frames span the clip. For example, 14
            // frames over 2.0 s gives "7.000000". Locale.US keeps a dot as the decimal mark.
            val fps = String.format(Locale.US, "%.6f", count / durationSec)
            val cmdList = RxFFmpegCommandList()
            cmdList.append("-i").append(path)
            cmdList.append("-vf").append("fps=$fps,scale=120:-1")
            cmdList.append("-frames:v").append(count.toString())
            // %03d names the outputs 001.jpg, 002.jpg and so on, so sorting by name in
            // deliverFrames restores frame order.
            cmdList.append("${dir.absolutePath}/%03d.jpg")
            RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmdList.build())
                .subscribe(object : RxFFmpegSubscriber() {
                    override fun onFinish() {
                        deliverFrames(dir, callback)
                    }

                    override fun onProgress(progress: Int, progressTime: Long) {
                    }

                    override fun onCancel() {
                    }

                    // Whatever frames were written before the failure are still handed over.
                    override fun onError(message: String?) {
                        deliverFrames(dir, callback)
                    }
                })
        }
    }

    private fun deliverFrames(dir: File, callback: FrameCallback) {
        thread {
            // If listFiles returns null, no frame is sent but loadOver still runs. Files that
            // BitmapFactory cannot decode are skipped.
            dir.listFiles()?.sortedBy { it.name }?.forEach { file ->
                BitmapFactory.decodeFile(file.absolutePath)?.let { callback.loadItemFrame(it) }
            }
            callback.loadOver()
        }
    }

    interface FrameCallback {
        fun loadItemFrame(bitmap: Bitmap)

        fun loadOver()
    }
}
