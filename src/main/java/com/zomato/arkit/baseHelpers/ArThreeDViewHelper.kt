/*
 * Each new helper stores its view in the shared static arView, replacing whatever view was stored
 * before.
 */
package com.zomato.arkit.baseHelpers

import android.view.View

class ArThreeDViewHelper(view: View) {
    init {
        arView = view
    }

    companion object {
        @JvmStatic
        var arView: View? = null
            private set
    }
}
