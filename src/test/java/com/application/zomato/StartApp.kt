/*
 * Boots the app under Robolectric with native graphics against a local ApiServer, optionally
 * replays requests read from a file, opens either the launcher activity or a link's screen, and
 * writes a PNG of what it shows. The requests are sent before any activity is built, so they reach
 * the server before the first screen loads.
 */
package com.application.zomato

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.application.zomato.app.ZomatoApp
import com.application.zomato.tabbed.home.HomeActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Starts the API stand-in (-Dapi.requests: a file of `METHOD path json` lines) and the launcher activity, then -Dlink's screen, and saves what shows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = startApiServer()
        // With no api.requests property, orEmpty leaves no lines. Each non-blank line splits on
        // spaces into at most three parts, so the JSON body may itself hold spaces. A line with
        // only a method and a path sends an empty body: "GET v2/cart" gives ("GET", "v2/cart",
        // "").
        System.getProperty("api.requests")?.let { File(it).readLines() }.orEmpty().filter { it.isNotBlank() }.forEach {
            val parts = it.trim().split(" ", limit = 3)
            server.send(parts[0], parts[1], parts.getOrElse(2) { "" })
        }
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<HomeActivity>, intent).setup().get()
        println("Started ${app.javaClass.name} with ${activity.javaClass.name}")
        assertTrue(app is ZomatoApp)
        val link = System.getProperty("link")
        // An absent or empty link property keeps the launcher activity as the screen that is
        // captured.
        val shown = if (link.isNullOrEmpty()) activity else openLink<Activity>(link).also { println("Opened $link with ${it.javaClass.name}") }
        // Runs the main looper's pending tasks so posted UI work lands before the view is drawn.
        idle()
        val view = shown.window.decorView
        // A view not yet laid out has a width and height of 0, and createBitmap rejects a zero
        // size, so coerceAtLeast(1) asks for at least a 1×1 bitmap.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start.png")
    }
}
