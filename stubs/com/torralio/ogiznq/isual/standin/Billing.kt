// Plain stand-in for VIP billing: every payment answers unpaid (false) on the main thread; only a
// test's own call to setPaidForTest(true) makes it answer paid.
package com.torralio.ogiznq.isual.standin

import android.app.Activity
import android.os.Handler
import android.os.Looper

object Billing {

    @Volatile
    private var paid = false

    fun pay(activity: Activity, productId: String, callback: (Boolean) -> Unit) {
        val answer = paid
        Handler(Looper.getMainLooper()).post { callback(answer) }
    }

    /** For tests only. */
    @JvmStatic
    fun setPaidForTest(paid: Boolean) {
        this.paid = paid
    }
}
