package com.zomato.ui.atomiclib.uitracking

/** What a tracked event carries: its tracking strings. */
class BaseTrackingData(val trackingDataList: List<String>) {
    companion object {
        fun fromList(list: List<String>?) = BaseTrackingData(list.orEmpty())
    }
}
