/*
 * Builds the toast as a column of title text and button, adds it straight to the activity's
 * content frame, and removes it on button tap or when the delayed removal runs.
 */
package com.zomato.ui.atomiclib.snippets

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** Toasts with a button, shown at the bottom of a screen for [DURATION_MS]. */
object SnippetToastHelper {
    const val DURATION_MS = 3000L

    fun interface ToastListener {
        fun onToastActionClicked(action: ActionItemData?)
    }

    @JvmStatic
    fun showToast(activity: Activity, data: ToastType2ActionData, listener: ToastListener) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // lateinit lets the click block refer to toast, which is assigned only once column
        // returns.
        lateinit var toast: ViewGroup
        toast = column(activity, ZTextView(activity).apply { text = data.title?.text }, button(activity, data.button?.text) {
            // Removes the toast before reporting, so the listener sees it already gone.
            content.removeView(toast)
            listener.onToastActionClicked(data.button?.clickAction)
        })
        content.addView(toast, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        // If the button already removed the toast, this later removeView finds no such child and
        // does nothing.
        Handler(Looper.getMainLooper()).postDelayed({ content.removeView(toast) }, DURATION_MS)
    }
}
