package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.Observer

/**
 * Observer that hands every value to [callback]; [kind] only tells the places that create it apart.
 */
class SwitchingObserver(val callback: (Any?) -> Unit, val kind: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        // Every branch makes the same call, so any kind value, including ones beyond 8, reaches
        // callback unchanged.
        when (kind) {
            0 -> callback(data)
            1 -> callback(data)
            2 -> callback(data)
            3 -> callback(data)
            4 -> callback(data)
            5 -> callback(data)
            6 -> callback(data)
            7 -> callback(data)
            8 -> callback(data)
            else -> callback(data)
        }
    }
}
