/*
 * Tracking strings; fromList turns a null list into an empty one.
 */
package com.zomato.ui.atomiclib.uitracking

class BaseTrackingData(val trackingDataList: List<String>) {
    companion object {
        fun fromList(list: List<String>?) = BaseTrackingData(list.orEmpty())
    }
}
