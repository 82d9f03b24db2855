// Stand-in for Google Mobile Ads' AdRequest: an empty request, since no ad server is reached.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
