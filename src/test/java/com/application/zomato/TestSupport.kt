package com.application.zomato

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.application.zomato.routers.DeepLinkRouter
import apiserver.ApiServer
import com.library.zomato.commonskit.ServiceLocator
import com.zomato.commons.helpers.BasePreferencesManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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

/** Follows the app link zomato://[link] as DeepLinkRouter does and starts the screen it opens. */
fun openLink(link: String): FragmentActivity {
    val router = Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("zomato://$link"))).setup().get()
    val intent = shadowOf(router).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().get()
}
