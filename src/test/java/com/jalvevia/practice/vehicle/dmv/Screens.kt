/*
 * Helpers that run screens on Robolectric's paused main looper. start() builds an activity through
 * setup() and gives it a second of clock time. runFor() advances the clock and runs whatever falls
 * due. next() takes the newest intent the app asked to start and starts it. until() waits for work
 * on other threads by mixing real sleeps with clock time.
 */
package com.jalvevia.practice.vehicle.dmv

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drives the screens as a user would: start one from its intent, tap, let the clock run. */
object Screens {
    val app get() = RuntimeEnvironment.getApplication()

    /** Starts the screen the intent names (as the app does) and lets its first work run. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() runs create, start and resume before the first second of clock time passes.
        return Robolectric.buildActivity(type, intent).setup().get().also { runFor(1000) }
    }

    fun <T : Activity> start(type: Class<T>, extras: Intent.() -> Unit = {}): Activity =
        start(Intent(app, type).apply(extras))

    /** Lets the clock run: posted work, ads showing and closing, timers. */
    fun runFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Lets the clock run until [done]: the database's reads run on their own thread. */
    fun until(done: () -> Boolean) {
        // At most 100 rounds of 20 ms real sleep and 100 ms of looper time: about 2 s real and 10
        // s simulated before the error.
        repeat(100) { if (done()) return; Thread.sleep(20); runFor(100) }
        throw AssertionError("the screen never got there")
    }

    /** A tap, then time for what it starts (taps on one view closer than 600 ms count once). */
    fun tap(view: View) {
        view.performClick()
        // The full second also clears the 600 ms window, so a later tap on the same view counts
        // again.
        runFor(1000)
    }

    /** The screen the app asked to start last, if any, started. */
    fun next(): Activity? = shadowOf(app).nextStartedActivity?.let { start(it) }
}
