/*
 * Callback interface with one method for a tooltip being hidden.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface TooltipCallback {
    fun onTooltipHidden()
}
