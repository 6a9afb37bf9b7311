/*
 * Helpers that find a view by its visible text across an activity's window and its fragments'
 * views, tap it and let posted work run, or wait until the text appears.
 */
package com.application.zomato.language.sideProfile.genericFormV2

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.application.zomato.awaitMain
import com.application.zomato.idle
import com.application.zomato.user.drawer.withText

/**
 * Searches the given root first, then the window, then each fragment's view, and returns the first
 * match. A throwing withText counts as no match, and firstNotNullOf throws when nothing matches.
 */
fun FragmentActivity.find(text: String, root: View? = null): View =
    (listOfNotNull(root, window.decorView) + supportFragmentManager.fragments.mapNotNull { it.view }).firstNotNullOf { runCatching { withText(it, text) }.getOrNull() }

/**
 * Polls on the main thread until find stops throwing for this text.
 */
fun FragmentActivity.shows(text: String) = awaitMain { runCatching { find(text) }.isSuccess }

fun FragmentActivity.click(text: String, root: View? = null) {
    find(text, root).performClick()
    // Runs the work the click posted before the caller checks its effects.
    idle()
}

/**
 * Depth-first search for the first EditText. A view that is neither an EditText nor a ViewGroup
 * fails the cast, and the caught recursion treats that as no match.
 */
fun View.editText(): EditText = this as? EditText ?: (0 until (this as ViewGroup).childCount).firstNotNullOf { runCatching { getChildAt(it).editText() }.getOrNull() }
