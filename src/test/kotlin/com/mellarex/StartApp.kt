/*
 * Starts the launcher activity under Robolectric, lets the main looper run for a second, then
 * draws the window into a PNG; the backend address has to be set before the activity starts.
 */
package com.mellarex

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.app.Activity
import com.mellarex.URL.LigaContenido
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start (start.sh): launches the manifest's launcher activity, AuthActivity, the way
 * Android does, against the backend named by the setting backend.url, and saves the first screen
 * as target/start/AuthActivity.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        // The address is overridden only when -Dbackend.url is given; otherwise lugar keeps its
        // value.
        LigaContenido.lugar = System.getProperty("backend.url") ?: LigaContenido.lugar
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.mellarex")
        // Resolves by the MAIN/LAUNCHER filter, as the system launcher would; the !! ends the run
        // if no activity in com.mellarex declares that filter.
        val launcher = RuntimeEnvironment.getApplication().packageManager.resolveActivity(launch, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(launcher.name) as Class<Activity>, launch).setup().get()
        // Advances the main looper's clock by one second and runs what falls due, so delayed work
        // posted at start appears in the capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val view = activity.window.decorView
        // createBitmap throws on a zero width or height, so this relies on setup having laid out
        // the window.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start/AuthActivity.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: ${activity.javaClass.simpleName} against ${LigaContenido.lugar}, screen saved as $file")
    }
}
