package com.torralio.ogiznq.isual.app

import android.content.Intent
import com.torralio.ogiznq.isual.base.BaseFragment
import com.torralio.ogiznq.isual.loginAndVip.ui.LoginIndexActivity
import com.torralio.ogiznq.isual.loginAndVip.ui.VipActivity
import com.torralio.ogiznq.isual.util.UserManager

abstract class AppFragment : BaseFragment() {

    // Set by requestUnlock; onResume clears it once the user has become VIP.
    private var unlockPending = false

    /**
     * Sends a user who is not signed in to sign in (then on to the purchase), and a signed-in user
     * without VIP straight to the purchase. onUnlocked runs when this fragment resumes as VIP, or
     * at once for a user who already is.
     */
    fun requestUnlock() {
        if (AppConfig.isVip) {
            onUnlocked()
            return
        }
        if (!UserManager.getInstance().isLogin()) {
            LoginIndexActivity.launch(mContext, true)
        } else {
            startActivity(Intent(mContext, VipActivity::class.java))
        }
        unlockPending = true
    }

    override fun onResume() {
        super.onResume()
        if (unlockPending && AppConfig.isVip) {
            unlockPending = false
            onUnlocked()
        }
    }

    open fun onUnlocked() {
    }
}
