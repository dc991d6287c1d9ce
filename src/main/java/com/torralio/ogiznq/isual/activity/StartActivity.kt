/*
 * Shows a splash screen while a startup coroutine runs, then presents the privacy dialog and moves
 * on to LauncherActivity. installSplash must run before init, because init registers the
 * keep-on-screen condition on the splash it stores and launches the coroutine. The coroutine and
 * onResume share the ready flag, so whichever comes later shows the dialog. onDestroy cancels the
 * scope that init creates.
 */
package com.torralio.ogiznq.isual.activity

import android.content.Intent
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.lifecycle.Lifecycle
import com.umeng.commonsdk.UMConfigure
import com.torralio.ogiznq.isual.App
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.base.BaseActivity
import com.torralio.ogiznq.isual.view.PrivacyDialog
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartActivity : BaseActivity() {
    // Keeps the splash screen on screen until the startup coroutine has run
    private val keepSplash = AtomicBoolean(true)
    /**
     * Written only on the main thread. Once it is true, every later onResume calls showPrivacy
     * again.
     */
    private var ready = false
    private lateinit var splashScreen: SplashScreen
    private lateinit var coroutineScope: CoroutineScope

    override fun getLayoutId(): Int {
        return R.layout.activity_start
    }

    override fun installSplash() {
        super.installSplash()
        // This must be assigned here, ahead of init, because init reads this lateinit field and
        // would throw if it were still unset.
        splashScreen = installSplashScreen()
    }

    override fun init() {
        splashScreen.setKeepOnScreenCondition {
            keepSplash.get()
        }
        // SupervisorJob keeps a failure in one child from cancelling the whole scope. The scope
        // lives until onDestroy cancels it.
        coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        coroutineScope.launch(Dispatchers.Default) {
            // ready is set on the main thread before keepSplash is cleared, so it is already true
            // once the splash is released. Whichever of this and onResume comes last goes on.
            withContext(Dispatchers.Main) {
                ready = true
                // The dialog is shown here only if the activity is already resumed. Otherwise
                // onResume shows it, since ready is now true.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) showPrivacy()
            }
            // Clearing the flag lets the keep-on-screen condition set in init return false, which
            // releases the splash.
            keepSplash.compareAndSet(true, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
    }

    override fun onResume() {
        super.onResume()
        if (ready) showPrivacy()
    }

    /**
     * Every caller here passes no provider, so the remove calls do nothing. When
     * PrivacyDialog.showPrivacy returns false, no click is waited for and the launcher opens
     * straight away.
     */
    private fun showPrivacy(splashScreenViewProvider: SplashScreenViewProvider? = null) {
        if (!PrivacyDialog.showPrivacy(
                this@StartActivity,
                object : PrivacyDialog.OnClickBottomListener {
                    override fun onPositiveClick() {
                        splashScreenViewProvider?.remove()
                        goToLauncher()
                    }

                    override fun onNegtiveClick() {
                        splashScreenViewProvider?.remove()
                        finish()
                    }
                })
        ) {
            splashScreenViewProvider?.remove()
            goToLauncher()
        }
    }

    private fun goToLauncher() {
        // Reports the policy as granted before LauncherActivity starts.
        UMConfigure.submitPolicyGrantResult(App.getInstance(), true)
        startActivity(Intent(this, LauncherActivity::class.java))
        finish()
        // Called after finish with zero animations, so the switch to the launcher shows no
        // transition.
        overridePendingTransition(0, 0)
    }
}
