package com.zomato.ui.atomiclib.data.image

import java.io.Serializable

/** An animation (a Lottie file at [url]) and the image shown when it cannot be played. */
class AnimationData @JvmOverloads constructor(
    val url: String? = null,
    val fallbackImage: ImageData? = null
) : Serializable
