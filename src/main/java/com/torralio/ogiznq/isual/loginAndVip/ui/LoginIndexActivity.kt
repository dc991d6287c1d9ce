/*
 * Runs the login screen, offering one-click login with the device's prefetched phone number,
 * username/password login, WeChat OAuth login, and a separate code-login screen. Each of the first
 * three routes ends at the app's register or login endpoint; on success the returned user is saved
 * through UserManager and the screen finishes, first opening VipActivity when launched for a
 * purchase and the user is not VIP. loginState is written by the MobileLogin live-data observer
 * and by releaseMobileLogin, and read by handleMobileLogin to decide whether one-click login may
 * start. Every click goes through loginIndexBtnClick.
 */
package com.torralio.ogiznq.isual.loginAndVip.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer

import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.sdk.Unicorn.base.module.manager.SDKManager
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.torralio.ogiznq.isual.App
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.activity.PrivacyActivity
import com.torralio.ogiznq.isual.base.BaseActivity
import com.torralio.ogiznq.isual.util.CryptoUtils
import com.torralio.ogiznq.isual.util.MobileLogin
import com.torralio.ogiznq.isual.util.UserManager
import com.torralio.ogiznq.isual.util.WechatLoginHelper
import com.torralio.ogiznq.isual.loginAndVip.model.ApiModel
import com.torralio.ogiznq.isual.loginAndVip.model.MobileLoginCheckModel
import com.torralio.ogiznq.isual.loginAndVip.model.MobileLoginModel
import com.torralio.ogiznq.isual.loginAndVip.model.User
import com.torralio.ogiznq.isual.loginAndVip.wechatpay.WechatLoginModel
import com.torralio.ogiznq.isual.loginAndVip.wechatpay.WechatUserInfo

import io.reactivex.functions.Consumer

import java.util.HashMap
import java.util.UUID

import kotlinx.android.synthetic.main.activity_login_index.*

import org.jetbrains.anko.startActivity

import com.rxjava.rxlife.RxLife
import rxhttp.wrapper.param.RxHttp

class LoginIndexActivity : BaseActivity() {
    /**
     * Assigned in init, so loginIndexBtnClick must not open the code-login screen before init has
     * run, or this lateinit access throws.
     */
    private lateinit var mOtherLogin: ActivityResultLauncher<Intent>

    /**
     * 1获取token成功 2获取token失败 0未初始化
     */
    private var loginState: Int = 0

    /**
     * Set from the "isBuy" extra in init and forwarded to LoginCodeActivity; after a successful
     * login on any route here, true means VipActivity opens when the saved user is not VIP.
     */
    private var fromBuy: Boolean = false;

    override fun getLayoutId(): Int =
        R.layout.activity_login_index

    companion object {

        @JvmStatic
        fun launch(context: Context?, isBuy: Boolean) {
            if (context != null) {
                context.startActivity<LoginIndexActivity>("isBuy" to isBuy)
            }
        }
    }

    /**
     * Puts loginState back to 0, so handleMobileLogin answers "please wait" until the observer
     * reports the new prefetch. It then drops the SDK connection, resets MobileLogin and starts
     * another prefetch. It is called after a token error, a failed server check, a tap in state 2,
     * or a tap in state 1 while the SDK is not ready.
     */
    private fun releaseMobileLogin() {
        loginState = 0
        SDKManager.releaseConnect(App.getContext())
        MobileLogin.getInstance().reset()
        MobileLogin.getInstance().prefetchNumber()
    }

