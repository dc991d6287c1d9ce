package com.torralio.ogiznq.isual.util

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileNameUtils {

    private var lastTime = 0L

    /**
     * A name from the current time to the millisecond, e.g. "20240131_142530_123". Two calls in
     * the same millisecond get consecutive times, so names never repeat within a run.
     */
    @JvmStatic
    @Synchronized
    fun createFileName(): String {
        var time = System.currentTimeMillis()
        if (time <= lastTime) {
            time = lastTime + 1
        }
        lastTime = time
        return SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date(time))
    }

    /**
     * The extension of the file's name with its dot, so an output keeps the source's container, e.g.
     * "/a.b/clip.mov" gives ".mov"; a name with none gives ".mp4".
     */
    @JvmStatic
    fun suffixOf(path: String): String = ".${path.substringAfterLast('/').substringAfterLast('.', "mp4")}"

    @JvmStatic
    fun copyFile(from: String, to: String): Boolean {
        return try {
            File(from).copyTo(File(to), true)
            true
        } catch (e: IOException) {
            false
        }
    }

    /**
     * e.g. 1290000 bytes gives "1.23MB".
     */
    @JvmStatic
    fun formatSize(file: File): String {
        val size = file.length().toDouble()
        return when {
            size >= 1024 * 1024 * 1024 -> String.format(Locale.US, "%.2fGB", size / (1024 * 1024 * 1024))
            size >= 1024 * 1024 -> String.format(Locale.US, "%.2fMB", size / (1024 * 1024))
            size >= 1024 -> String.format(Locale.US, "%.2fKB", size / 1024)
            else -> String.format(Locale.US, "%.0fB", size)
        }
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    @JvmStatic
    fun deleteFile(path: String) {
        File(path).deleteRecursively()
    }
}
