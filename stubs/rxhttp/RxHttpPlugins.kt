// Replacement for RxHttp's RxHttpPlugins (rxhttp, not served): holds the base url that request
// urls without a scheme (e.g. "api/dologin") are resolved against. Set once by the app.
package rxhttp

object RxHttpPlugins {

    @Volatile
    internal var baseUrl: String? = null

    @JvmStatic
    fun setBaseUrl(url: String) {
        baseUrl = url
    }
}
