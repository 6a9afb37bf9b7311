package com.zomato.ui.atomiclib.data.interfaces

/** Hears when a tooltip goes away. */
interface TooltipCallback {
    fun onTooltipHidden()
}
