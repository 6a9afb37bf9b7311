/*
 * One rating option, with images for its selected and unselected looks; it is Serializable so
 * lists of it fit in a Bundle.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

class FeedbackRatingViewData(
    val selectedData: ImageData? = null,
    val unSelectedData: ImageData? = null,
    var selected: Boolean = false
) : Serializable
