// Stand-in for the material library's BottomSheetBehavior: H(view) (or from) a sheet's, Q sets its state, H skips collapsed; its peek height.
package com.google.android.material.bottomsheet

import android.view.View
import java.util.WeakHashMap

class BottomSheetBehavior<V : View> {
    @JvmField var H = false
    var state = 4

    fun Q(state: Int) {
        this.state = state
    }

    var peekHeight = 0
        private set

    fun setPeekHeight(height: Int, animate: Boolean) {
        peekHeight = height
    }

    companion object {
        private val behaviours = WeakHashMap<View, BottomSheetBehavior<*>>()

        /**
         * Creates a behaviour for any view, where the library throws unless one is attached.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <V : View> H(view: V) = behaviours.getOrPut(view) { BottomSheetBehavior<V>() } as BottomSheetBehavior<V>

        @JvmStatic
        fun <V : View> from(view: V) = H(view)
    }
}
