package com.torralio.ogiznq.isual

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Environment
import org.litepal.LitePal
import rxhttp.RxHttpPlugins
import java.io.File

class App : Application() {

    companion object {
        private lateinit var sApp: App

        @JvmStatic
        fun getInstance(): App = sApp

        @JvmStatic
        fun getContext(): App = sApp
    }

    override fun onCreate() {
        super.onCreate()
        sApp = this
        LitePal.initialize(this)
        RxHttpPlugins.setBaseUrl(getString(R.string.api_base_url))
    }

    fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), text))
    }

    /**
     * Finished videos go to the public Movies folder, in a sub-folder named after the app, so that
     * scanning them makes them show up in the gallery.
     */
    fun getSavePath(): String {
        val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        val dir = File(movies, getString(R.string.app_name))
        dir.mkdirs()
        return dir.absolutePath
    }

    /**
     * Work files of the video screens. The whole folder is deleted when a video screen closes.
     */
    fun getCachePath(): String {
        val dir = File(cacheDir, "video")
        dir.mkdirs()
        return dir.absolutePath
    }
}
