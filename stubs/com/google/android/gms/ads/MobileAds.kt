// Stand-in for Google Mobile Ads' MobileAds: the SDK is not served at the version these calls need
// and reaches ad servers that this machine cannot, so initialising it does nothing here.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, appId: String) {
    }
}
