package com.torralio.ogiznq.isual.activity.video

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.doris.media.picker.model.MediaModel
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.TestSupport
import com.torralio.ogiznq.isual.activity.LauncherActivity
import com.torralio.ogiznq.isual.entity.ToTextRecordModel
import com.torralio.ogiznq.isual.loginAndVip.model.User
import com.torralio.ogiznq.isual.loginAndVip.ui.LoginIndexActivity
import com.torralio.ogiznq.isual.loginAndVip.ui.VipActivity
import com.torralio.ogiznq.isual.standin.Billing
import com.torralio.ogiznq.isual.standin.LoopbackServer
import com.torralio.ogiznq.isual.util.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class TxtActivityTest {

    /**
     * JUnit 4 builds a new instance for each test, so each test gets its own launcher, created and
     * set up before the test body runs.
     */
    private val launcher: ActivityController<LauncherActivity> =
        Robolectric.buildActivity(LauncherActivity::class.java).setup()

    /** Tools tab → text button → the picker answered with [file]; returns what the tab started. */
    private fun pickFromTools(file: File): Intent? {
        val activity = launcher.get()
        activity.findViewById<View>(R.id.rb_tools).performClick()
        TestSupport.idle()
        activity.findViewById<View>(R.id.qib_txt).performClick()
        TestSupport.answerPicker(activity, file)
        // nextStartedActivity removes the intent it returns, so each call sees only what this pick
        // started, or null.
        return shadowOf(activity as Activity).nextStartedActivity
    }

    private fun openTxt(intent: Intent?): TxtActivity {
        // A null intent leaves className null and fails here.
        assertEquals(TxtActivity::class.java.name, intent?.component?.className)
        val txt = Robolectric.buildActivity(TxtActivity::class.java, intent).setup().get()
        TestSupport.idle()
        return txt
    }

    private fun shownText(txt: TxtActivity) = txt.findViewById<TextView>(R.id.tv_text).text.toString()

    /**
     * Null when no record exists for that path.
     */
    private fun record(file: File) = LitePal.where("path=?", file.path).findFirst(ToTextRecordModel::class.java)

    @Test
    fun videoToTextShowsCopiesAndKeepsTheTextThenReopensWithoutTheServer() {
        val video = TestSupport.makeVideo("txt.mp4", seconds = 2)
        val server = LoopbackServer.start(18391)
        val txt = try {
            // The server is stopped in finally as soon as text shows, so everything after this
            // depends on the stored record.
            openTxt(pickFromTools(video)).also { t -> TestSupport.idleUntil { shownText(t).isNotEmpty() } }
        } finally {
            server.stop()
        }
        val text = shownText(txt)
        // The assertion message is the text itself, so a failure prints what the screen showed;
        // the 2.0 matches the seconds = 2 clip.
        assertTrue(text, text.startsWith("音频时长2.0秒，16000Hz，1声道。有声音"))
        txt.findViewById<View>(R.id.qtv_copy).performClick()
        val clipboard = txt.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(text, record(video)!!.text)

        // The same video again: the saved text, with the server gone and no extraction started.
        val again = openTxt(pickFromTools(video))
        assertEquals(text, shownText(again))
        // No dialog means reopening started no new extraction.
        assertNull(TestSupport.latestDialog())
    }

    @Test
    fun aSecondNewVideoGoesToTheUnlockAndOpensOnceUnlocked() {
        val first = TestSupport.makeVideo("first.mp4", seconds = 1)
        val second = TestSupport.makeVideo("second.mp4", seconds = 1)
        // This pick is made only so that the second clip counts as another new video; what it
        // starts is not checked.
        pickFromTools(first)
        assertEquals(LoginIndexActivity::class.java.name, pickFromTools(second)?.component?.className)

        // With a minimal user signed in, the same pick moves from the login screen to the VIP
        // screen.
        UserManager.getInstance().saveUser(Gson().fromJson("{\"id\":1,\"username\":\"u\"}", User::class.java))
        val toVip = pickFromTools(second)
        assertEquals(VipActivity::class.java.name, toVip?.component?.className)
        // The launcher is paused while the VIP screen pays and is then resumed; the pending clip
        // is opened on that resume.
        launcher.pause()
        Billing.setPaidForTest(true)
        try {
            val vip = Robolectric.buildActivity(VipActivity::class.java, toVip).setup().get()
            vip.findViewById<View>(R.id.btn_pay).performClick()
            TestSupport.idle()
        } finally {
            // Resetting the paid state in finally means later tests start unpaid even if paying
            // throws.
            Billing.setPaidForTest(false)
        }
        launcher.resume()
        TestSupport.idle()
        val opened = shadowOf(launcher.get() as Activity).nextStartedActivity
        assertEquals(TxtActivity::class.java.name, opened?.component?.className)
        // The opened screen carries the second clip under the "Video" extra, not the first.
        assertEquals(second.path, opened.getParcelableExtra<MediaModel>("Video")!!.path)
    }

    @Test
    fun aServerFailureShowsItsMessageAndKeepsNoRecord() {
        val video = TestSupport.makeVideo("fail.mp4", seconds = 1)
        // Binds the port LoopbackServer uses, so the screen reaches this handler; every path gets
        // a 503 with a msg field.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18391), 0)
        server.createContext("/") { ex ->
            val body = "{\"msg\":\"识别服务繁忙\"}".toByteArray()
            ex.sendResponseHeaders(503, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val txt = openTxt(pickFromTools(video))
            // latestDialog is null until the error shows, and comparing with true treats that case
            // as not yet.
            TestSupport.idleUntil { TestSupport.latestDialog()?.let { "识别服务繁忙" in TestSupport.texts(it.window!!.decorView) } == true }
            assertEquals("", shownText(txt))
        } finally {
            server.stop(0)
        }
        // A failed extraction leaves no record for the clip.
        assertNull(record(video))
    }
}
