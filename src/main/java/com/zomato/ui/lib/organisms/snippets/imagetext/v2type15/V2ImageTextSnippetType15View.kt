/*
 * Shows one image at a time from the bound row's image container, keeping a single delayed step
 * queued every IMAGE_INTERVAL_MS. The current index is written into the container rather than the
 * view, so it travels with the data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import android.content.Context
import android.widget.FrameLayout
import androidx.room.s
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class V2ImageTextSnippetType15View(context: Context) : FrameLayout(context), DataBindable<V2ImageTextSnippetDataType15> {
    var currentData: V2ImageTextSnippetDataType15? = null
        private set
    val imageView = ZRoundedImageView(context).also { addView(it) }

    override fun setData(data: V2ImageTextSnippetDataType15?) {
        currentData = data
        // An empty or null image list passes null here, and the index is still set to 0.
        showImage(data?.imageContainer?.images?.firstOrNull(), 0)
        scheduleNextImage()
    }

    fun showImage(image: ImageData?, position: Int) {
        currentData?.imageContainer?.animationCurrentImagePosition = position
        AtomicViewUtils.setImageData(imageView, image)
    }

    fun scheduleNextImage() {
        // Removing before posting keeps at most one pending step, so repeated binds do not stack
        // timers. Each rebind restarts the full 2000 ms wait.
        removeCallbacks(next)
        postDelayed(next, IMAGE_INTERVAL_MS)
    }

    private val next = s(this, 15)

    companion object {
        const val IMAGE_INTERVAL_MS = 2000L
    }
}

class V2ImageTextSnippetDataType15(val imageContainer: V2ImageTextSnippetDataType15ImageContainerData? = null) :
    com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class V2ImageTextSnippetDataType15ImageContainerData(val images: List<ImageData>? = null) {
    var animationCurrentImagePosition = 0
    var animationPlayedCurrentCount = 0
}
