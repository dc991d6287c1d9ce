/*
 * Shows one of two web pages, picked by the integer type extra that launch passes through. A
 * missing extra reads as 0, and any value other than 0 gets the user agreement's title and
 * address.
 */
package com.torralio.ogiznq.isual.activity

import android.content.Context
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.base.BaseActivity
import kotlinx.android.synthetic.main.activity_privacy.*
import org.jetbrains.anko.startActivity

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1).
 */
class PrivacyActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context, type: Int) {
            context.startActivity<PrivacyActivity>("type" to type)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_privacy

    override fun init() {
        val type = intent.getIntExtra("type", 0)
        topBar.setTitle(if (type == 0) "隐私政策" else "用户协议")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        // Both addresses come from string resources.
        web_view.loadUrl(getString(if (type == 0) R.string.privacy_policy_url else R.string.user_agreement_url))
    }
}
