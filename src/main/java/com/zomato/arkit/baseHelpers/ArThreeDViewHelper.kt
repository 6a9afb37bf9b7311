package com.zomato.arkit.baseHelpers

import android.view.View

/** Shows a dish in 3D in [view], the AR view of the screen in front. */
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
