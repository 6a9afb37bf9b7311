/*
 * Serializable image description: URL, aspect ratio, click action, animation and height, each
 * optional, with Java overloads for trailing defaults.
 */
package com.zomato.ui.atomiclib.data.image

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

open class ImageData @JvmOverloads constructor(
    val url: String? = null,
    val aspectRatio: Float? = null,
    val clickAction: ActionItemData? = null,
    val animationData: AnimationData? = null,
    val height: Int? = null
) : Serializable
