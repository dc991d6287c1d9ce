// Replacement for the media picker library's MediaModel (com.doris.media.picker, not served),
// doing the real work: MediaModel(path) reads duration and size of the stream with Debian's
// /usr/bin/ffprobe, since Robolectric's media classes read no file. Parcelable by hand.
package com.doris.media.picker.model

import android.os.Parcel
import android.os.Parcelable
import com.doris.media.picker.utils.MediaUtils
import java.io.File
import java.util.Locale
import kotlin.math.roundToLong

class MediaModel : Parcelable {

    val path: String

    /** Milliseconds. */
    val duration: Long
    val width: Int
    val height: Int

    /** Bytes. */
    val size: Long

    /** "mm:ss", or "hh:mm:ss" from one hour on. */
    val durationTransform: String
        get() = MediaUtils.formatTime(duration.toInt())

    /** Like "1.2MB". */
    val sizeTransform: String
        get() = when {
            size >= 1024L * 1024 * 1024 -> String.format(Locale.US, "%.1fGB", size / (1024.0 * 1024 * 1024))
            size >= 1024L * 1024 -> String.format(Locale.US, "%.1fMB", size / (1024.0 * 1024))
            size >= 1024L -> String.format(Locale.US, "%.1fKB", size / 1024.0)
            else -> "${size}B"
        }

    constructor(path: String) {
        this.path = path
        this.size = File(path).length()
        val info = probe(path)
        this.duration = info["duration"]?.toDoubleOrNull()?.let { (it * 1000).roundToLong() } ?: 0L
        this.width = info["width"]?.toIntOrNull() ?: 0
        this.height = info["height"]?.toIntOrNull() ?: 0
    }

    private constructor(parcel: Parcel) {
        path = parcel.readString() ?: ""
        duration = parcel.readLong()
        width = parcel.readInt()
        height = parcel.readInt()
        size = parcel.readLong()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeLong(duration)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeLong(size)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MediaModel> = object : Parcelable.Creator<MediaModel> {
            override fun createFromParcel(source: Parcel): MediaModel = MediaModel(source)
            override fun newArray(size: Int): Array<MediaModel?> = arrayOfNulls(size)
        }

        /** key=value pairs from ffprobe: the container's duration (s), the first video stream's size. */
        private fun probe(path: String): Map<String, String> {
            val result = HashMap<String, String>()
            if (!File(path).isFile) return result
            val process = ProcessBuilder(
                "/usr/bin/ffprobe", "-v", "error",
                "-select_streams", "v:0",
                "-show_entries", "format=duration:stream=width,height",
                "-of", "default=noprint_wrappers=1",
                path
            ).redirectError(File("/dev/null")).start()
            process.inputStream.bufferedReader().useLines { lines ->
                for (line in lines) {
                    val eq = line.indexOf('=')
                    if (eq <= 0) continue
                    val key = line.substring(0, eq).trim()
                    val value = line.substring(eq + 1).trim()
                    if (value != "N/A" && !result.containsKey(key)) result[key] = value
                }
            }
            process.waitFor()
            return result
        }
    }
}
