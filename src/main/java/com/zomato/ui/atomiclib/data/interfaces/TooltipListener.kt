/*
 * Callback interface with one method for a tooltip being shown.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface TooltipListener {
    fun onTooltipShown()
}
