/*
 * Closes the watermark-error dialog when its button is tapped, and the activity stays open for
 * another try.
 */
package com.torralio.ogiznq.isual.activity.video

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object WatermarkErrorDialogListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
