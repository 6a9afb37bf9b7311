// Stand-in for the material library's BottomSheetBehavior: H(view) a sheet's, Q sets its state, H skips collapsed.
package com.google.android.material.bottomsheet

import android.view.View
import java.util.WeakHashMap

class BottomSheetBehavior<V : View> {
    @JvmField var H = false
    var state = 4

    fun Q(state: Int) {
        this.state = state
    }

    companion object {
        private val behaviours = WeakHashMap<View, BottomSheetBehavior<*>>()

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <V : View> H(view: V) = behaviours.getOrPut(view) { BottomSheetBehavior<V>() } as BottomSheetBehavior<V>
    }
}
