/*
 * Shows one photo in a frame that stacks an image view, a progress spinner and a hidden
 * placeholder image, added in that order so later ones draw on top. Each setPhoto call starts with
 * the spinner shown and the placeholder hidden.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.camera.core.m0
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class PhotoPageView(context: Context) : FrameLayout(context) {
    val imageView = ImageView(context).also { addView(it) }
    val loadingView: View = ProgressBar(context).also { addView(it) }
    val placeholderView: View? = ImageView(context).also {
        it.setImageResource(R.drawable.photo_placeholder)
        it.visibility = View.GONE
        addView(it)
    }

    fun setPhoto(photo: ImageData?) {
        loadingView.visibility = View.VISIBLE
        placeholderView?.visibility = View.GONE
        AtomicViewUtils.setImageData(imageView, photo)
        // A drawable present right after setImageData means the image is already set, so the
        // spinner turns INVISIBLE and keeps its space; otherwise work is posted to run later on
        // the UI thread.
        if (imageView.drawable == null) post(m0(this, 11)) else loadingView.visibility = View.INVISIBLE
    }
}
