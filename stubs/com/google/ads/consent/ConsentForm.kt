// Stand-in for Google's consent SDK form, which is a page loaded from a server: a plain dialog
// offering the options that the builder asked for. A choice stores that status.
package com.google.ads.consent

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import java.net.URL

class ConsentForm private constructor(private val builder: Builder) {
    fun load() {
        // The form reports loaded at once and never calls onConsentFormError, unlike the SDK,
        // which loads a page first. privacyUrl is ignored.
        builder.listener?.onConsentFormLoaded()
    }

    fun show() {
        val context = builder.context
        val dialog = AlertDialog.Builder(context).setTitle("Ads consent").setCancelable(false)
        val choose = { status: ConsentStatus ->
            DialogInterface.OnClickListener { _, _ ->
                ConsentInformation.getInstance(context).setConsentStatus(status)
                builder.listener?.onConsentFormClosed(status, false)
            }
        }
        if (builder.personalized) dialog.setPositiveButton("Personalized ads", choose(ConsentStatus.PERSONALIZED))
        if (builder.nonPersonalized) dialog.setNegativeButton("Non-personalized ads", choose(ConsentStatus.NON_PERSONALIZED))
        dialog.show()
        builder.listener?.onConsentFormOpened()
    }

    class Builder(internal val context: Context, privacyUrl: URL?) {
        internal var listener: ConsentFormListener? = null
        internal var personalized = false
        internal var nonPersonalized = false

        fun withListener(listener: ConsentFormListener) = apply { this.listener = listener }

        fun withPersonalizedAdsOption() = apply { personalized = true }

        fun withNonPersonalizedAdsOption() = apply { nonPersonalized = true }

        fun build() = ConsentForm(this)
    }
}
