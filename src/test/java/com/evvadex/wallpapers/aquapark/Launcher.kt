/*
 * Test helpers that start activities the way the system does, plus one test that draws the
 * launched main screen to a PNG. launch() resolves the package's launch intent to its activity
 * class and passes both to open(). open() runs the full lifecycle through setup() and then idles
 * the main looper, so posted work has finished by the time a screen is returned. AppTest builds
 * every screen on these two helpers.
 */
package com.evvadex.wallpapers.aquapark

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Starts [screen] for [intent] as the system does, and lets the main looper run. */
fun <T : Activity> open(screen: Class<T>, intent: Intent): T =
    Robolectric.buildActivity(screen, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

/** Starts the app as the phone's launcher does: the activity of the package's launch intent. */
fun launch(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
}

/** The app's start (`mvn -B test -Dtest=Launcher`): opens it and saves a picture of its window. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun start() {
        val view = launch().window.decorView
        // The window has a nonzero size only because setup() has already laid it out, and NATIVE
        // graphics mode makes draw give real pixels.
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        // The path is relative to the working directory.
        val file = File("target/start.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("The main screen: ${file.absolutePath}")
    }
}
