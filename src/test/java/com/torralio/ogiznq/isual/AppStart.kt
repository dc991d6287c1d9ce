package com.torralio.ogiznq.isual

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.torralio.ogiznq.isual.activity.LauncherActivity
import com.torralio.ogiznq.isual.activity.StartActivity
import com.torralio.ogiznq.isual.standin.LoopbackServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn -B test -Dtest=AppStart`): starts the app from StartActivity
 * with the loopback server up, agrees to the privacy dialog, reaches the main screen, prints the
 * texts it shows and writes a picture of it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val server = LoopbackServer.start(18391)
        try {
            val start = Robolectric.buildActivity(StartActivity::class.java).setup()
            TestSupport.idleUntil { TestSupport.latestDialog() != null }
            TestSupport.latestDialog()!!.findViewById<View>(R.id.positive).performClick()
            TestSupport.idle()
            val intent = shadowOf(start.get()).nextStartedActivity
            assertEquals(LauncherActivity::class.java.name, intent.component?.className)

            val main = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
            TestSupport.idle()
            val root = main.window.decorView
            println("Main screen shows: " + TestSupport.texts(root).joinToString(" | "))
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/main-screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Picture of the main screen: " + png.absolutePath)
        } finally {
            server.stop()
        }
    }
}
