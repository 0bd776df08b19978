/*
 * Builds a home screen on a native-ad dialog layout that sends the user to practice, traffic-sign,
 * saved-list, license and subscription screens and keeps its texts and ad visibility in step with
 * view-model flows. initViews wires the click handlers first and then starts three collectors tied
 * to the view lifecycle, which write into the same binding. Every step reaches the binding and
 * view model through nullable getters, so a step does nothing when either is absent. Each resume
 * shows the home native ad again and asks the view model to refresh.
 */
package app.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jalvevia.practice.vehicle.dmv.NativeAdFragment
import com.jalvevia.practice.vehicle.dmv.StringRes
import com.jalvevia.practice.vehicle.dmv.ui.dmv_test_list.DMVTestListActivity
import com.jalvevia.practice.vehicle.dmv.ui.license.LicenseTypeActivity
import com.jalvevia.practice.vehicle.dmv.ui.saved_list.SavedListActivity
import com.jalvevia.practice.vehicle.dmv.ui.subscription.SubscriptionActivity
import com.jalvevia.practice.vehicle.dmv.ui.traffic_sign_category.TrafficSignCategoryActivity
import com.jalvevia.practice.vehicle.dmv.ui.traffic_sign_list.TrafficSignListActivity
import app.ui.binding.NativeAdDialogBinding
import extensions.setOnClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class HomeFragment : NativeAdFragment<NativeAdDialogBinding, HomeViewModel>() {
    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): NativeAdDialogBinding {
        // Passing false returns the root unattached, so the fragment machinery adds it to the
        // container rather than this inflate call.
        return NativeAdDialogBinding.inflate(inflater, container, false)
    }

    /**
     * Click handlers are wired before the collectors start.
     */
    override fun initViews() {
        setUpViews()
        setClickListener()
        observeStatusFlow()
    }

    private fun setUpViews() = getBinding()?.run {
    }

    private fun setClickListener() = getBinding()?.run {
        // Opens the subscription screen directly, without going through requestAdConsent like the other
        // buttons.
        iconOne.setOnClick { startActivity(Intent(context, SubscriptionActivity::class.java)) }
        // iconTwo and iconThree open the same list screen and differ only in the category value
        // passed under category_traffic_sign_key.
        iconTwo.setOnClick {
            requestAdConsent {
                val intent =
                    Intent(context, TrafficSignListActivity::class.java).apply {
                        putExtra("category_traffic_sign_key", "warning")
                    }
                startActivity(intent)
            }
        }
        iconThree.setOnClick {
            requestAdConsent {
                val intent =
                    Intent(context, TrafficSignListActivity::class.java).apply {
                        putExtra("category_traffic_sign_key", "regulation")
                    }
                startActivity(intent)
            }
        }
        // negativeButton and footerText lead to the same category screen.
        negativeButton.setOnClick {
            requestAdConsent {
                startActivity(Intent(context, TrafficSignCategoryActivity::class.java))
            }
        }
        footerText.setOnClick {
            requestAdConsent { startActivity(Intent(context, TrafficSignCategoryActivity::class.java)) }
        }
        positiveButton.setOnClick {
            requestAdConsent { startActivity(Intent(context, DMVTestListActivity::class.java)) }
        }
        leftCard.setOnClick {
            requestAdConsent { startActivity(Intent(context, SavedListActivity::class.java)) }
        }
        rightCard.setOnClick {
            requestAdConsent {
                val intent =
                    Intent(context, LicenseTypeActivity::class.java).apply {
                        // The license screen receives from_setting_screen set to true even though
                        // it is opened from this screen.
                        putExtra("from_setting_screen", true)
                    }
                startActivity(intent)
            }
        }
    }

    /**
     * The let chain yields the Job of the last launch, or null when the view model or binding is
     * missing.
     */
    private fun observeStatusFlow(): Job? = getViewModel()?.let { viewModel ->
        getBinding()?.let { binding ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops when the view falls below STARTED and restarts on return; true
                // hides both adView and iconOne, false shows them.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.adVisibility.collect {
                        binding.adView.visibility = if (it) View.GONE else View.VISIBLE
                        binding.iconOne.visibility = if (it) View.GONE else View.VISIBLE
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // combine emits only after both flows have emitted once and again on each
                    // change; with no item whose id matches the code, null goes into the format
                    // arguments.
                    combine(viewModel.selectedCode, viewModel.items) { code, items ->
                        items.firstOrNull { it.id == code }
                    }.collect { filtered ->
                        binding.bodyText.text = getString(
                            StringRes.body_text_text,
                            filtered?.name,
                        )
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.licenseType.collect {
                        // For example, a license type of 2 sets the subtitle to license_type_two
                        // and formats that same text into the title.
                        val licenseTypeText = when (it) {
                            1 -> getString(StringRes.license_type_one)
                            2 -> getString(StringRes.license_type_two)
                            else -> getString(StringRes.license_type_other)
                        }
                        binding.subtitleText.text = licenseTypeText
                        binding.titleText.text = getString(StringRes.title_text, licenseTypeText)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The ad is requested again on every resume with the home ad unit id; a layout without
        // adView skips it.
        getBinding()?.let { binding ->
            binding.adView?.let { viewNativeAd ->
                showNativeAd(viewNativeAd, getString(StringRes.native_home_ad_id))
            }
        }
        // The refresh runs after the ad request, on each resume.
        getViewModel()?.refresh()
    }
}
