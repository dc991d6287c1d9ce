package com.torralio.ogiznq.isual.activity

import android.content.Context
import android.os.Looper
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

    /** Opens StartActivity as the launcher does; the splash stays up while its startup runs. */
    private fun start(): ActivityController<StartActivity> {
        val controller = Robolectric.buildActivity(StartActivity::class.java).create()
        Thread.sleep(300)
        controller.start().postCreate(null).resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun privacyDialog(): PrivacyDialog? =
        ShadowDialog.getLatestDialog()?.takeIf { it is PrivacyDialog && it.isShowing } as PrivacyDialog?

    @Test
    fun agreeingOpensTheMainScreenAndLaterStartsSkipTheDialog() {
        val first = start()
        val dialog = privacyDialog()!!
        dialog.findViewById<android.view.View>(2131231436).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(first.get()).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, next.component?.className)
        assertTrue(first.get().isFinishing)

        ShadowDialog.reset()
        val second = start()
        assertNull(privacyDialog())
        assertEquals(LauncherActivity::class.java.name, shadowOf(second.get()).nextStartedActivity.component?.className)
    }

    @Test
    fun decliningClosesWithoutTheMainScreen() {
        val controller = start()
        privacyDialog()!!.findViewById<android.view.View>(2131231376).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().isFinishing)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        val prefs = controller.get().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("first", true))
    }
}
