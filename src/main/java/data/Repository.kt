/*
 * Persists one boolean premium flag and mirrors it in a StateFlow. The flag is read from
 * preferences once, at construction.
 */
package data

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import premium.contract.PremiumInterface

/** Keeps the premium flag in SharedPreferences and offers it as a flow. */
class Repository(context: Context) : PremiumInterface {
    private val preferences = context.getSharedPreferences("premium", Context.MODE_PRIVATE)
    /**
     * Seeded from disk, so the flow starts at the stored value, which is false on a first run.
     */
    private val premium = MutableStateFlow(preferences.getBoolean(KEY_PREMIUM, false))

    /** True while the user is premium (ads hidden). */
    val premiumFlow: StateFlow<Boolean> = premium.asStateFlow()

    override fun isPremium(): Boolean = premium.value

    override fun setPremium(premium: Boolean) {
        // The value is written to the preferences first, then published to the flow. Setting the
        // current value again emits nothing, because StateFlow skips equal values.
        preferences.edit().putBoolean(KEY_PREMIUM, premium).apply()
        this.premium.value = premium
    }

    private companion object {
        const val KEY_PREMIUM = "is_premium"
    }
}
