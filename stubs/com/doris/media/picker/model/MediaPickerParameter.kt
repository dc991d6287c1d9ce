// Replacement for the media picker library's MediaPickerParameter (com.doris.media.picker, not
// served): what to pick (video or audio) and the request code handed back in the result.
package com.doris.media.picker.model

class MediaPickerParameter {

    internal var mimeType = "video/*"
    internal var code = 0

    fun video(): MediaPickerParameter {
        mimeType = "video/*"
        return this
    }

    fun audio(): MediaPickerParameter {
        mimeType = "audio/*"
        return this
    }

    /** Grid columns of the library's own picker; the system picker used here has its own layout. */
    @Suppress("UNUSED_PARAMETER")
    fun spanCount(spanCount: Int): MediaPickerParameter = this

    fun requestCode(requestCode: Int): MediaPickerParameter {
        code = requestCode
        return this
    }
}
