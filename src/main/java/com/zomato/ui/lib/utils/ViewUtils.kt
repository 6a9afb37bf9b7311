package com.zomato.ui.lib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

object ViewUtils {
    /** Shows [imageData] in [imageView], sized [width] by [height] px. */
    @JvmStatic
    fun loadImage(imageView: ImageView, imageData: ImageData, width: Int, height: Int, scaleType: Int) {
        imageView.layoutParams = imageView.layoutParams?.apply { this.width = width; this.height = height }
        AtomicViewUtils.setImageData(imageView, imageData)
    }

    /** The activity that [context] is or wraps. */
    @JvmStatic
    fun resolveActivity(context: Context?): Activity? = context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let(::resolveActivity)
}
