package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData

/** Binding helpers of the UI kit. */
object AtomicViewUtils {
    private const val BUNDLED_IMAGE_PREFIX = "vector://"

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun getDimensionPixelOffset(dimenRes: Int, context: Context): Int =
        context.resources.getDimensionPixelOffset(dimenRes)

    /** Sets the margins from dimension resources; a null side keeps its margin. */
    @JvmStatic
    fun setMarginsFromDimens(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val res = view.resources
        start?.let { params.leftMargin = res.getDimensionPixelOffset(it) }
        top?.let { params.topMargin = res.getDimensionPixelOffset(it) }
        end?.let { params.rightMargin = res.getDimensionPixelOffset(it) }
        bottom?.let { params.bottomMargin = res.getDimensionPixelOffset(it) }
        view.layoutParams = params
    }

    /**
     * Shows [imageData] in [imageView]: no data or no url hides the view; a "vector://<id>" url is
     * a bundled drawable; any other url is kept as the view's tag for the image loader, with
     * [placeholder] shown meanwhile.
     */
    @JvmStatic
    @JvmOverloads
    fun setImageData(imageView: ImageView?, imageData: ImageData?, placeholder: Int? = null) {
        imageView ?: return
        val url = imageData?.url
        if (url.isNullOrBlank()) {
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        imageView.tag = url
        val bundledId = url.removePrefix(BUNDLED_IMAGE_PREFIX).toIntOrNull()
        when {
            url.startsWith(BUNDLED_IMAGE_PREFIX) && bundledId != null -> imageView.setImageResource(bundledId)
            placeholder != null -> imageView.setImageResource(placeholder)
            else -> imageView.setImageDrawable(null)
        }
    }
}
