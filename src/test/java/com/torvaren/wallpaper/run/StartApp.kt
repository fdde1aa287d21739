package com.torvaren.wallpaper.run

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.torvaren.wallpaper.ApiServerRule
import com.torvaren.wallpaper.App
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.shadows.ShadowLooper

/**
 * Not a test: the start command (README, "Start the app"; `mvn -q -Pstart test`). Launches the app
 * from its launcher intent, lets it route for a few seconds of app time per screen, follows each
 * activity it starts, prints each one's visible texts and, with native graphics (the start profile
 * chooses them on x86_64 Linux and macOS, where the native runtime exists), draws its screen to
 * target/start/NN-Name.png.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val server = ApiServerRule()

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val out = File("target/start").apply { deleteRecursively(); mkdirs() }
        val draw = ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE
        if (!draw) println("No native graphics runtime on this machine: the screens are not drawn to PNG files.")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        for (n in 1..8) {
            val name = intent?.component?.className ?: break
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
            repeat(30) { // 6 s of app time; real time too, for the network calls on background threads
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
            val root = activity.window.decorView
            println("-> ${activity.javaClass.simpleName}: " + texts(root).joinToString(" | "))
            if (draw) {
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File(out, "%02d-%s.png".format(n, activity.javaClass.simpleName)).outputStream()
                    .use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            intent = shadowOf(app).nextStartedActivity
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
