package com.zomato.ui.atomiclib.uitracking

/** Data whose clicks are tracked unless it says otherwise. */
interface TrackingDataProvider {
    fun disableClickTracking(): Boolean
}
