package com.zomato.ui.android.restaurantCarousel

import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.io.Serializable

/** One item of a carousel: a photo ("clickable_photo") or a video ("media"), tracked once seen. */
class CarouselViewEntity @JvmOverloads constructor(
    val type: String? = null,
    val photo: ZPhotoDetails? = null,
    val video: NetworkVideoData? = null
) : Serializable {
    var isTracked: Boolean = false
}
