/*
 * Keeps one process-wide WeChat API client, which init creates and registers with the app id. init
 * must run before getInstance, or the !! throws. startLogin calls onError when WeChat is not
 * installed or sendReq returns false; otherwise this class reports nothing.
 */
package com.torralio.ogiznq.isual.util

import android.app.Activity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Sign-in with WeChat: sends SendAuth.Req to the WeChat app.
 */
class WechatLoginHelper private constructor(activity: Activity, appId: String) {

    companion object {
        private var helper: WechatLoginHelper? = null

        @JvmStatic
        fun init(activity: Activity, appId: String) {
            helper = WechatLoginHelper(activity, appId)
        }

        @JvmStatic
        fun getInstance(): WechatLoginHelper = helper!!
    }

    /**
     * The client is created from the application context, so it holds no reference to the passed
     * Activity.
     */
    private val api: IWXAPI = WXAPIFactory.createWXAPI(activity.applicationContext, appId, true)

    init {
        api.registerApp(appId)
    }

    fun startLogin(callback: WechatLoginCallback) {
        if (!api.isWXAppInstalled) {
            callback.onError()
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_login"
        if (!api.sendReq(req)) {
            callback.onError()
        }
    }

    interface WechatLoginCallback {
        fun onError()

        fun onCancel()

        fun onSuccess(code: String)
    }
}
