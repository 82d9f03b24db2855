// Stand-in for Google Mobile Ads' AdView: a view that shows a plain solid banner once an ad is
// loaded, in place of an ad fetched from a server.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * The request is never read, so every load gives the same banner.
     */
    fun loadAd(request: AdRequest) {
        setBackgroundColor(Color.rgb(255, 193, 7))
    }
}
