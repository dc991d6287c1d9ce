// Replacement for the media picker library's MediaPickerResult (com.doris.media.picker, not
// served): the picked file (if any) and the request code of the launch.
package com.doris.media.picker.result

import com.doris.media.picker.model.MediaModel

class MediaPickerResult(val requestCode: Int, private val picked: MediaModel?) {

    /** True when something was picked. */
    val isPicker: Boolean
        get() = picked != null

    /** The picked file; only read it when isPicker is true. */
    val first: MediaModel
        get() = picked ?: throw IllegalStateException("nothing was picked")

    val firstPath: String
        get() = first.path
}
