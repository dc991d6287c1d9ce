/*
 * Stateless dialog action that only dismisses its dialog; the crop error dialog uses it as its
 * only button.
 */
package com.torralio.ogiznq.isual.activity.video

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

object CropDismissListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
