/*
 * Robolectric tests of account sign-in, phone-code sign-in and the VIP payment screen, run against
 * LoopbackServer on port 18391. setUp registers alice through the server's /api/doRegister with
 * the password already hashed, so the tests sign in with the plain password. The launcher is
 * driven through its lifecycle by hand, paused and stopped around login and payment and then
 * restarted, because it opens a pending template only when it comes back. tearDown stops the
 * server and resets Billing, so no paid state carries over.
 */
package com.torralio.ogiznq.isual.loginAndVip

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.TestSupport
import com.torralio.ogiznq.isual.activity.LauncherActivity
import com.torralio.ogiznq.isual.activity.PrivacyActivity
import com.torralio.ogiznq.isual.activity.WorkContentActivity
import com.torralio.ogiznq.isual.app.AppConfig
import com.torralio.ogiznq.isual.loginAndVip.ui.LoginCodeActivity
import com.torralio.ogiznq.isual.loginAndVip.ui.LoginIndexActivity
import com.torralio.ogiznq.isual.loginAndVip.ui.VipActivity
import com.torralio.ogiznq.isual.standin.Billing
import com.torralio.ogiznq.isual.standin.LoopbackServer
import com.torralio.ogiznq.isual.util.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LoginVipTest {

    private lateinit var server: LoopbackServer

    @Before
    fun setUp() {
        server = LoopbackServer.start(18391)
        val c = URL("http://127.0.0.1:18391/api/doRegister").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        // md5("secret"), as CryptoUtils sends the password
        c.outputStream.use { it.write("username=alice&pwd=5ebe2294ecd0e0f08eab7690d2a6ee69".toByteArray()) }
        // check throws IllegalStateException, so a failed registration ends the test before its
        // body runs.
        check(c.responseCode == 200)
    }

    @After
    fun tearDown() {
        server.stop()
        Billing.setPaidForTest(false)
    }

    private fun <T : Activity> open(intent: Intent, cls: Class<T>): T {
        // Checks the target first, so a wrong screen fails with a clear class-name message.
        assertEquals(cls.name, intent.component?.className)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        TestSupport.idle()
        return activity
    }

    /**
     * joinToString uses ", " between texts, so a one-text dialog reads as exactly that text; with
     * no dialog, !! throws.
     */
    private fun tip(): String = TestSupport.texts(TestSupport.latestDialog()!!.window!!.decorView).joinToString()

    private fun login(activity: LoginIndexActivity, account: String, password: String, tick: Boolean) {
        // Switches the screen to account-and-password entry before the fields are filled.
        activity.findViewById<View>(R.id.login_type_account).performClick()
        activity.findViewById<EditText>(R.id.login_account).setText(account)
        activity.findViewById<EditText>(R.id.login_password).setText(password)
        // The policy box is tapped only when tick is true, so calls with false leave it as it was.
        if (tick) activity.findViewById<View>(R.id.login_policy).performClick()
        activity.findViewById<View>(R.id.login).performClick()
        TestSupport.idle()
    }

    @Test
    fun signInAndPayOpenThePendingTemplate() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        TestSupport.idle()
        val list = launcher.get().findViewById<RecyclerView>(R.id.recycler_work)
        // No user is signed in, so picking the template at position 1 asks for sign-in.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestSupport.idle()
        // Pausing and stopping the launcher stands for it being covered by the login screen, so
        // the later restart runs its return path.
        launcher.pause().stop()

        val loginIntent = shadowOf(launcher.get()).nextStartedActivity
        // isBuy marks a login that should go on to the VIP screen.
        assertTrue(loginIntent.getBooleanExtra("isBuy", false))
        val login = open(loginIntent, LoginIndexActivity::class.java)
        login(login, "alice", "secret", true)
        TestSupport.idleUntil { login.isFinishing }
        assertEquals("alice", UserManager.getInstance().getUser()!!.username)

        // Once signed in, the login screen starts the VIP screen itself.
        val vipIntent = shadowOf(login).nextStartedActivity
        var vip = open(vipIntent, VipActivity::class.java)
        vip.findViewById<View>(R.id.btn_pay).performClick()
        TestSupport.idle()
        // With Billing unpaid, paying shows this tip and the account stays non-VIP.
        assertEquals("支付未完成", tip())
        assertFalse(AppConfig.isVip)
        launcher.restart().resume()
        TestSupport.idle()
        // Coming back without payment opens nothing.
        assertNull(shadowOf(launcher.get()).nextStartedActivity)

        launcher.pause().stop()
        Billing.setPaidForTest(true)
        // The same intent opens a fresh VIP screen for the paid attempt.
        vip = open(vipIntent, VipActivity::class.java)
        vip.findViewById<View>(R.id.btn_pay).performClick()
        TestSupport.idle()
        assertTrue(vip.isFinishing)
        launcher.restart().resume()
        TestSupport.idle()
        val work = shadowOf(launcher.get()).nextStartedActivity
        assertEquals(WorkContentActivity::class.java.name, work.component?.className)
        assertEquals("全文写作", work.getStringExtra("Title"))
        // A second pause and resume starts nothing, so the pending template is opened once only.
        launcher.pause().resume()
        TestSupport.idle()
        assertNull(shadowOf(launcher.get()).nextStartedActivity)
    }

    @Test
    fun signInTipsAndPolicyLinks() {
        val login = open(Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoginIndexActivity::class.java), LoginIndexActivity::class.java)
        // The number lookup is not available here, so mobile_net shows its failure text as soon as
        // the screen is set up.
        assertEquals("获取本机号码失败，请检查移动数据是否开启", login.findViewById<android.widget.TextView>(R.id.mobile_net).text.toString())
        // Each call gets one thing wrong. The first call leaves the policy unticked too but shows
        // the account tip, so the account is checked before the password and both before the
        // policy tick.
        login(login, "", "x", false)
        assertEquals("请输入账号", tip())
        login(login, "alice", "", false)
        assertEquals("请输入密码", tip())
        login(login, "alice", "x", false)
        assertEquals("请阅读并同意隐私政策和用户协议", tip())
        login(login, "alice", "wrong", true)
        // The wrong password is judged by the server, so the tip appears only after idling.
        TestSupport.idleUntil { tip() == "密码错误" }
        assertFalse(UserManager.getInstance().isLogin())

        // withIndex numbers the links from 0, so the privacy policy must carry type 0 and the user
        // agreement type 1.
        for ((type, link) in listOf(R.id.login_privacy_policy, R.id.login_user_agreement).withIndex()) {
            login.findViewById<View>(link).performClick()
            val next = shadowOf(login).nextStartedActivity
            assertEquals(PrivacyActivity::class.java.name, next.component?.className)
            assertEquals(type, next.getIntExtra("type", -1))
        }
    }

    @Test
    fun phoneCodeSignInClosesTheLoginScreen() {
        val login = Robolectric.buildActivity(LoginIndexActivity::class.java).setup().get()
        login.findViewById<View>(R.id.login_other).performClick()
        // login_other starts LoginCodeActivity for a result; the request is kept so its intent can
        // be handed back later.
        val request = shadowOf(login).nextStartedActivityForResult
        val code = open(request.intent, LoginCodeActivity::class.java)
        code.findViewById<EditText>(R.id.et_mobile).setText("13800000000")
        code.findViewById<View>(R.id.btn_send_code).performClick()
        // Waits until the server has issued a code for this number, then types that code.
        TestSupport.idleUntil { server.codeFor("13800000000") != null }
        code.findViewById<EditText>(R.id.et_code).setText(server.codeFor("13800000000"))
        code.findViewById<View>(R.id.btn_login).performClick()
        TestSupport.idleUntil { code.isFinishing }
        assertTrue(UserManager.getInstance().isLogin())
        // receiveResult passes the code screen's result code back to the login screen, which then
        // finishes.
        shadowOf(login).receiveResult(request.intent, shadowOf(code).resultCode, null)
        TestSupport.idle()
        assertTrue(login.isFinishing)
    }
}
