package com.application.zomato.npsreview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.idle
import org.robolectric.Robolectric

/** Adds [fragment] to a started activity, as the screen hosting it would, and lays it out. */
fun <T : Fragment> host(fragment: T, activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()): T {
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    idle()
    return fragment
}
