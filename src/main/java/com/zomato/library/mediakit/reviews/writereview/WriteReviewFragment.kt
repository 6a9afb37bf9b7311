/*
 * Builds the review form in one vertical layout: a rating snippet, text input, photo row,
 * add-photo button and done button. The view model comes from the fragment scope, so it outlives
 * view recreation. Its reviewState sets the rating title and its submitEnabled gates the done
 * button. The photo list lives in photosLD and is observed through the view lifecycle.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRowData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.button
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.camera.camera2.internal.o0
import androidx.camera.core.m0
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1
import com.zomato.ui.lib.utils.MultiAutoCompleteTextView

class WriteReviewFragment : Fragment() {
    var reviewInput: MultiAutoCompleteTextView? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val viewModel = ViewModelProvider(this@WriteReviewFragment).get(WriteReviewViewModel::class.java)
            val rating = RatingSnippetType1(context).also {
                it.setData(RatingSnippetType1.Data(ZTextData.create(24, TextData(arguments?.getString(TITLE)))))
                it.ratingChangeListener = o0(viewModel)
                addView(it)
            }
            // The title shows the rating held in each new ReviewState.
            viewModel.reviewState.observe(viewLifecycleOwner) { rating.titleView?.text = getString(R.string.review_rated, it.rating) }
            // Reassigned on every view creation; only this class can set it.
            addView(MultiAutoCompleteTextView(context).also { reviewInput = it })
            // The row is added to the layout and also kept in binding, which stays null until the
            // first view is built.
            binding = Binding(GalleryRow(context).also(::addView))
            photosLD.observe(viewLifecycleOwner, LiveDataDispatchObserver(this@WriteReviewFragment, 26))
            // A fresh ArrayList is posted instead of the old one being changed, and orEmpty covers
            // the first tap: two taps give ["photo", "photo"].
            addView(button(context, getString(R.string.review_add_photo)) { photosLD.value = ArrayList(photosLD.value.orEmpty() + "photo") })
            addView(Button(context).apply {
                setText(R.string.review_done)
                // Enabled only for exactly true; null or any other value disables the button.
                viewModel.submitEnabled.observe(viewLifecycleOwner) { isEnabled = it == true }
                // post queues the runnable on the button's message queue, so it runs after the
                // current click is handled.
                setOnClickListener { post(m0(this@WriteReviewFragment, 14)) }
            })
        }
    }

    class GalleryRow(context: Context) : ZTextView(context) {
        fun setGalleryContainerVisibility(visibility: Int) = setVisibility(visibility)

        /**
         * Displays the photo count through a formatted string.
         */
        fun setData(data: ZGalleryPhotoRowData) = setText(resources.getString(R.string.review_photos, data.photos.size))
    }

    class Binding(val galleryPhotoRow: GalleryRow?)

    var binding: Binding? = null
    /**
     * Created with the fragment, before onCreateView observes it.
     */
    val photosLD = MutableLiveData<ArrayList<String>>()

    companion object {
        const val TITLE = "title"
    }
}
