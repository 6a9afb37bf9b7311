// Stand-in for the material library's AppBarLayout: its offset listeners; e removes one.
package com.google.android.material.appbar

import android.content.Context
import android.widget.LinearLayout

class AppBarLayout(context: Context) : LinearLayout(context) {
    fun interface OnOffsetChangedListener {
        fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int)
    }

    val listeners = ArrayList<OnOffsetChangedListener>()

    fun e(listener: OnOffsetChangedListener?) = listeners.remove(listener)
}
