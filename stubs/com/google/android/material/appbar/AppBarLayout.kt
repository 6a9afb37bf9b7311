// Stand-in for the material library's AppBarLayout.
package com.google.android.material.appbar

import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.content.Context
import android.widget.LinearLayout

class AppBarLayout(context: Context) : LinearLayout(context) {
    class Behavior : CoordinatorLayout.Behavior<AppBarLayout>()

    fun interface OnOffsetChangedListener {
        fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int)
    }

    val listeners = ArrayList<OnOffsetChangedListener>()

    fun e(listener: OnOffsetChangedListener?) = listeners.remove(listener)

    var isExpanded = true

    fun f(expanded: Boolean, animate: Boolean, force: Boolean) {
        isExpanded = expanded
    }
}
