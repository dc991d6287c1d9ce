// Plain stand-in for the ad network behind ad.BaseAdActivity: a placeholder banner, and an
// "interstitial" dialog that the user closes.
package com.torralio.ogiznq.isual.ad

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

object AdNetwork {

    private const val BANNER_TAG = "AdNetwork.banner"

    /** Puts the placeholder banner into [container], once. */
    fun showBanner(container: ViewGroup) {
        if (container.findViewWithTag<TextView>(BANNER_TAG) != null) return
        val density = container.resources.displayMetrics.density
        val banner = TextView(container.context).apply {
            tag = BANNER_TAG
            text = "广告"
            textSize = 16f
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.LTGRAY)
            gravity = Gravity.CENTER
            minHeight = (50 * density).toInt()
        }
        container.addView(
            banner,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    /** Shows the ad; its "关闭" button dismisses it and then calls [onClosed]. */
    fun showInterstitial(activity: Activity, onClosed: () -> Unit) {
        val dialog = Dialog(activity)
        val padding = (24 * activity.resources.displayMetrics.density).toInt()
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(Color.WHITE)
        }
        content.addView(TextView(activity).apply {
            text = "广告"
            textSize = 20f
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        })
        content.addView(Button(activity).apply {
            text = "关闭"
            setOnClickListener {
                dialog.dismiss()
                onClosed()
            }
        })
        dialog.setContentView(content)
        dialog.setCancelable(false)
        dialog.show()
    }
}
