package com.application.zomato.language.sideProfile.genericFormV2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.application.zomato.idle
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.user.drawer.withText
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the screen that the app link zomato://[link] opens, as DeepLinkRouter follows it. */
@Suppress("UNCHECKED_CAST")
fun <T : FragmentActivity> open(link: String): T {
    val router = Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("zomato://$link"))).setup().get()
    val next = shadowOf(router).nextStartedActivity
    return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<T>, next).setup().get()
}

/** Clicks the view under [root] (the screen's window by default) that shows [text], then runs what it posted. */
fun Activity.click(text: String, root: View = window.decorView) {
    withText(root, text).performClick()
    idle()
}

/** The first text field under this view. */
fun View.editText(): EditText = this as? EditText ?: (0 until (this as ViewGroup).childCount).firstNotNullOf { runCatching { getChildAt(it).editText() }.getOrNull() }

/** The link that [activity] opened last. */
fun opened(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.dataString
