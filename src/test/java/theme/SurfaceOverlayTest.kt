/*
 * Checks SurfaceOverlay under Material themes. In the dark theme it must lighten the surface more
 * as elevation rises, keep the input's alpha, and change nothing at zero elevation. Other colours
 * and the light theme's surface must pass through unchanged.
 */
package theme

import android.graphics.Color
import android.view.ContextThemeWrapper
import com.google.android.material.R
import com.google.android.material.color.MaterialColors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SurfaceOverlayTest {
    private fun context(theme: Int) = ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme)

    @Test
    fun lightensTheSurfaceMoreWithElevation() {
        val context = context(R.style.Theme_MaterialComponents)
        val overlay = SurfaceOverlay(context)
        val surface = MaterialColors.getColor(context, R.attr.colorSurface, 0)
        val density = context.resources.displayMetrics.density
        // Elevations are given in pixels, 1dp and 8dp scaled by density, and the red channel
        // serves as the measure of lightening.
        val low = overlay.applyOverlay(surface, 1 * density)
        val high = overlay.applyOverlay(surface, 8 * density)
        assertTrue(Color.red(surface) < Color.red(low) && Color.red(low) < Color.red(high))
        // Setting the surface's alpha to 0x80 checks that the overlay keeps the input alpha rather
        // than making the colour opaque.
        assertEquals(0x80, Color.alpha(overlay.applyOverlay(surface and 0x80FFFFFF.toInt(), 8 * density)))
        assertEquals(surface, overlay.applyOverlay(surface, 0f))
    }

    @Test
    fun leavesOtherColorsAndDisabledThemesAlone() {
        val dark = SurfaceOverlay(context(R.style.Theme_MaterialComponents))
        assertEquals(Color.BLUE, dark.applyOverlay(Color.BLUE, 8f))
        val light = context(R.style.Theme_MaterialComponents_Light)
        val surface = MaterialColors.getColor(light, R.attr.colorSurface, 0)
        assertEquals(surface, SurfaceOverlay(light).applyOverlay(surface, 8f))
    }
}
