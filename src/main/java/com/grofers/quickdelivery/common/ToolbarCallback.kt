package com.grofers.quickdelivery.common

/** Hears the toolbar's back button. */
interface ToolbarCallback {
    fun onBackClicked()
}
