package com.application.zomato.npsreview

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Adds [fragment] to a started activity, as the screen hosting it would, and lays it out. */
fun <T : Fragment> host(fragment: T, activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()): T {
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    idle()
    return fragment
}

fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
