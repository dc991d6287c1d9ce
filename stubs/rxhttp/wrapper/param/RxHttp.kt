// Replacement for RxHttp (rxhttp, not served), doing real HTTP with HttpURLConnection: postForm
// sends the params form-urlencoded, get puts them into the query; asClass parses the answer with
// Gson on Schedulers.io(). A non-2xx answer or an I/O failure is an error.
package rxhttp.wrapper.param

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import rxhttp.RxHttpPlugins
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * RxHttp sends its requests through OkHttp. This version uses HttpURLConnection instead, with
 * fixed timeouts of 15 seconds to connect and 60 seconds to read, and it has no interceptors,
 * headers or cookie handling.
 */
class RxHttp private constructor(private val post: Boolean, private val url: String) {

    companion object {
        @JvmStatic
        fun postForm(url: String): RxHttp = RxHttp(true, url)

        @JvmStatic
        fun get(url: String): RxHttp = RxHttp(false, url)

        private val gson = Gson()
    }

    private val params = ArrayList<Pair<String, String>>()

    fun add(key: String, value: Any?): RxHttp {
        params.add(key to (value?.toString() ?: ""))
        return this
    }

    fun addAll(map: Map<String?, String?>): RxHttp {
        for ((key, value) in map) {
            if (key != null) add(key, value)
        }
        return this
    }

    fun <T> asClass(cls: Class<T>): Observable<T> =
        Observable.fromCallable { gson.fromJson(execute(), cls) }.subscribeOn(Schedulers.io())

    private fun execute(): String {
        val encoded = params.joinToString("&") { (k, v) ->
            URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8")
        }
        var target = resolve(url)
        if (!post && encoded.isNotEmpty()) target += (if (target.contains('?')) "&" else "?") + encoded
        val connection = URL(target).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15_000
            connection.readTimeout = 60_000
            if (post) {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                connection.outputStream.use { it.write(encoded.toByteArray(Charsets.UTF_8)) }
            }
            val code = connection.responseCode
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val body = stream?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
            if (code !in 200..299) throw IOException("HTTP $code from $target: $body")
            return body
        } finally {
            connection.disconnect()
        }
    }

    private fun resolve(url: String): String {
        if (url.startsWith("http://") || url.startsWith("https://")) return url
        val base = RxHttpPlugins.baseUrl ?: throw IOException("no base url set for \"$url\"")
        return URL(URL(base), url).toString()
    }
}
