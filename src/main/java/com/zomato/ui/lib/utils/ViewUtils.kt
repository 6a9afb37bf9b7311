/*
 * Static helpers to size an ImageView and load image data into it, or to cast a context to an
 * Activity.
 */
package com.zomato.ui.lib.utils

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

object ViewUtils {
    @JvmStatic
    fun loadImage(imageView: ImageView, imageData: ImageData, width: Int, height: Int, scaleType: Int) {
        // Size is written only when layout params already exist; otherwise they stay null.
        imageView.layoutParams = imageView.layoutParams?.apply { this.width = width; this.height = height }
        AtomicViewUtils.setImageData(imageView, imageData)
    }

    @JvmStatic
    fun resolveActivity(context: Context?) = context as? Activity
}
