package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.Observer

/**
 * Observer that hands every value to [callback]; [kind] only tells the places that create it apart.
 */
class FragmentSwitchingObserver(val callback: (Any?) -> Unit, val kind: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        // All branches, and else for kinds above 4 or negative, pass data straight through to
        // callback.
        when (kind) {
            0 -> callback(data)
            1 -> callback(data)
            2 -> callback(data)
            3 -> callback(data)
            4 -> callback(data)

            else -> callback(data)
        }
    }
}
