/*
 * Appends one line per call, opening and closing the file each time.
 */
package com.torralio.ogiznq.isual.util

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps failed requests in filesDir/failed_requests.log, one timestamped line each.
 */
object ResultRecorder {

    const val FILE_NAME = "failed_requests.log"

    @Synchronized
    fun record(context: Context, message: String?) {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        // Newlines become spaces so each record stays on one line; a null message is written as
        // "null".
        val line = message?.replace('\n', ' ')
        File(context.filesDir, FILE_NAME).appendText("$time $line\n", Charsets.UTF_8)
    }
}
