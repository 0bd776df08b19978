/*
 * Settings screen that binds a card layout's text views to navigation, rating, a privacy link and
 * a support email, and shows a native ad driven by a view-model flow. initViews sets up the click
 * listeners first and then starts the ad observer. Both steps return early if binding or viewModel
 * is null at that moment, and nothing is wired in that case.
 */
package ui.settings

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jalvevia.practice.vehicle.dmv.NativeAdFragment
import com.jalvevia.practice.vehicle.dmv.StringRes
import com.jalvevia.practice.vehicle.dmv.ui.language.LanguageActivity
import com.jalvevia.practice.vehicle.dmv.ui.license.LicenseTypeActivity
import com.jalvevia.practice.vehicle.dmv.ui.state.SelectStateActivity
import com.jalvevia.practice.vehicle.dmv.ui.subscription.SubscriptionActivity
import app.ui.binding.NativeAdCardBinding
import kotlinx.coroutines.launch
import utils.openUrl
import utils.rateApp
import extensions.setOnClick

class SettingsFragment : NativeAdFragment<NativeAdCardBinding, SettingsViewModel>() {

    override fun getViewModelClass(): Class<SettingsViewModel> = SettingsViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NativeAdCardBinding {
        return NativeAdCardBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        setupClickListeners()
        observeAdState()
    }

    // The subscription entry and the native ad are only shown while the flag is false.
    private fun observeAdState() {
        // If either is null the ad state is never observed, so the subscription entry and ad keep
        // their layout defaults.
        val vm = viewModel ?: return
        val b = binding ?: return

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the latest visibility
            // value is applied again each time the screen comes back to the foreground.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.adVisibility.collect { hideAds ->
                    b.titleText.isVisible = !hideAds
                    b.adView.isVisible = !hideAds
                    // The ad is requested again on every false value collected, not just the
                    // first.
                    if (!hideAds) showNativeAd(b.adView, getString(StringRes.STRING_NATIVE_AD_SETTINGS))
                }
            }
        }
    }

    private fun setupClickListeners() {
        val b = binding ?: return

        // The subscription screen opens directly, unlike the three entries below.
        b.titleText.setOnClick { startActivity(Intent(context, SubscriptionActivity::class.java)) }
        // State, license type and language screens each get from_setting_screen set to true and
        // are started only inside the requestAdConsent callback.
        b.subtitleText.setOnClick {
            requestAdConsent {
                startActivity(Intent(context, SelectStateActivity::class.java).apply { putExtra("from_setting_screen", true) })
            }
        }
        b.descriptionText.setOnClick {
            requestAdConsent {
                startActivity(Intent(context, LicenseTypeActivity::class.java).apply { putExtra("from_setting_screen", true) })
            }
        }
        b.priceText.setOnClick {
            requestAdConsent {
                startActivity(Intent(context, LanguageActivity::class.java).apply { putExtra("from_setting_screen", true) })
            }
        }
        // context is null once the fragment is detached, so these taps then do nothing.
        b.ratingText.setOnClick { context?.let { it.rateApp() } }
        b.callToActionText.setOnClick { context?.let { it.openUrl(getString(StringRes.STRING_PRIVACY_POLICY)) } }
        b.sponsoredText.setOnClick { contactSupport() }
    }

    private fun contactSupport() {
        // The mailto selector restricts the chooser to email apps, while the ACTION_SEND intent
        // carries the recipient and subject.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:") }
        // The branding name fills the single placeholder of the subject format.
        val subject = String.format(getString(StringRes.STRING_CONTACT_SUBJECT_FORMAT), getString(StringRes.STRING_BRANDING_NAME))

        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(StringRes.STRING_SUPPORT_EMAIL)))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            selector = emailIntent
        }
        // The chooser is skipped silently when the fragment has no context.
        context?.startActivity(Intent.createChooser(sendIntent, getString(StringRes.STRING_SELECT_EMAIL)))
    }

}
