/*
 * Starts the manifest's launcher activity, then follows every activity that each screen starts by
 * itself until none is started. It draws the last screen into a PNG and asserts that the last
 * screen is the language picker. Native graphics mode and the fixed qualifiers give a real,
 * fixed-size drawing.
 */
package com.jalvevia.practice.vehicle.dmv

import android.graphics.Bitmap
import android.graphics.Canvas
import com.jalvevia.practice.vehicle.dmv.ui.language.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as its users do: the launcher activity of the manifest, in the real application,
 * with the splash left to run its course. Writes target/start-screen.png of the screen it reaches.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppStartTest {
    @Test
    fun splashRunsItsCourseToTheLanguageScreen() {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent comes from the manifest's launcher entry; !! fails the test if there
        // is none.
        var screen = Screens.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // each screen the app starts by itself in turn, until one stays
        while (true) {
            // Each screen gets 12 s of main-looper time, enough for the splash to finish and start
            // the next screen.
            Screens.runFor(12_000)
            // next() gives null when nothing new was started, which ends the loop on the last
            // screen reached.
            screen = Screens.next() ?: break
        }
        val root = screen.window.decorView
        // The bitmap takes the decor view's laid-out size; with the qualifiers above the screen is
        // 720×1520 px at xhdpi.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // The path is relative to the working directory of the test run.
        File("target").mkdirs()
        File("target/start-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("The app started and shows ${screen.javaClass.simpleName} (target/start-screen.png)")
        assertEquals(LanguageActivity::class.java, screen.javaClass)
    }
}
