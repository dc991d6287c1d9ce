/*
 * Runs every screen's setup in a fixed order: installSplash before super.onCreate, then the status
 * bar style, then the layout from getLayoutId, then init. Subclasses therefore build their views
 * in init, with the layout already set. It also keeps at most one loading dialog open and shows
 * error tips that close themselves.
 */
package com.torralio.ogiznq.isual.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

abstract class BaseActivity : AppCompatActivity() {

    lateinit var mContext: Context

    private var loadingDialog: QMUITipDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplash()
        super.onCreate(savedInstanceState)
        if (isFullScreen()) {
            // Content is drawn under the status bar; QMUI top bars pad themselves for it.
            QMUIStatusBarHelper.translucent(this)
        }
        if (isStatusTextDark()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this)
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this)
        }
        setContentView(getLayoutId())
        // Set before init so subclasses can use mContext there.
        mContext = this
        init()
    }

    open fun installSplash() {
    }

    open fun isFullScreen(): Boolean = true

    open fun isStatusTextDark(): Boolean = true

    open fun isAutoPlay(): Boolean = true

    open fun isAdEnabled(): Boolean = true

    open fun isSwipeEnabled(): Boolean = true

    abstract fun getLayoutId(): Int

    abstract fun init()

    fun showLoading(text: String = "") {
        // Closing the previous dialog first keeps a second showLoading from leaving one open with
        // no reference to it.
        loadingDialog?.dismiss()
        loadingDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(text)
            .create()
        loadingDialog?.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun showErrorTip(view: View, text: String?) {
        val dialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
            .setTipWord(text)
            .create()
        dialog.show()
        // The tip is dismissed 1500 ms later through the given view's handler.
        view.postDelayed({ dialog.dismiss() }, 1500)
    }
}
