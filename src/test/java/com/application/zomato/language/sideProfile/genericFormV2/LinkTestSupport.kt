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

/** The view showing [text] under [root], else on the screen or in one of its sheets. */
fun FragmentActivity.find(text: String, root: View? = null): View =
    (listOfNotNull(root, window.decorView) + supportFragmentManager.fragments.mapNotNull { it.view }).firstNotNullOf { runCatching { withText(it, text) }.getOrNull() }

/** Clicks the view that shows [text] (see [find]), then runs what it posted. */
fun FragmentActivity.click(text: String, root: View? = null) {
    find(text, root).performClick()
    idle()
}

/** The first text field under this view. */
fun View.editText(): EditText = this as? EditText ?: (0 until (this as ViewGroup).childCount).firstNotNullOf { runCatching { getChildAt(it).editText() }.getOrNull() }

/** The link that [activity] opened last. */
fun opened(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.dataString
