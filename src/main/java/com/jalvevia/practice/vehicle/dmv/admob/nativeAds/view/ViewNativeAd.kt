/*
 * A vertical layout built in code with two text views, filled by bindNativeAd from a loaded ad.
 * @JvmOverloads supplies the one- and two-argument constructors, and XML inflation uses the
 * two-argument one.
 */
package com.jalvevia.practice.vehicle.dmv.admob.nativeAds.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

/** The native-ad slot of the screens: shows a loaded ad's headline and body. */
class ViewNativeAd @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val headline = TextView(context)
    private val body = TextView(context)

    init {
        orientation = VERTICAL
        addView(headline)
        addView(body)
    }

    fun bindNativeAd(nativeAd: NativeAd) {
        // Overwrites the texts of any earlier ad. A null headline or body leaves that view empty.
        headline.text = nativeAd.headline
        body.text = nativeAd.body
    }
}
