/*
 * Holds app-wide helpers: the premium check, title formatting, and a single blocking progress
 * dialog kept in one field.
 */
package subscription

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import locator.ServiceLocator

object SubscriptionManager {
    private var progressDialog: AlertDialog? = null

    /** True while the user is premium, as the repository keeps it. */
    fun isSubscribed(): Boolean = ServiceLocator.instance.container.repository.isPremium()

    /** A stored name as a title: "school_zone" gives "School zone". */
    fun formatTitle(name: String): String = name.replace('_', ' ').replaceFirstChar { it.uppercaseChar() }

    /** Shows a message that the user waits on, until hideProgress(). */
    fun showProgress(activity: Activity, text: String) {
        // Dismisses any dialog still up first, so the field never loses track of one; with
        // setCancelable(false), back presses and outside taps do not close it.
        hideProgress()
        progressDialog = AlertDialog.Builder(activity).setMessage(text).setCancelable(false).show()
    }

    /** Dismisses the message of showProgress, if one is up. */
    fun hideProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }
}
