/*
 * Robolectric tests that drive the app from its launch intent as a user would, then check the
 * dialogs, toasts, wallpaper state and interstitial requests that result. launch() opens the main
 * screen, and tap() clicks a view and then runs the main looper. follow() takes the intent that
 * the last screen started and opens it with open(), so the grid and the set screen are reached
 * only through intents that the app itself fired. Consent is read back through ConsentInformation,
 * which keeps it in SharedPreferences. Robolectric resets the application for each test, so every
 * test's first launch sees UNKNOWN.
 */
package com.evvadex.wallpapers.aquapark

import android.app.Activity
import android.app.AlertDialog
import android.app.WallpaperManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.GridView
import android.widget.RelativeLayout
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWallpaperManager
import java.io.IOException

/** A device that refuses every wallpaper. */
@Implements(WallpaperManager::class)
class RefusingWallpaperManager : ShadowWallpaperManager() {
    /**
     * Throwing on every setResource call makes each resource wallpaper fail, which sends
     * setOnADeviceThatRefusesToastsError down the app's error path.
     */
    @Implementation
    override fun setResource(resid: Int, which: Int): Int = throw IOException("refused")
}

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * The order is the grid's order, so aqua[position] is the image expected at that grid
     * position.
     */
    private val aqua = listOf(R.drawable.aqua1, R.drawable.aqua2, R.drawable.aqua3, R.drawable.aqua4)

    private fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        // Running the looper after the click lets posted work, such as started activities, dialogs
        // and toasts, finish before the test asserts on it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the screen that [from] started last, as the system would. */
    private fun <T : Activity> follow(from: Activity, screen: Class<T>): T {
        // nextStartedActivity removes the intent it returns, so each started screen can be
        // followed only once.
        val intent = shadowOf(from).nextStartedActivity
        // Checking the class name first makes a wrong target fail as a plain mismatch rather than
        // as a failed cast or launch.
        assertEquals(screen.name, intent.component!!.className)
        return open(screen, intent)
    }

    private fun storedConsent() = ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).consentStatus

    /** The "npa" extra of [main]'s last interstitial request. */
    private fun npa(main: Activity) =
        (main as MainActivity).mInterstitialAd.request!!.getNetworkExtrasBundle(AdMobAdapter::class.java)?.getString("npa")

    /** Taps Wallpapers, then the grid's wallpaper at [position]. */
    private fun setScreen(position: Int): set_wallpapers {
        val grid = follow(launch().also { tap(it, R.id.wallpapers_btn) }, List_of_wallpaper::class.java)
        // getChildAt counts laid-out children, so this relies on setup() having laid out the grid
        // and on the position being on screen.
        grid.findViewById<GridView>(R.id.list).getChildAt(position).performClick()
        return follow(grid, set_wallpapers::class.java)
    }

    @Test
    fun startShowsBothButtons() {
        val main = launch()
        assertTrue(main is MainActivity)
        for (id in listOf(R.id.wallpapers_btn, R.id.Rate_btn)) assertTrue(main.findViewById<View>(id).isShown)
    }

    @Test
    fun consentFormAtFirstStartStoresTheChoiceAndLaterStartsKeepIt() {
        // npa is read straight after launch, before the form is answered, so this request was
        // built while the stored status was still UNKNOWN.
        assertEquals("1", npa(launch()))
        val form = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(form.isShowing)
        // In ConsentForm the negative button is the non-personalized option, and clicking it
        // stores NON_PERSONALIZED.
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConsentStatus.NON_PERSONALIZED, storedConsent())

        assertEquals("1", npa(launch()))
        // The shown-dialog count stays at 1 after the second launch, so a launch with a stored
        // choice must not show the form again.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertEquals(ConsentStatus.NON_PERSONALIZED, storedConsent())

        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.PERSONALIZED)
        // Null covers both a request with no AdMob bundle and a bundle without the "npa" key.
        assertNull(npa(launch()))
    }

    @Test
    fun wallpapersTapShowsTheLoadedInterstitialOpensTheGridAndLoadsAnother() {
        val main = launch() as MainActivity
        val ad = main.mInterstitialAd
        val appListener = ad.adListener!!
        var closes = 0
        // The wrapper counts closes and still calls the app's own listener, because
        // InterstitialAd.show reports the close at once and the app's onAdClosed must still run to
        // open the grid.
        ad.adListener = object : AdListener() {
            override fun onAdClosed() { closes++; appListener.onAdClosed() }
        }
        tap(main, R.id.wallpapers_btn)
        assertEquals(1, closes)
        // show() cleared isLoaded, so true here means the app loaded a new ad after the close.
        assertTrue(ad.isLoaded)
        follow(main, List_of_wallpaper::class.java)
    }

    @Test
    fun gridHoldsTheFourWallpapersInOrder() {
        val main = launch().also { tap(it, R.id.wallpapers_btn) }
        val adapter = follow(main, List_of_wallpaper::class.java).findViewById<GridView>(R.id.list).adapter
        val images = (0 until adapter.count).map { (adapter.getItem(it) as wallpapers).img }
        assertEquals(aqua, images)
    }

    @Test
    fun tappingAWallpaperOpensTheSetScreenWithThatImage() {
        // Each position gets its own launch through setScreen, so the two checks do not share
        // screens.
        for (position in listOf(1, 3)) {
            val background = setScreen(position).findViewById<RelativeLayout>(R.id.activity_a).background
            // createdFromResId names the drawable that the background was built from, which ties
            // the screen to the tapped item.
            assertEquals(aqua[position], shadowOf(background).createdFromResId)
        }
    }

    @Test
    fun setMakesTheImageTheWallpaper() {
        tap(setScreen(2), R.id.set_btn)
        // The default ShadowWallpaperManager records setResource calls, and hasResourceWallpaper
        // reads that record.
        assertTrue(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).hasResourceWallpaper(aqua[2]))
        assertEquals("this wallpaper in your screen Now", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(shadows = [RefusingWallpaperManager::class])
    fun setOnADeviceThatRefusesToastsError() {
        val screen = setScreen(0)
        tap(screen, R.id.set_btn)
        assertEquals("Error", ShadowToast.getTextOfLatestToast())
        // The screen must stay open after a refused set, so the user can try again.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun rateOpensTheStorePageInANewWindow() {
        val main = launch().also { tap(it, R.id.Rate_btn) }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.evvadex.wallpapers.aquapark"), intent.data)
        // The "new_window" extra is read with a false default, so a missing extra fails the test.
        assertTrue(intent.getBooleanExtra("new_window", false))
    }
}
