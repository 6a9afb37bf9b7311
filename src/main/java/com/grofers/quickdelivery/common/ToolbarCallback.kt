/*
 * Callback for the toolbar back button; FeedActivity finishes itself when it is called.
 */
package com.grofers.quickdelivery.common

interface ToolbarCallback {
    fun onBackClicked()
}
