/*
 * Implemented by data that can opt out of click tracking.
 */
package com.zomato.ui.atomiclib.uitracking

interface TrackingDataProvider {
    fun disableClickTracking(): Boolean
}
