/*
 * Inflates every view binding class of the package from its layout. Each layout must still hold
 * the ids and view types its binding looks up and casts. All bindings share one themed inflater
 * and one parent, and pass false so that no root is attached to it. The test fails either on the
 * first inflate that throws or when the final count of unattached roots differs from the list
 * size.
 */
package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jalvevia.practice.vehicle.dmv.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    // Each bind() throws on a missing view id and its casts on a view of the wrong type or root.
    @Test
    fun everyBindingInflatesFromItsLayout() {
        // Theme attributes used in the layouts resolve only through the app theme; inflating with
        // the bare application context can fail on themed widgets.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_DMV)
        val inflater = LayoutInflater.from(context)
        // The parent lets each root get layout params from its layout, and passing false keeps the
        // root out of the parent.
        val parent = FrameLayout(context)
        // The list has 24 entries. Adding a binding here means raising the count in the assert
        // below, because the count must equal the list size.
        val roots = listOf(
            AvatarCardBinding.inflate(inflater, parent, false).root,
            CardItemBinding.inflate(inflater, parent, false).root,
            ImageCardBinding.inflate(inflater, parent, false).root,
            ImageLoadingBinding.inflate(inflater, parent, false).root,
            MainPagerBinding.inflate(inflater, parent, false).root,
            NativeAdCardBinding.inflate(inflater, parent, false).root,
            NativeAdDetailBinding.inflate(inflater, parent, false).root,
            NativeAdDialogBinding.inflate(inflater, parent, false).root,
            NativeAdGridBinding.inflate(inflater, parent, false).root,
            NativeAdItemBinding.inflate(inflater, parent, false).root,
            NativeAdListBinding.inflate(inflater, parent, false).root,
            NativeAdListBinding2.inflate(inflater, parent, false).root,
            NativeAdRecyclerBinding.inflate(inflater, parent, false).root,
            NativeAdTextBinding.inflate(inflater, parent, false).root,
            ProgressResultBinding.inflate(inflater, parent, false).root,
            QuizOptionsBinding.inflate(inflater, parent, false).root,
            RadioCardItemBinding.inflate(inflater, parent, false).root,
            RadioOptionBinding.inflate(inflater, parent, false).root,
            RadioQuizBinding.inflate(inflater, parent, false).root,
            RadioRowItemBinding.inflate(inflater, parent, false).root,
            ScrollContentBinding.inflate(inflater, parent, false).root,
            SummaryItemBinding.inflate(inflater, parent, false).root,
            SummaryPanelBinding.inflate(inflater, parent, false).root,
            TitleRowBinding.inflate(inflater, parent, false).root,
        )
        // inflated, not attached
        assertEquals(24, roots.count { it.parent == null })
    }
}
