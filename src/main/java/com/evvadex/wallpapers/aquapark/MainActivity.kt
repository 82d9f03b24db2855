/*
 * Starts the app: it sets up the ad SDKs, works out the user's ad-consent status, keeps one
 * interstitial ad loaded, and offers buttons to open the wallpaper grid or the app's store page.
 * The consent callback stores a status that the top-level adRequest reads each time any screen
 * builds an ad request. That status decides whether ads here and in the other activities are
 * personalized. For users in the EEA or of unknown location with no stored choice, a consent form
 * is built and loaded, then shown through showform once loading finishes.
 */
package com.evvadex.wallpapers.aquapark

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import com.applovin.sdk.AppLovinSdk
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import java.net.MalformedURLException
import java.net.URL

class MainActivity : AppCompatActivity() {
    internal lateinit var mInterstitialAd: InterstitialAd


    /**
     * Set only in the UNKNOWN branch of the consent callback and null until then, which is why
     * showform checks it.
     */
    var form : ConsentForm? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_gacha)

        AppLovinSdk.initializeSdk(this)
        //getting ads
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000")
        val consentInformation = ConsentInformation.getInstance(this@MainActivity)
        val publisherIds = arrayOf("pub-0000000000000000")
        // The update is asynchronous, so the ad requests issued further down in onCreate may run
        // before this callback and use whatever status was stored earlier.
        consentInformation.requestConsentInfoUpdate(publisherIds, object : ConsentInfoUpdateListener {
            override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
                // User's consent status successfully updated.
                when(consentStatus){
                    // Writing the fetched status back stores it where adRequest reads it.
                    ConsentStatus.PERSONALIZED->ConsentInformation.getInstance(this@MainActivity).setConsentStatus(ConsentStatus.PERSONALIZED)
                    ConsentStatus.NON_PERSONALIZED->ConsentInformation.getInstance(this@MainActivity).setConsentStatus(ConsentStatus.NON_PERSONALIZED)
                    ConsentStatus.UNKNOWN->{
                        // Outside the EEA, an unknown status is treated as personalized (the else
                        // branch below); inside it, the user is asked through the form.
                        if(ConsentInformation.getInstance(this@MainActivity).isRequestLocationInEeaOrUnknown) {

                            var privacyUrl : URL? = null
                            try {
                                privacyUrl = URL("https://privacy.example/policy")
                            } catch (e : MalformedURLException) {
                                e.printStackTrace()
                            }

                            // The form offers both personalized and non-personalized ads; its only
                            // active callback is onConsentFormLoaded, which shows it.
                            form = ConsentForm.Builder(this@MainActivity,privacyUrl)
                                .withListener(object : ConsentFormListener() {
                                    override fun onConsentFormLoaded() {
                                        // Consent form loaded successfully.
                                        showform()
                                    }

                                    override fun onConsentFormOpened() {
                                        // Consent form was displayed.
                                    }

                                    override fun onConsentFormClosed(
                                        consentStatus: ConsentStatus?,
                                        userPrefersAdFree: Boolean?
                                    ) {
                                        // Consent form was closed.
                                    }

                                    override fun onConsentFormError(errorDescription: String?) {
                                        // Consent form error.
                                    }
                                })
                                .withPersonalizedAdsOption()
                                .withNonPersonalizedAdsOption()
                                .build()
                            // Loading is asynchronous; the form can be shown only once
                            // onConsentFormLoaded fires.
                            form!!.load()
                        }
                        else ConsentInformation.getInstance(this@MainActivity).setConsentStatus(ConsentStatus.PERSONALIZED)
                    }

                }

            }

            // On failure the stored status is left unchanged.
            override fun onFailedToUpdateConsentInfo(errorDescription: String) {
                // User's consent status failed to update.
            }
        })
        //instantiate admob of app
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId =getString(R.string.admob_inter)
        // Reloading after each close keeps an ad ready for the next wallpapers click.
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                requestNewInterstitial()
            }
        }
        requestNewInterstitial()
        findViewById<AdView>(R.id.adView).loadAd(adRequest(this))
        findViewById<Button>(R.id.wallpapers_btn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                val intentwall = Intent(this@MainActivity,List_of_wallpaper::class.java)
                startActivity(intentwall)
                // If no ad has finished loading yet, the click only navigates.
                if (mInterstitialAd.isLoaded){
                    mInterstitialAd.show()
                }
            }

        })
        findViewById<Button>(R.id.Rate_btn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                web_page_open("https://play.google.com/store/apps/details?id=com.evvadex.wallpapers.aquapark",this@MainActivity)
            }

        })

    }

    /**
     * Uses adRequest so the current consent status decides the npa extra.
     */
    private fun requestNewInterstitial() {
        mInterstitialAd.loadAd(adRequest(this))
    }
    /**
     * Called from onConsentFormLoaded; the null check covers a call made before form is assigned.
     */
    fun showform() {
        if (form != null)
           form!!.show()
    }

    /**
     * Opens the URL in whichever app handles ACTION_VIEW for it, such as a browser or the store
     * app.
     */
    fun web_page_open(url:String,mContext: Context){
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val b = Bundle()
        // The boolean travels as an intent extra; only an app that reads the new_window key acts
        // on it.
        b.putBoolean("new_window", true)
        intent.putExtras(b)
        mContext.startActivity(intent)
    }

}

/**
 * Asks for non-personalized ads ("npa") unless the user has agreed to personalized ones.
 */
fun adRequest(context: Context): AdRequest {
    val extras = Bundle()
    if (ConsentInformation.getInstance(context).consentStatus != ConsentStatus.PERSONALIZED)
        extras.putString("npa", "1")
    // The extras bundle is attached for the AdMob adapter. With PERSONALIZED it stays empty; with
    // NON_PERSONALIZED or UNKNOWN it carries npa=1.
    return AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
}
