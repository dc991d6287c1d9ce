/*
 * Holds one lazily built QuickLogin for the whole process. prefetchNumber's callbacks set ready,
 * replace loginModel and post it to loginLiveData, so observers see each result on the main
 * thread. getLoginModel and isReady give the latest state directly. reset clears both fields but
 * posts nothing, so observers keep the last value.
 */
package com.torralio.ogiznq.isual.util

import android.content.Context
import android.telephony.TelephonyManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.torralio.ogiznq.isual.App
import com.torralio.ogiznq.isual.loginAndVip.model.MobileLoginModel

/**
 * One-click login with the device's own number, over NetEase's QuickLogin.
 */
class MobileLogin private constructor() {

    companion object {
        private const val BUSINESS_ID = "YOUR_BUSINESS_ID"

        private val mobileLogin by lazy { MobileLogin() }

        @JvmStatic
        fun getInstance(): MobileLogin = mobileLogin
    }

    /**
     * App.getContext must already be set, so the first getInstance has to come after App.onCreate.
     */
    private val quickLogin: QuickLogin = QuickLogin.getInstance(App.getContext(), BUSINESS_ID)

    private var loginModel = MobileLoginModel()

    private val loginLiveData = MutableLiveData<MobileLoginModel>()

    // True once a prefetch has found the number, until reset.
    private var ready = false

    /**
     * Asks the SDK for the device's number; the answer is kept in the login model and posted to
     * the live data.
     */
    fun prefetchNumber() {
        quickLogin.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberSuccess(YDToken: String?, mobileNumber: String?) {
                ready = true
                // A null number is stored as an empty string.
                loginModel = MobileLoginModel(mobileNumber ?: "", "", true)
                // postValue hands the value over on the main thread; of several posts made before
                // it runs, only the last is delivered.
                loginLiveData.postValue(loginModel)
            }

            override fun onGetMobileNumberError(YDToken: String?, msg: String?) {
                ready = false
                // A failed prefetch keeps the last known number and only replaces the message and
                // the flag.
                loginModel = MobileLoginModel(loginModel.mobile, msg ?: "", false)
                loginLiveData.postValue(loginModel)
            }
        })
    }

    fun reset() {
        ready = false
        loginModel = MobileLoginModel()
    }

    fun getLoginModel(): MobileLoginModel = loginModel

    fun getOperatorName(): String {
        val telephony = App.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Gives an empty string when the telephony service reports no name.
        return telephony.simOperatorName ?: ""
    }

    fun getLoginLiveData(): LiveData<MobileLoginModel> = loginLiveData

    fun isReady(): Boolean = ready

    fun onePassLogin(listener: QuickLoginTokenListener) {
        quickLogin.onePass(listener)
    }

    fun quitActivity() {
        quickLogin.quitActivity()
    }
}
