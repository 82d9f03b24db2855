// Stand-in for Google Mobile Ads' InterstitialAd: an ad is ready as soon as it is loaded, and
// showing it uses it up; with no ad screen to keep open, it reports the close at once.
package com.google.android.gms.ads

import android.content.Context

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var isLoaded = false
        private set
    var request: AdRequest? = null
        private set

    fun loadAd(request: AdRequest) {
        this.request = request
        isLoaded = true
    }

    fun show() {
        // A close is reported even when nothing was loaded, unlike the SDK, where show() before a
        // load shows no ad.
        isLoaded = false
        adListener?.onAdClosed()
    }
}
