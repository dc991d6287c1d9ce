package com.torralio.ogiznq.isual.ad

import android.view.ViewGroup
import com.torralio.ogiznq.isual.base.BaseActivity

abstract class BaseAdActivity : BaseActivity() {

    fun showBanner(container: ViewGroup?) {
        if (!isAdEnabled()) {
            return
        }
        container?.let { AdNetwork.showBanner(it) }
    }

    /**
     * Shows the interstitial ad; onAdClosed runs once the user has closed it.
     */
    fun showAd() {
        AdNetwork.showInterstitial(this) { onAdClosed() }
    }

    open fun onAdClosed() {
    }
}
