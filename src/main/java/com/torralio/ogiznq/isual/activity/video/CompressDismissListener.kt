/*
 * Stateless dialog action that only dismisses its dialog; the failed-save dialog uses it for "取消".
 */
package com.torralio.ogiznq.isual.activity.video

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

object CompressDismissListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
