package com.torralio.ogiznq.isual.util

import android.content.Context
import com.torralio.ogiznq.isual.R
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The one place that builds the app server's addresses (R.string.api_base_url + "api/...") and
 * posts to them. Blocking: call it off the main thread.
 */
object ServerApi {

    const val NETWORK_ERROR = "网络异常，请检查网络后重试"

    class ServerException(message: String) : Exception(message)

    fun url(context: Context, path: String): String {
        return context.getString(R.string.api_base_url) + path
    }

    /**
     * Returns the body of a 2xx reply. Otherwise throws ServerException carrying the server's
     * "msg", or NETWORK_ERROR when the server could not be reached.
     */
    fun post(context: Context, path: String, contentType: String, body: ByteArray): String {
        val code: Int
        val reply: String
        try {
            val connection = URL(url(context, path)).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.connectTimeout = 15000
                connection.readTimeout = 60000
                connection.setRequestProperty("Content-Type", contentType)
                connection.setFixedLengthStreamingMode(body.size)
                connection.outputStream.use { it.write(body) }
                code = connection.responseCode
                val stream = if (code in 200..299) connection.inputStream else connection.errorStream
                reply = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            throw ServerException(NETWORK_ERROR)
        }
        if (code !in 200..299) {
            val msg = try {
                JSONObject(reply).optString("msg")
            } catch (e: Exception) {
                ""
            }
            throw ServerException(msg.ifEmpty { "请求失败（HTTP $code）" })
        }
        return reply
    }
}
