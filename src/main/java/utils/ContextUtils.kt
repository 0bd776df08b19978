/*
 * Context extensions that open web links in another app.
 */
package utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the link in the browser (or the app that handles it). */
fun Context.openUrl(url: String) {
    // FLAG_ACTIVITY_NEW_TASK lets this start an activity from a context that is not an activity,
    // such as the application.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Opens the app's page in the store, where the user can rate it. */
fun Context.rateApp() = openUrl("https://play.google.com/store/apps/details?id=$packageName")
