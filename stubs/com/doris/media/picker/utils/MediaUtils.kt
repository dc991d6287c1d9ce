// Replacement for the media picker library's MediaUtils (com.doris.media.picker, not served):
// time formatting, and handing a saved file to the system media scanner.
package com.doris.media.picker.utils

import android.content.Context
import android.media.MediaScannerConnection
import java.util.Locale

object MediaUtils {

    /** [time] in milliseconds, as "mm:ss", or "hh:mm:ss" from one hour on. */
    @JvmStatic
    fun formatTime(time: Int): String {
        val seconds = maxOf(time, 0) / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }

    @JvmStatic
    fun scanFile(context: Context, path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }
}
