/*
 * Loads a nullable URL into an ImageView as ImageData along with the params' optional placeholder.
 */
package com.zomato.zimageloader

import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

object ZImageLoader {
    class Params(val width: Int, val height: Int, val placeholder: Int?)

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, params: Params, listener: Any?) = AtomicViewUtils.setImageData(view, ImageData(url), params.placeholder)
}
