/*
 * Dims an image by setting a translucent black foreground, or clears it. An alpha of 0x66 is 102
 * out of 255, about 40%.
 */
package com.zomato.android.zcommons.utils

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView

object ZImageViewUtils {
    @JvmStatic
    fun setOverlayEnabled(imageView: ImageView, enabled: Boolean) {
        imageView.foreground = if (enabled) ColorDrawable(0x66000000) else null
    }
}
