/*
 * Tests the carousel view model behind the review screen as a data-binding Observable. A callback
 * records each property id it notifies, so tests can check the exact order of change
 * notifications. The tests also check the impression sent on setItem and the rules for text and
 * header visibility, the placeholder and the gallery text. Each test gets its own activity and
 * view model, because JUnit builds a new instance for each test method.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.widget.ImageView
import androidx.databinding.Observable
import com.application.zomato.ApiTest
import com.application.zomato.R
import com.application.zomato.openLink
import com.library.zomato.jumbo2.tables.TrackingTable
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.android.restaurantCarousel.CarouselItemData
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReviewsHeaderCarouselViewModelTest : ApiTest() {
    private val activity = openLink<ReviewActivity>("zomato://review?res_id=42&text=Write a review")
    /**
     * Property ids are added in notification order, and the assertions compare them with fixed id
     * values.
     */
    private val changes = mutableListOf<Int>()

    private val viewModel = activity.carouselViewModel.apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                changes += propertyId
            }
        })
    }

    private fun carousel(photos: Int, photoCount: Int = photos, primary: String? = "Photos", secondary: String? = null) =
        CarouselItemData().apply {
            items = (0 until photos).map { CarouselViewEntity("clickable_photo", ZPhotoDetails("https://img/$it")) }
            this.photoCount = photoCount
            showAll = true
            resId = 42
            primaryText = primary?.let { TextData(it) }
            secondaryText = secondary?.let { TextData(it) }
        }

    @Test
    fun notifiesTheBindingOnlyOnChange() {
        viewModel.setItem(carousel(3))
        // adapter, strip (off: the first item is no media), items, everything; no arrow without the strip.
        assertEquals(listOf(75, 457, 417, 0), changes)
        // Setting the item queues an impression for position 0 that carries the restaurant id 42
        // and the first photo's URL.
        val impression = TrackingTable.queue.last()
        assertEquals(listOf("ResOBPImpression", "42", "image", "0", "https://img/0"),
            listOf(impression.eventName, impression.resId, impression.type, impression.position, impression.url))

        changes.clear()
        viewModel.setMediaEnabled(true)
        viewModel.updateNavigation(1)
        viewModel.updateNavigation(2)
        viewModel.updateNavigation(2)
        // Each list is compared whole, so an extra, missing or reordered notification fails the
        // test.
        assertEquals(listOf(457, 317, 318, 318), changes)

        changes.clear()
        viewModel.setMediaEnabled(false)
        viewModel.beginLoading()
        assertEquals(listOf(457, 317, 460, 289), changes)
        // beginLoading turns loading on and resets the current position to -1.
        assertEquals(true to -1, viewModel.isLoading to viewModel.currentPosition)
    }

    @Test
    fun textVisibilitiesAndPlaceholderFollowTheirRules() {
        viewModel.setItem(carousel(1).apply { fallbackImageUrl = "https://fallback" })
        // 0 is View.VISIBLE and 8 is View.GONE: the primary text shows, the null secondary text
        // hides and the header shows. The fallback URL becomes the placeholder.
        assertEquals(listOf(0, 8, 0), listOf(viewModel.primaryTextVisibility, viewModel.secondaryTextVisibility, viewModel.headerVisibility))
        assertEquals("https://fallback", viewModel.placeholderUrl)
        assertEquals(activity.getString(R.string.view_gallery), viewModel.galleryButtonText)

        // A null primary text with an empty secondary text hides the header, and imageUrl is used
        // as the placeholder.
        viewModel.setItem(carousel(1, primary = null, secondary = "").apply { imageUrl = "https://header" })
        assertEquals(8, viewModel.headerVisibility)
        assertEquals("https://header", viewModel.placeholderUrl)

        // An empty fallback URL gives a vector link placeholder. The check below shows it loading
        // the reviews_photo_placeholder drawable into an ImageView.
        viewModel.setItem(carousel(1).apply { fallbackImageUrl = "" })
        val placeholder = viewModel.placeholderUrl
        assertEquals("vector://2131231240", placeholder)
        val image = ImageView(activity)
        AtomicViewUtils.setImageData(image, ImageData(placeholder))
        assertEquals(R.drawable.reviews_photo_placeholder, shadowOf(image.drawable).createdFromResId)
    }
}
