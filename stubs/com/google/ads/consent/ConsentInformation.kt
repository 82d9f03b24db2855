// Stand-in for Google's consent SDK, which asks a server: the status is kept in the app's
// SharedPreferences, so a request answers what was stored last (UNKNOWN until then). The stand-in
// cannot locate the device, so the location counts as unknown.
package com.google.ads.consent

import android.content.Context

class ConsentInformation private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE)

    val isRequestLocationInEeaOrUnknown = true

    val consentStatus get() = ConsentStatus.valueOf(prefs.getString("status", ConsentStatus.UNKNOWN.name)!!)

    /**
     * publisherIds is ignored and the listener is called before this returns, unlike the SDK,
     * which answers after a server request.
     */
    fun requestConsentInfoUpdate(publisherIds: Array<String>, listener: ConsentInfoUpdateListener) {
        listener.onConsentInfoUpdated(consentStatus)
    }

    fun setConsentStatus(consentStatus: ConsentStatus) {
        prefs.edit().putString("status", consentStatus.name).apply()
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = ConsentInformation(context.applicationContext)
    }
}
