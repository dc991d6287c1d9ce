/*
 * Signs in over two form posts. sendCode asks api/sendCode to send a code, and login sends the
 * number, the code and the app's name and package to api/codeLogin. Both replies parse into
 * ApiModel with 200 meaning success. RxLife.toMain delivers them on the main thread and drops them
 * once the screen is destroyed. A successful login hands the user to UserManager before the screen
 * closes.
 */
package com.torralio.ogiznq.isual.loginAndVip.ui

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import com.rxjava.rxlife.RxLife
import com.torralio.ogiznq.isual.App
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.base.BaseActivity
import com.torralio.ogiznq.isual.loginAndVip.model.ApiModel
import com.torralio.ogiznq.isual.loginAndVip.model.User
import com.torralio.ogiznq.isual.util.UserManager
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_login_code.*
import org.jetbrains.anko.startActivity
import rxhttp.wrapper.param.RxHttp

/**
 * Sign-in with a phone number and a code sent to it. Opened for a result by LoginIndexActivity;
 * RESULT_OK means the user is signed in.
 */
class LoginCodeActivity : BaseActivity() {

    /**
     * Comes from the isBuy extra; when true, a signed-in user who is not VIP goes on to
     * VipActivity.
     */
    private var fromBuy = false

    override fun getLayoutId(): Int = R.layout.activity_login_code

    override fun init() {
        topBar.setTitle("验证码登录")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        fromBuy = intent.getBooleanExtra("isBuy", false)
        btn_send_code.setOnClickListener { sendCode() }
        btn_login.setOnClickListener { login() }
    }

    private fun sendCode() {
        val mobile = et_mobile.text.toString()
        // Only emptiness is checked; the server judges the number's format.
        if (mobile.isEmpty()) {
            showErrorTip(topBar, "请输入手机号")
            return
        }
        RxHttp.postForm("api/sendCode")
            .add("mobile", mobile)
            .asClass(ApiModel::class.java)
            .to(RxLife.toMain(this))
            .subscribe(
                Consumer<ApiModel> { apiModel ->
                    if (apiModel.code == 200) {
                        Toast.makeText(this@LoginCodeActivity, "验证码已发送", Toast.LENGTH_SHORT).show()
                    } else {
                        // An empty server msg falls back to a fixed text.
                        showErrorTip(topBar, if (TextUtils.isEmpty(apiModel.msg)) "发送失败，请重试" else apiModel.msg)
                    }
                },
                Consumer<Throwable> { showErrorTip(topBar, "网络异常，请重试！") })
    }

    private fun login() {
        val mobile = et_mobile.text.toString()
        val code = et_code.text.toString()
        if (mobile.isEmpty()) {
            showErrorTip(topBar, "请输入手机号")
            return
        }
        if (code.isEmpty()) {
            showErrorTip(topBar, "请输入验证码")
            return
        }
        // Every reply and error path below hides this dialog again.
        showLoading("正在登录")
        RxHttp.postForm("api/codeLogin")
            .add("mobile", mobile)
            .add("code", code)
            .add("appid", "YOUR_APP_ID")
            .add("appname", getString(R.string.app_name))
            .add("packageName", App.getContext().packageName)
            .asClass(ApiModel::class.java)
            .to(RxLife.toMain(this))
            .subscribe(
                Consumer<ApiModel> { apiModel ->
                    hideLoading()
                    if (apiModel.code == 200) {
                        // On code 200, obj is taken as the signed-in user.
                        val user: User = apiModel.obj
                        UserManager.getInstance().saveUser(user)
                        Toast.makeText(this@LoginCodeActivity, "登录成功", Toast.LENGTH_SHORT).show()
                        // VIP is checked only after the user has been saved.
                        if (fromBuy && !UserManager.getInstance().isVip()) {
                            startActivity<VipActivity>()
                        }
                        // Set before finish so the opener receives RESULT_OK, also when
                        // VipActivity opens on top.
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        showErrorTip(topBar, if (TextUtils.isEmpty(apiModel.msg)) "网络异常，请重试！" else apiModel.msg)
                    }
                },
                Consumer<Throwable> {
                    hideLoading()
                    // Network failures and unparsable replies end here with the same message.
                    showErrorTip(topBar, "网络异常，请重试！")
                })
    }
}
