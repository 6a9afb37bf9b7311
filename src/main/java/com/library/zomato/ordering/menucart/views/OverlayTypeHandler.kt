package com.library.zomato.ordering.menucart.views

internal class OverlayTypeHandler(private val fragment: BaseCartFragment) : (Int?) -> Unit {
    override fun invoke(type: Int?) {
        // This is null when the value is null or matches the current overlay, so a repeated value
        // skips the reset and scroll.
        val overlayType = type?.let { value ->
            if (fragment.getRvHolder().overlayType != value) {
                value
            } else null
        }
        if (overlayType != null) {
            // If overlay is not set to the same type as expected type then set the
            // overlay and post it in rvHolder
            fragment.getRvHolder().overlayType = overlayType
            // The scroll is posted to the holder's queue, so it runs after this call returns.
            fragment.getRvHolder().post {
                fragment.getRvHolder().scrollToPosition(0)
            }
        }
        // The content counts as visible only when the overlay type is exactly 0.
        val isContentVisible = type?.takeIf { overlay -> overlay == 0 } != null
        fragment.onOverlayTypeChanged(type, isContentVisible)
    }
}
