package com.zomato.ui.atomiclib.data.image

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * An image by its [url]; [aspectRatio] is width over height; [clickAction] is what a tap on it does;
 * [animationData] is an animation shown in its place; [height] (dp) is
 * the height it is shown at, where given.
 */
open class ImageData @JvmOverloads constructor(
    val url: String? = null,
    val aspectRatio: Float? = null,
    val clickAction: ActionItemData? = null,
    val animationData: AnimationData? = null,
    val height: Int? = null
) : Serializable
