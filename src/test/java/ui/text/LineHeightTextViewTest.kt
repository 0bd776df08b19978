/*
 * Checks that LineHeightTextView takes its line height from the text appearance it is built with
 * or later given, unless its own lineHeight attribute is set, which wins.
 */
package ui.text

import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LineHeightTextViewTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Material3_Light)

    private fun view(lineHeight: String?): LineHeightTextView {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.textAppearance, "@style/TextAppearance.Material3.DisplayLarge")
        // The attribute is added only when given, so view(null) tests the appearance alone.
        if (lineHeight != null) attrs.addAttribute(android.R.attr.lineHeight, lineHeight)
        return LineHeightTextView(context, attrs.build())
    }

    @Test
    fun takesTheLineHeightOfItsTextAppearance() {
        val view = view(null)
        // DisplayLarge and BodyLarge set 64sp and 24sp line heights, which are the same number of
        // pixels at Robolectric's default density of 1.
        assertEquals(64, view.lineHeight)
        view.setTextAppearance(context, R.style.TextAppearance_Material3_BodyLarge)
        assertEquals(24, view.lineHeight)
    }

    @Test
    fun ownLineHeightWinsOverTheAppearance() {
        assertEquals(30, view("30px").lineHeight)
    }
}
