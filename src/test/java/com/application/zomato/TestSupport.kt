package com.application.zomato

import android.os.Looper
import apiserver.ApiServer
import com.library.zomato.commonskit.ServiceLocator
import com.zomato.commons.helpers.BasePreferencesManager
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Runs the main looper's due tasks, [ms] ahead of now. */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Starts the API stand-in and points the app's base-URL setting at it, with no cached locations. */
fun startApiServer(): ApiServer = ApiServer().also {
    BasePreferencesManager.putString(ServiceLocator.API_BASE_URL, it.baseUrl)
    BasePreferencesManager.remove("CACHED_USER_LOCATIONS")
}

/** Runs the main looper until [done] holds (network answers arrive from other threads). */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** Sends a request to the API stand-in as a client of the app's API does (e.g. a dish POSTed to v2/cart/add); returns its answer. */
fun ApiServer.send(method: String, path: String, body: String = ""): String =
    (URL(baseUrl + path.trimStart('/')).openConnection() as HttpURLConnection).run {
        requestMethod = method
        if (body.isNotEmpty()) {
            doOutput = true
            outputStream.use { it.write(body.toByteArray()) }
        }
        inputStream.use { String(it.readBytes()) }
    }
