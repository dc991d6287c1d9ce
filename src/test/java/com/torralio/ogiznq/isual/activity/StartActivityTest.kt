/*
 * Robolectric tests for the privacy prompt of StartActivity. The first test opens the activity
 * thirty times before agreeing and checks that each start shows exactly one dialog. It then agrees
 * and checks that thirty further starts each skip the dialog and launch LauncherActivity exactly
 * once. The second test declines and checks that nothing is launched and that the stored "first"
 * flag does not read false.
 */
package com.torralio.ogiznq.isual.activity

import android.content.Context
import android.os.Looper
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.TestSupport
import com.torralio.ogiznq.isual.view.PrivacyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    /**
     * Opens StartActivity as the system does (create to resume with no pause) and runs the main
     * looper until [done]: the startup coroutine may finish before or after onResume.
     */
    private fun start(done: (StartActivity) -> Boolean): ActivityController<StartActivity> {
        val controller = Robolectric.buildActivity(StartActivity::class.java).setup()
        // idleUntil throws "timed out" if done is still false after 5 s.
        TestSupport.idleUntil(5_000) { done(controller.get()) }
        // One more idle runs any work posted by whatever made done true.
        TestSupport.idle()
        return controller
    }

    private fun privacyDialog(): PrivacyDialog? =
        ShadowDialog.getLatestDialog()?.takeIf { it is PrivacyDialog && it.isShowing } as PrivacyDialog?

    @Test
    fun everyStartShowsTheDialogOnceAndAfterAgreeingOpensTheMainScreenOnce() {
        lateinit var first: ActivityController<StartActivity>
        repeat(30) {
            // Resetting clears the recorded dialogs, so the count below covers only this start.
            ShadowDialog.reset()
            first = start { privacyDialog() != null }
            assertEquals(1, ShadowDialog.getShownDialogs().size)
        }
        privacyDialog()!!.findViewById<android.view.View>(R.id.positive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(first.get()).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, next.component?.className)
        assertTrue(first.get().isFinishing)

        ShadowDialog.reset()
        repeat(30) {
            val later = shadowOf(start { shadowOf(it).peekNextStartedActivity() != null }.get())
            assertEquals(LauncherActivity::class.java.name, later.nextStartedActivity.component?.className)
            // A second nextStartedActivity of null shows the launch happened once, not twice.
            assertNull(later.nextStartedActivity)
            assertNull(privacyDialog())
        }
    }

    @Test
    fun decliningClosesWithoutTheMainScreen() {
        val controller = start { privacyDialog() != null }
        privacyDialog()!!.findViewById<android.view.View>(R.id.negtive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().isFinishing)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        val prefs = controller.get().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
        // getBoolean returns the default true when the key is absent, so this passes only if
        // declining did not store false.
        assertTrue(prefs.getBoolean("first", true))
    }
}
