/*
 * Previews one wallpaper as the screen background and sets it as the device wallpaper when the
 * button is pressed, with banner and interstitial ads around it. The drawable id arrives as the
 * image int extra from the grid adapter, and the same id is used for the preview and for
 * WallpaperManager.
 */
package com.evvadex.wallpapers.aquapark

import android.app.WallpaperManager
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Toast
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

class set_wallpapers : AppCompatActivity() {
    lateinit var mInterstitialAd: InterstitialAd
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_gacha)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.admob_inter)
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                requestNewInterstitial()
            }
        }
        requestNewInterstitial()
        findViewById<AdView>(R.id.adView).loadAd(adRequest(this))
        val bundle : Bundle ?=intent.extras
        // bundle!! throws if the activity starts without extras; a missing image key yields 0.
        val img = bundle!!.getInt("image")
        findViewById<RelativeLayout>(R.id.activity_a).setBackgroundResource(img)

        findViewById<Button>(R.id.set_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // show is not awaited, so the wallpaper is set whether or not an ad appears.
                if (mInterstitialAd.isLoaded)
                  mInterstitialAd.show()
                val Wallpapermanager = WallpaperManager.getInstance(baseContext)
                try {
                    // setResource decodes the raw drawable and replaces the system wallpaper; any
                    // exception it throws, including its declared IOException, is caught and
                    // reported with the Error toast.
                    Wallpapermanager!!.setResource(img)
                    Toast.makeText(this@set_wallpapers,"this wallpaper in your screen Now",Toast.LENGTH_LONG).show()
                }
                catch (e : Exception){
                    Toast.makeText(this@set_wallpapers,"Error",Toast.LENGTH_LONG).show()

                }

            }

        })

    }
    private fun requestNewInterstitial() {
        mInterstitialAd.loadAd(adRequest(this))
    }
}
