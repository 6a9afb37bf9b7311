package com.application.zomato.language.sideProfile.genericFormV2

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.application.zomato.idle
import com.application.zomato.user.drawer.withText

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
