/*
 * Serializable animation reference: a URL plus an optional fallback image.
 */
package com.zomato.ui.atomiclib.data.image

import java.io.Serializable

class AnimationData @JvmOverloads constructor(
    val url: String? = null,
    val fallbackImage: ImageData? = null
) : Serializable
