package com.zomato.library.locations

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import apiserver.AddressApiServer
import com.library.zomato.commonskit.ServiceLocator
import com.zomato.commons.helpers.BasePreferencesManager
import org.robolectric.Shadows.shadowOf

/** Starts the address API stand-in and points the app's base-URL setting at it, with no cached locations. */
fun startAddressServer(): AddressApiServer = AddressApiServer().also {
    BasePreferencesManager.putString(ServiceLocator.API_BASE_URL, it.baseUrl)
    BasePreferencesManager.remove("CACHED_USER_LOCATIONS")
}

/** Runs the main looper until [done] holds (network answers arrive from other threads). */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** Lays the list out tall enough for every row and returns the rows. */
fun rowsOf(list: RecyclerView): List<View> {
    shadowOf(Looper.getMainLooper()).idle()
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 20000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}
