package com.torralio.ogiznq.isual.activity.video

import com.qmuiteam.qmui.widget.dialog.b
import com.qmuiteam.qmui.widget.dialog.c

/**
 * Shared by both activities' error dialogs; the button only dismisses.
 */
internal object DismissListener : c.b {

    override fun a(dialog: b, index: Int) {
        dialog.dismiss()
    }
}
