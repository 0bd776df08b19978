/*
 * View extensions for inset padding, a debounced click listener, and shorthand to show or hide.
 */
@file:JvmName("ViewUtils")

package extensions

import android.os.SystemClock
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Clicks on one view closer together than this run the action once. */
private const val CLICK_INTERVAL_MS = 600L

/** Pads the view by the system bars, so edge-to-edge content stays clear of them. */
fun View.applyInsets() {
    // Replaces the view's own padding with the bar sizes on every insets pass. The insets are
    // returned unconsumed, so children still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        insets
    }
}

/** A click listener that ignores a second tap that follows the first too closely. */
fun View.setOnClick(action: (View) -> Unit) {
    // Starts one interval in the past so the first tap always runs. Example: taps at 1000 and 1400
    // ms run the action once, since 400 < 600, and a tap at 1650 runs it again.
    var lastClick = -CLICK_INTERVAL_MS
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= CLICK_INTERVAL_MS) {
            lastClick = now
            action(view)
        }
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE rather than INVISIBLE, so the view gives up its space in the layout.
    visibility = View.GONE
}
