/*
 * Shared Robolectric helpers for the app's tests: a local ApiServer whose base URL is written into
 * the app's preferences, helpers that drive the main looper, and helpers that open screens from
 * links. Tests open screens through DeepLinkRouter as the system would. They then run the looper
 * with idle or awaitMain while HTTP answers arrive on other threads. ApiTest ties one server to
 * each test instance and stops it afterwards, and send lets a test call that server directly.
 */
package com.application.zomato

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import apiserver.ApiServer
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.commonskit.ServiceLocator
import com.zomato.commons.helpers.BasePreferencesManager
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper's due tasks, [ms] ahead of now. */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Starts the API stand-in and points the app's base-URL setting at it, with no cached locations. */
fun startApiServer(): ApiServer = ApiServer().also {
    BasePreferencesManager.putString(ServiceLocator.API_BASE_URL, it.baseUrl)
    // Dropping the cached locations means no saved location from an earlier run stays in the
    // preferences.
    BasePreferencesManager.remove("CACHED_USER_LOCATIONS")
}

abstract class ApiTest {
    /**
     * JUnit builds a fresh instance for every test method, so each test gets its own server, which
     * stop shuts down afterwards.
     */
    val server = startApiServer()

    @After
    fun stop() = server.stop()
}

/** Runs the main looper until [done] holds (network answers arrive from other threads). */
fun awaitMain(done: () -> Boolean) {
    // The ten-second limit counts from the first call. Each round runs the due tasks, checks done,
    // and then sleeps 10 ms so background threads can post their results. If done already holds,
    // the call returns after one idle with no sleep. On timeout, check throws an
    // IllegalStateException with the message "timed out".
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** Opens [link] as the system would: DeepLinkRouter, then the screen it starts, set up. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> openLink(link: String): T =
    start(shadowOf(Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()).nextStartedActivity) as T

/** Starts the activity that [intent] names, set up; an app link goes through DeepLinkRouter first. */
@Suppress("UNCHECKED_CAST")
fun start(intent: Intent): Activity = if (intent.component == null) openLink(intent.dataString!!)
    else Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

/** The link that [activity] opened last. */
fun opened(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.dataString

/**
 * Takes the next activity started through the application context, not through an activity, and
 * returns its data string. It returns null when no start is pending or the intent has no data.
 */
fun nextLink(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString

/**
 * Searches depth-first in child order. It returns the view itself if it has a click listener,
 * otherwise the first match among its children. A leaf that is not a ViewGroup and has no listener
 * gives null.
 */
fun firstClickable(view: View): View? = if (view.hasOnClickListeners()) view else (view as? ViewGroup)?.children?.firstNotNullOfOrNull(::firstClickable)

/** The fragment that [link] shows in its host. */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> openFragment(link: String): T = openLink<FragmentActivity>(link).supportFragmentManager.fragments.first() as T
/** Sends a request to the API stand-in as a client of the app's API does (e.g. a dish POSTed to v2/cart/add); returns its answer. */
fun ApiServer.send(method: String, path: String, body: String = ""): String =
    (URL(baseUrl + path.trimStart('/')).openConnection() as HttpURLConnection).run {
        // doOutput is set only when there is a body, so a bodiless GET writes nothing. Reading
        // inputStream sends the request, and HttpURLConnection throws an IOException for an error
        // status instead of returning text.
        requestMethod = method
        if (body.isNotEmpty()) {
            doOutput = true
            outputStream.use { it.write(body.toByteArray()) }
        }
        inputStream.use { String(it.readBytes()) }
    }
