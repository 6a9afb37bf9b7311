package com.zomato.ui.atomiclib.data.interfaces

/** Hears that a tooltip showed. */
interface TooltipListener {
    fun onTooltipShown()
}
