/*
 * Buys the single product "vip" through Billing.pay and acts on the paid flag it calls back with.
 * A successful payment marks the signed-in user VIP and saves it. With no signed-in user nothing
 * is saved, though the success message still shows.
 */
package com.torralio.ogiznq.isual.loginAndVip.ui

import android.widget.Toast
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.base.BaseActivity
import com.torralio.ogiznq.isual.standin.Billing
import com.torralio.ogiznq.isual.util.UserManager
import kotlinx.android.synthetic.main.activity_vip.*

/**
 * The VIP purchase screen.
 */
class VipActivity : BaseActivity() {

    companion object {
        private const val PRODUCT_ID = "vip"
    }

    override fun getLayoutId(): Int = R.layout.activity_vip

    override fun init() {
        topBar.setTitle("开通VIP")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        btn_pay.setOnClickListener { pay() }
    }

    private fun pay() {
        Billing.pay(this, PRODUCT_ID) { paid ->
            if (paid) {
                UserManager.getInstance().getUser()?.let { user ->
                    user.isVip = true
                    UserManager.getInstance().saveUser(user)
                }
                Toast.makeText(this, "开通成功", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                // The screen stays open so the user can tap pay again.
                showErrorTip(topBar, "支付未完成")
            }
        }
    }
}
