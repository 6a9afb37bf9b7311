/*
 * Shows the instructions page's image and title, under a text overlay that reports loading or
 * failure. Overlay state and image travel through two LiveData fields observed with dispatcher
 * objects, while the title is written straight to its view. handleOverlayData and handleImageData
 * are static helpers that apply those values to the views.
 */
package com.library.zomato.ordering.instructions.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.column

/** The delivery instructions page from the API, covered by an overlay while it loads or when it fails. */
class InstructionsFragment : Fragment() {
    class Page(val title: String?, val image: ImageData?)

    val overlayLiveData = MutableLiveData<NitroOverlayData?>()
    val imageLD = MutableLiveData<ImageData>()
    private lateinit var image: ImageView
    private lateinit var content: TextView
    /**
     * Shows the overlay's message in place of the content.
     */
    private lateinit var overlay: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        column(inflater.context, ImageView(inflater.context).also { image = it }, TextView(inflater.context).also { content = it }, TextView(inflater.context).also { overlay = it })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        overlayLiveData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 15))
        imageLD.observe(viewLifecycleOwner, LiveDataDispatchObserver(this, 10))
        // Type 1 starts the page in its loading state.
        overlayLiveData.value = NitroOverlayData().apply { overlayType = 1 }
        PageApi.fetch("instructions", Page::class.java) { page ->
            content.text = page?.title
            // The image is posted only when present, so a failure keeps whatever image was shown.
            page?.image?.let { imageLD.value = it }
            // A null page moves the overlay to type 2, the not-loaded message, while a loaded page
            // hides the overlay.
            overlayLiveData.value = NitroOverlayData().apply { overlayType = if (page == null) 2 else 0 }
        }
    }

    companion object {
        @JvmStatic
        fun handleImageData(fragment: InstructionsFragment, data: ImageData) = AtomicViewUtils.setImageData(fragment.image, data)

        @JvmStatic
        fun handleOverlayData(fragment: InstructionsFragment, data: NitroOverlayData?) {
            // Null data counts as 0, and only 0 shows the content. Type 1 shows the loading text,
            // and any other type, such as 2, shows the not-loaded text. The text is set even while
            // the overlay is hidden.
            val type = data?.overlayType ?: 0
            fragment.content.visibility = if (type == 0) View.VISIBLE else View.GONE
            fragment.overlay.visibility = if (type == 0) View.GONE else View.VISIBLE
            fragment.overlay.setText(if (type == 1) R.string.loading else R.string.page_not_loaded)
        }
    }
}