    override fun init() {
        topBar.addLeftImageButton(R.drawable.black_back_icon, R.drawable.ic_close_24dp)
            .setOnClickListener { finish() }
        topBar.setBackgroundAlpha(0);
        // Must be read here, before any login callback or the code-login launch uses fromBuy.
        fromBuy = intent.getBooleanExtra("isBuy", false)
        // Switches between the phone and account forms; the checked tab's text grows to 18 while
        // the other drops to 16.
        login_type.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            if (checkedId == login_type_mobile.id) {
                login_type_mobile.textSize = 18F;
                login_type_account.textSize = 16F;
                login_layout_mobile.visibility = View.VISIBLE;
                login_layout_account.visibility = View.GONE;
            } else if (checkedId == login_type_account.id) {
                login_type_mobile.textSize = 16F;
                login_type_account.textSize = 18F;
                login_layout_mobile.visibility = View.GONE;
                login_layout_account.visibility = View.VISIBLE;
            }
        });
        // One-click login is offered only when MobileLogin already holds a model with a non-empty
        // number. Otherwise the number and the one-click button are hidden, no observer is
        // registered, and loginState stays 0.
        val model = MobileLogin.getInstance().getLoginModel()
        if (model != null && MobileLogin.getInstance().getLoginModel().mobile.isNotEmpty())
        {
            login_logo.visibility = View.GONE
            mobile.text = MobileLogin.getInstance().getLoginModel().mobile
            mobile_net.text = MobileLogin.getInstance().getOperatorName();
            // The observer is tied to this activity's lifecycle. Each non-null model sets
            // loginState to 1 when isPrefetchResult is true and to 2 otherwise; a null emission
            // leaves the state as it was.
            MobileLogin.getInstance().getLoginLiveData().observe(
                this@LoginIndexActivity,
                Observer<MobileLoginModel> { mobileLoginModel ->
                    if (mobileLoginModel != null) {
                        loginState = if (mobileLoginModel.isPrefetchResult) 1 else 2
                    }
                })
            // Starts a fresh prefetch, and the observer above turns its result into loginState.
            MobileLogin.getInstance().prefetchNumber();
        } else {
            mobile.visibility = View.GONE
            mobile_net.text = "获取本机号码失败，请检查移动数据是否开启";
            login_mobile.visibility = View.GONE
        }

        if ("".isEmpty()) {
            login_wechat.visibility = View.GONE
            login_other_tip.visibility = View.GONE
        } else {
            WXAPIFactory.createWXAPI(this, "", false)
                .registerApp("")
        }

        mOtherLogin = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback<ActivityResult> { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // An OK result from LoginCodeActivity closes this screen as well; any other
                    // result leaves it open.
                    finish()
                }
            })
    }

    /**
     * Dispatches by comparing the clicked view with each synthetic view in turn; a view that
     * matches none of them is ignored.
     */
    fun loginIndexBtnClick(v: View) {
        if (v == login_mobile) {
            handleMobileLogin();
        } else if (v == login_other) {
            val i = Intent(mContext, LoginCodeActivity::class.java);
            i.putExtra("isBuy", fromBuy);
            mOtherLogin.launch(i);
        } else if (v == login_password_op) {
            // The eye button's selected state means the password is shown as plain text, and its
            // icon follows that state.
            login_password_op.isSelected = !login_password_op.isSelected;
            if (login_password_op.isSelected) {
                login_password_op.setImageResource(R.drawable.ic_eye_open_20dp);
                login_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                login_password_op.setImageResource(R.drawable.ic_eye_close_20dp);
                login_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Changing the transformation method moves the caret, so it is put back at the end of
            // the text.
            login_password.setSelection(login_password.length());
        } else if (v == login) {
            submitAccountLogin()
        } else if (v == login_wechat) {
            startWechatLogin()
        } else if (v == login_privacy_policy) {
            PrivacyActivity.launch(mContext, 0)
        } else if (v == login_user_agreement) {
            PrivacyActivity.launch(mContext, 1)
        } else if (v == login_policy) {
            // The selected state of login_policy_agree is the consent flag; startWechatLogin,
            // handleMobileLogin and submitAccountLogin all refuse to proceed while it is
            // unselected.
            login_policy_agree.isSelected = !login_policy_agree.isSelected
            if (login_policy_agree.isSelected) {
                login_policy_agree.setImageResource(R.drawable.ic_login_policy_select_20dp)
            } else {
                login_policy_agree.setImageResource(R.drawable.ic_login_policy_select_20dp_un)
            }
        }
    }

    /**
     * Checks consent, starts the WeChat login helper, and hands the authorization code from
     * onSuccess to requestWechatAccessToken; error and cancel only show a tip.
     */
    private fun startWechatLogin() {
        if (!login_policy_agree.isSelected) {
            showErrorTip(topBar, "请阅读并同意隐私政策和用户协议")
            return
        }
        WechatLoginHelper.init(this@LoginIndexActivity, "");
        WechatLoginHelper.getInstance().startLogin(object : WechatLoginHelper.WechatLoginCallback {
            override fun onError() {
                showErrorTip(topBar, "登录失败")
            }

            override fun onCancel() {
                showErrorTip(topBar, "用户取消")
            }

            override fun onSuccess(code: String) {
                requestWechatAccessToken(code)
            }
        })
    }

    /**
     * Posts to api/doRegister. Code 200 is handled as a completed login: the loading indicator is
     * hidden, MobileLogin is reset, and the user is saved with the encoded password, followed by
     * the VIP check and finish. Any code other than 200 or 1 hides the indicator and shows the
     * server message or a generic network tip. Callers pass nickname, username and password as
     * follows: WeChat uses (nickname, openid, openid) with loginType "2", and one-click login uses
     * the phone number for all three with loginType "5".
     */
    private fun registerAccount(
        nickName: String?,
        username: String?,
        password: String?,
        loginType: String?,
    ) {
        // The same encoded value is sent as "pwd" and stored on the saved user.
        val encodedPassword: String? =
            CryptoUtils.encryptPassword(password)
        RxHttp.postForm("api/doRegister")
            .add("appid", "YOUR_APP_ID")
            .add("username", username)
            .add("pwd", encodedPassword)
            .add("loginType", loginType)
            .add("nickName", nickName)
            .add("appname", getString(R.string.app_name))
            .add("packageName", App.getContext().packageName)
            .asClass(ApiModel::class.java)
            .to(RxLife.toMain(this)).subscribe(
                Consumer<ApiModel> { apiModel ->
                    if (apiModel.code == 200) {
                        hideLoading()
                        MobileLogin.getInstance().reset()
                        Toast.makeText(this@LoginIndexActivity, "登录成功", Toast.LENGTH_SHORT).show()
                        val user: User = apiModel.obj;
                        user.setPassword(encodedPassword);
                        UserManager.getInstance().saveUser(user);
                        if (fromBuy) {
                            if (!UserManager.getInstance().isVip()) {
                                startActivity<VipActivity>();
                            }
                        }
                        finish()
                    } else if (apiModel.code == 1) {
                        // On code 1 the same raw credentials and loginType are retried through
                        // loginWithPassword, so the loading indicator is deliberately left up
                        // because that method hides it.
                        loginWithPassword(username, password, loginType)
                    } else {
                        hideLoading()
                        if (TextUtils.isEmpty(apiModel.msg)) {
                            showErrorTip(topBar, "网络异常，请重试！")
                        } else {
                            showErrorTip(topBar, apiModel.msg)
                        }
                    }
                },
                Consumer<Throwable> { throwable -> run { hideLoading();showErrorTip(topBar, "网络异常，请重试！") } })
    }

    /**
     * Called only from handleMobileLogin in state 1 after showLoading. Cancel hides the indicator
     * and shows a tip. A token error closes the SDK screen, shows the SDK message or a fallback,
     * and calls releaseMobileLogin so a new prefetch starts. Success keeps the indicator up for
     * the server check.
     */
    private fun startOneClickLogin() {
        MobileLogin.getInstance().onePassLogin(object : QuickLoginTokenListener {
            override fun onCancelGetToken() {
                hideLoading();
                showErrorTip(topBar, "取消本机号码一键登录");
            }

            override fun onGetTokenError(YDToken: String, msg: String) {
                println("MobileLogin: onGetTokenError: $msg")
                hideLoading();
                MobileLogin.getInstance().quitActivity();
                showErrorTip(
                    topBar,
                    if (msg.isEmpty()) {
                        "登陆失败"
                    } else {
                        msg
                    }
                )
                releaseMobileLogin();
            }

            override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                println("MobileLogin: onGetTokenSuccess")
                //一键登录鉴权
                MobileLogin.getInstance().quitActivity();
                // The SDK connection is released before the server check runs; if the check fails,
                // releaseMobileLogin resets loginState and prefetches again.
                SDKManager.releaseConnect(App.getContext())
                checkOneClickToken(YDToken, accessCode)
            }
        })
    }

    /**
     * Exchanges the WeChat authorization code for an openid and access token. The loading
     * indicator shown here stays up through fetchWechatUserInfo and registerAccount until one of
     * them finishes. The response fields are passed on without checking them.
     */
    private fun requestWechatAccessToken(code: String?) {
        showLoading("正在登录")
        var url =
            String.format("https://api.weixin.qq.com/sns/oauth2/access_token?" + "appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                "",
                "",
                code)
        RxHttp.get(url)
            .asClass(WechatLoginModel::class.java)
            .to(RxLife.toMain(this))
            .subscribe(
                Consumer<WechatLoginModel> { wechatLoginModel ->
                    val openId: String? =
                        wechatLoginModel.openid
                    val accessToken: String? =
                        wechatLoginModel.access_token
                    fetchWechatUserInfo(openId, accessToken)
                },
                Consumer<Throwable> { throwable ->
                    hideLoading()
                    showErrorTip(topBar, "登录失败，请重试")
                })
    }

    /**
     * Fetches the WeChat profile for the openid and token. A non-empty errcode counts as failure.
     * Otherwise the nickname and openid go to registerAccount, with the openid serving as both
     * username and password under loginType "2".
     */
    private fun fetchWechatUserInfo(openId: String?, accessToken: String?) {
        val url =
            String.format("https://api.weixin.qq.com/" + "sns/userinfo?access_token=%s&openid=%s&lang=zh_CN",
                accessToken,
                openId)
        RxHttp.get(url).asClass(WechatUserInfo::class.java)
            .to(RxLife.toMain(this))
            .subscribe(
                Consumer<WechatUserInfo> { wechatUserInfo ->
                    if (wechatUserInfo.errcode != null && wechatUserInfo.errcode.isNotEmpty()) {
                        hideLoading()
                        showErrorTip(topBar, "登录失败，请重试")
                    } else {
                        registerAccount(wechatUserInfo.nickname,
                            wechatUserInfo.openid,
                            wechatUserInfo.openid,
                            "2")
                    }
                },
                Consumer<Throwable> { throwable ->
                    hideLoading()
                    showErrorTip(topBar, "登录失败，请重试")
                })
    }

    /**
     * Sends the one-click token and access code for server-side verification. The returned phone
     * number then becomes the account's nickname, username and password under loginType "5". A
     * non-200 code hides the indicator, logs the code and message, and resets the one-click state.
     */
    private fun checkOneClickToken(token: String, access: String) {
        val map: MutableMap<String?, String?> = HashMap()
        map["token"] = token
        map["accessToken"] = access
        map["secretId"] = "YOUR_SECRET_ID"
        map["businessId"] = "YOUR_BUSINESS_ID"
        map["version"] = "v1"
        // Timestamp in milliseconds since the epoch.
        map["timestamp"] = System.currentTimeMillis().toString()
        // A UUID string is 36 characters including 4 hyphens, so removing them leaves a
        // 32-character hex nonce.
        map["nonce"] = UUID.randomUUID().toString().replace("-", "")

        val param = RxHttp.postForm("https://ye.dun.163.com/v1/oneclick/check")
        param.addAll(map)
        // The signature is computed from the map alone and added after addAll, so it is not among
        // the signed fields; every field must already be in the map before generateSignature runs.
        param.add("signature",
            CryptoUtils.generateSignature("YOUR_SECRET_KEY", map))

        param.asClass(MobileLoginCheckModel::class.java)
            .to(RxLife.toMain(this))
            .subscribe(
                Consumer<MobileLoginCheckModel> { model ->
                    if (model.code == 200) {
                        val phone: String = model.data.phone
                        registerAccount(phone, phone, phone, "5")
                    } else {
                        hideLoading()
                        releaseMobileLogin()
                        println("${model.code}, ${model.msg}")
                        showErrorTip(
                            topBar,
                            "登录失败，请重试"
                        )
                    }
                },
                Consumer<Throwable> { throwable ->
                    run {
                        hideLoading()
                        showErrorTip(topBar, "网络异常，请重试！")
                    }
                })
    }

    /**
     * Requires consent first. State 0 means the prefetch has not reported yet, so the user is
     * asked to wait. In state 1 one-click login starts only if MobileLogin reports ready; if not,
     * the state is reset so a fresh prefetch runs. State 2 shows the SDK's message, or a fallback
     * when it is empty, then resets.
     */
    private fun handleMobileLogin() {
        if (!login_policy_agree.isSelected) {
            showErrorTip(topBar, "请阅读并同意隐私政策和用户协议")
            return
        }
        when (loginState) {
            0 -> {
                showErrorTip(topBar, "正在验证本机号码, 请稍后")
            }
            1 -> {
                if (MobileLogin.getInstance().isReady()) {
                    showLoading("正在登录");
                    startOneClickLogin();
                } else {
                    showErrorTip(topBar, "正在验证本机号码, 请稍后")
                    releaseMobileLogin()
                }
            }
            2 -> {
                showErrorTip(
                    topBar,
                    MobileLogin.getInstance().getLoginModel().msg.let {
                        // An empty SDK message is replaced by a tip asking the user to check that
                        // mobile data is on.
                        if (it.isEmpty()) {
                            "获取本机号码失败\n请检查移动数据是否开启"
                        } else {
                            it
                        }
                    }
                )
                releaseMobileLogin()
            }
        }
    }

    /**
     * Posts to api/dologin and hides the loading indicator before handling any response. Code 200
     * follows the same success steps as registerAccount; any other code shows the server message
     * or a generic network tip, and a request error shows a login-failed tip. It is called
     * directly with loginType "1" and as the code-1 fallback from registerAccount.
     */
    private fun loginWithPassword(username: String?, password: String?, loginType: String?) {
        // Callers pass the raw password, and it is encoded here for both the request and the saved
        // user.
        val encodedPassword = CryptoUtils.encryptPassword(password)
        RxHttp.postForm("api/dologin").add("appid", "YOUR_APP_ID")
            .add("username", username)
            .add("pwd", encodedPassword)
            .add("loginType", loginType)
            .add("appname", getString(R.string.app_name))
            .add("packageName", App.getContext().packageName)
            .asClass(ApiModel::class.java)
            .to(RxLife.toMain(this))
            .subscribe(
                Consumer<ApiModel> { apiModel ->
                    hideLoading()
                    if (apiModel.code == 200) {
                        MobileLogin.getInstance().reset()
                        Toast.makeText(this@LoginIndexActivity, "登录成功", Toast.LENGTH_SHORT).show()
                        val user: User = apiModel.obj
                        user.setPassword(encodedPassword)
                        UserManager.getInstance().saveUser(user)
                        if (fromBuy) {
                            if (!UserManager.getInstance().isVip()) {
                                startActivity<VipActivity>();
                            }
                        }
                        finish()
                    } else {
                        if (TextUtils.isEmpty(apiModel.msg)) {
                            showErrorTip(topBar, "网络异常，请重试！")
                        } else {
                            showErrorTip(topBar, apiModel.msg)
                        }
                    }
                },
                Consumer<Throwable> { throwable -> run { hideLoading();showErrorTip(topBar, "登录失败") } })
    }

    /**
     * Checks the inputs in order: account empty, then password empty, then consent, and shows the
     * first failure only. Only length is tested, so whitespace-only input passes. Account logins
     * use loginType "1".
     */
    private fun submitAccountLogin() {
        if (login_account.text.toString().length == 0) {
            showErrorTip(topBar, "请输入账号");
            return;
        }
        if (login_password.text.toString().length == 0) {
            showErrorTip(topBar, "请输入密码");
            return;
        }
        if (!login_policy_agree.isSelected) {
            showErrorTip(topBar, "请阅读并同意隐私政策和用户协议")
            return
        }
        showLoading("正在登录");
        loginWithPassword(
            login_account.text.toString(),
            login_password.text.toString(),
            "1"
        );
    }
}
