/*
 * Builds a vertical showcase from the fragment arguments: a badge image, a photo page, a dash
 * indicator and a see-all button. PHOTOS holds a comma-separated list of photos, and SEE_ALL holds
 * the link. onCreateView creates the views and the indicator that each tap on the photo advances.
 * onViewCreated then hides the photo, prepares a fade-in animator and posts two tasks, one of them
 * after COOK_BADGE_MS. The view fields are assigned in onCreateView, so they must not be read
 * before it runs.
 */
package com.application.zomato.newRestaurant.view.fragments

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.camera.camera2.internal.n
import androidx.camera.core.DispatchTask
import androidx.camera.core.SwitchTask
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.android.zmediakit.photos.photos.view.PhotoPageView
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.overflowindicator.DashLongIndicatorProvider

class MediaShowCaseFragment : Fragment() {
    lateinit var everydayCookImage: View
        private set
    lateinit var photoPage: PhotoPageView
        private set
    lateinit var indicator: DashLongIndicatorProvider
        private set
    /**
     * Fade-in for the photo page, built in onViewCreated but not started there; it is null until
     * then.
     */
    var animator: Animator? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // If the PHOTOS argument is missing, the list is empty and the indicator is sized 0.
        val photos = arguments?.getString(PHOTOS)?.split(",").orEmpty()
        indicator = DashLongIndicatorProvider(photos.size)
        photoPage = PhotoPageView(context).apply {
            // With no photos, firstOrNull passes null to setPhoto.
            setPhoto(photos.firstOrNull()?.let(::ImageData))
            setOnClickListener {
                // Wraps around to the first photo: with three photos and the indicator on index 2,
                // (2 + 1) % 3 = 0.
                val next = (indicator.selected + 1) % photos.size
                setPhoto(ImageData(photos[next]))
                indicator.select(next)
            }
        }
        everydayCookImage = ImageView(context).apply { setImageResource(R.drawable.everyday_cook_badge) }
        val interaction = RestaurantAdapterInteractionImpl(context)
        val seeAll = Button(context).apply {
            setText(R.string.media_see_all)
            // The dispatch task is posted to the button's queue, so it runs after this click
            // returns, and it carries the SEE_ALL argument as a deeplink.
            setOnClickListener { post(DispatchTask(7, interaction, ActionItemData("deeplink", arguments?.getString(SEE_ALL)))) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Adds the views top to bottom in this order: badge, photo, indicator, button.
            listOf(everydayCookImage, photoPage, indicator.createView(context), seeAll).forEach { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.postDelayed(SwitchTask(this, 2), COOK_BADGE_MS)
        // Alpha is set to 0 before the animator is built, so the photo stays hidden until the 0 to
        // 1 animation runs.
        photoPage.alpha = 0f
        animator = ObjectAnimator.ofFloat(photoPage, View.ALPHA, 0f, 1f)
        view.post(n(this, 2))
    }

    companion object {
        const val PHOTOS = "photos"
        const val SEE_ALL = "see_all"
        const val COOK_BADGE_MS = 3000L
    }
}
