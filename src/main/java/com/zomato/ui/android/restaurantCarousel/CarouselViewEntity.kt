/*
 * One Serializable carousel entry: a type with an optional photo or video. @JvmOverloads gives
 * Java callers shorter constructors, and isTracked starts false.
 */
package com.zomato.ui.android.restaurantCarousel

import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.io.Serializable

class CarouselViewEntity @JvmOverloads constructor(
    val type: String? = null,
    val photo: ZPhotoDetails? = null,
    val video: NetworkVideoData? = null
) : Serializable {
    var isTracked: Boolean = false
}
