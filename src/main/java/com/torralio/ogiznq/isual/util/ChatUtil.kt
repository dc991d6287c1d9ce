package com.torralio.ogiznq.isual.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.torralio.ogiznq.isual.App
import com.torralio.ogiznq.isual.R
import java.net.URLEncoder
import kotlin.concurrent.thread

object ChatUtil {

    // One word or phrase a line in res/raw/sensitive_words.txt, read once.
    private val sensitiveWords: List<String> by lazy {
        App.getContext().resources.openRawResource(R.raw.sensitive_words)
            .bufferedReader(Charsets.UTF_8)
            .use { reader -> reader.readLines().map { it.trim() }.filter { it.isNotEmpty() } }
    }

    fun containsSensitiveWord(text: String): Boolean {
        return sensitiveWords.any { text.contains(it) }
    }

    /**
     * Posts content to the server's api/chat and calls back on the main thread: onSuccess with the
     * reply body (JSON with "result"), or onFailure with the server's msg or a network message.
     */
    fun chat(context: Context, content: String, callback: ChatCallback) {
        val appContext = context.applicationContext
        val mainHandler = Handler(Looper.getMainLooper())
        thread {
            val form = "content=" + URLEncoder.encode(content, "UTF-8")
            try {
                val reply = ServerApi.post(
                    appContext,
                    "api/chat",
                    "application/x-www-form-urlencoded; charset=UTF-8",
                    form.toByteArray(Charsets.UTF_8)
                )
                mainHandler.post { callback.onSuccess(reply) }
            } catch (e: ServerApi.ServerException) {
                mainHandler.post { callback.onFailure(e.message) }
            }
        }
    }

    interface ChatCallback {
        fun onSuccess(resultStr: String?)

        fun onFailure(errorMsg: String?)
    }
}
