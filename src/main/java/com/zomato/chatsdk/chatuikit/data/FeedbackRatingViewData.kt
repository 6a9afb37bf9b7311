package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** One rating of a feedback row, with its image when selected and when not. */
class FeedbackRatingViewData(
    val selectedData: ImageData? = null,
    val unSelectedData: ImageData? = null,
    var selected: Boolean = false
) : Serializable
