package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

/** A video's controls: shown or hidden; with [autoHideControls] they hide a while after being shown. */
open class VideoAllControlsType1VM(val autoHideControls: Boolean) {
    var showControls = false
        private set
    private var controlsListener: ControlsListener? = null

    /** Hears the controls' alpha change. */
    interface ControlsListener {
        fun onAlphaChanged(alpha: Float)
    }

    fun setShowControls(show: Boolean) {
        showControls = show
    }

    fun setControlsListener(listener: ControlsListener?) {
        controlsListener = listener
    }

    fun getControlsListener() = controlsListener

    /** Tells the listener the controls' alpha for their state. */
    fun refreshControls() {
        if (showControls) controlsListener?.onAlphaChanged(1f)
    }
}
