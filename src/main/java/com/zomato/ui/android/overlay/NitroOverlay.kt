package com.zomato.ui.android.overlay

import android.content.Context
import android.widget.TextView
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData

/** The overlay over a page while it loads or after it failed. */
class NitroOverlay<T : NitroOverlayData>(context: Context) : TextView(context) {
    fun setItem(item: T?) = setText(if (item?.overlayType == 1) R.string.overlay_loading else R.string.overlay_error)
}
