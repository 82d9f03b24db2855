// Stand-in for Google Mobile Ads' AdListener: the one callback that the app overrides.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdClosed() {
    }
}
