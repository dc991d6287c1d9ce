package com.torralio.ogiznq.isual.entity

import org.litepal.crud.LitePalSupport

/**
 * The text recognised from a video's sound track, kept so the same video is not sent again.
 */
class ToTextRecordModel : LitePalSupport() {
    var path = ""
    var text = ""
}
