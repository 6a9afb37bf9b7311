package com.zomato.dining.zomatoPayV3.statusPage

/** What the dining payment status page tells its host. */
interface ZPayDiningStatusActions {
    fun onStatusAnimationStarted()
}
