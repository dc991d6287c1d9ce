// Replacement for the media picker library's MediaPickerContract (com.doris.media.picker, not
// served), doing the real work with the system content picker (ACTION_GET_CONTENT, video/* or
// audio/*): a file:// answer is used in place, a content:// one is copied into the cache dir first.
package com.doris.media.picker.result.contract

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContract
import com.doris.media.picker.model.MediaModel
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.MediaPickerResult
import java.io.File

class MediaPickerContract : ActivityResultContract<MediaPickerParameter, MediaPickerResult>() {

    private var requestCode = 0
    private var appContext: Context? = null

    override fun createIntent(context: Context, input: MediaPickerParameter): Intent {
        requestCode = input.code
        appContext = context.applicationContext
        return Intent(Intent.ACTION_GET_CONTENT)
            .setType(input.mimeType)
            .addCategory(Intent.CATEGORY_OPENABLE)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): MediaPickerResult {
        val uri = intent?.data
        if (resultCode != Activity.RESULT_OK || uri == null) {
            return MediaPickerResult(requestCode, null)
        }
        val path = when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> copyToCache(uri)
            ContentResolver.SCHEME_FILE, null -> uri.path
            else -> null
        }
        return MediaPickerResult(requestCode, path?.let { MediaModel(it) })
    }

    private fun copyToCache(uri: Uri): String? {
        val context = appContext ?: return null
        val resolver = context.contentResolver
        var name: String? = null
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) name = cursor.getString(0)
        }
        var fileName = File(name ?: uri.lastPathSegment ?: "picked").name
        if (!fileName.contains('.')) {
            val ext = resolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            if (ext != null) fileName = "$fileName.$ext"
        }
        val target = File(context.cacheDir, "picked_${System.currentTimeMillis()}_$fileName")
        val input = resolver.openInputStream(uri) ?: return null
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        return target.absolutePath
    }
}
