/*
 * Stateless dialog action that just dismisses its dialog, shared as the cancel button's listener.
 */
package com.torralio.ogiznq.isual.home

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object DismissDialogListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
