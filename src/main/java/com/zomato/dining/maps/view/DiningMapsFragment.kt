/*
 * Shows a dining image over a map view inside one frame, both built in code from the fragment
 * arguments. Click listeners for the image and the frame, and the map's camera-move callback, are
 * built around this fragment. onImageClicked stores the selection and resolves its click action
 * against the activity. The frame and the image are the two sliding views:
 * SlideOutAnimatorListener sets them to GONE when an animation ends, and showCards brings them
 * back.
 */
package com.zomato.dining.maps.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.camera2.internal.MultiCallbackAdapter
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.MapView
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.application.zomato.user.drawer.DrawerClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.dining.smartView.SmartView3dHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class DiningMapsFragment : Fragment() {
    /**
     * Lazy because requireContext fails before the fragment is attached. Its first use is in
     * onCreateView.
     */
    val smartViewHelper by lazy { SmartView3dHelper(requireContext()) }
    var firstSlidingView: View? = null
        private set
    var secondSlidingView: View? = null
        private set
    val mainHandler = Handler(Looper.getMainLooper())
    var currentSelection: ImageData? = null
    var cameraMoveReason = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws when the fragment has no arguments, but newInstance always
        // supplies a bundle. A missing image key gives null.
        val imageData = requireArguments().getSerializable(IMAGE) as ImageData?
        requireArguments().getString(SMART_VIEW_ANIMATION)?.let { smartViewHelper.preloadLottie(it) }
        val image: ImageView = ZRoundedImageView(inflater.context).apply {
            AtomicViewUtils.setImageData(this, imageData)
            setOnClickListener(DrawerClickListener(7, this@DiningMapsFragment, imageData))
        }
        // The camera listener is set only once the map is ready, which happens asynchronously.
        val mapView = MapView(inflater.context).apply { getMapAsync { it.setOnCameraMoveStartedListener(MultiCallbackAdapter(this@DiningMapsFragment)) } }
        return FrameLayout(inflater.context).apply {
            addView(image)
            addView(mapView)
            setOnClickListener(ThankYouClickListener(9, this@DiningMapsFragment, imageData))
            // The frame itself and the image are the two views that get slid out and restored.
            firstSlidingView = this
            secondSlidingView = image
        }
    }

    fun onImageClicked(imageData: ImageData?) {
        currentSelection = imageData
        ActionItemResolver.resolve(imageData?.clickAction, requireActivity())
    }

    /**
     * Runs after the current frame via post. Returns null when there is no view, and then nothing
     * is scheduled.
     */
    fun slideOutCards() = view?.post(androidx.room.s(this, 11))

    fun onUserGestureMove() {
        slideOutCards()
    }

    /**
     * Resets both views, skipping nulls, so cards that were hidden or moved come back in place.
     */
    fun showCards() = listOfNotNull(firstSlidingView, secondSlidingView).forEach {
        it.translationX = 0f
        it.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears pending mainHandler work together with the view so nothing touches detached
        // views.
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun handleImageClick(imageData: ImageData?) = onImageClicked(imageData)

    companion object {
        private const val IMAGE = "image"
        const val SMART_VIEW_ANIMATION = "smart_view_animation"

        // SMART_VIEW_ANIMATION is not set here; a caller wanting the preload must add it to the
        // arguments separately.
        fun newInstance(image: ImageData?) = DiningMapsFragment().apply { arguments = Bundle().apply { putSerializable(IMAGE, image) } }
    }
}
