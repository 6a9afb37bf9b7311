package com.zomato.ui.atomiclib.data.image

import java.io.Serializable

/** An image by its [url]; [aspectRatio] is width over height. */
open class ImageData @JvmOverloads constructor(
    val url: String? = null,
    val aspectRatio: Float? = null
) : Serializable
