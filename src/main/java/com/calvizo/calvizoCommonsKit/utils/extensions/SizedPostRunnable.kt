/*
 * A deferred height change. When run, it skips if the fragment is no longer added or the view has
 * no layout params; otherwise it sets the height and reassigns the params so the view is laid out
 * again.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import android.view.View
import androidx.fragment.app.Fragment

class SizedPostRunnable(private val fragment: Fragment, private val height: Int, private val view: View) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        val params = view.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }
}
