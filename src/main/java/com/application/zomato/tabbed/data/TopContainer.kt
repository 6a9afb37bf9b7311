package com.application.zomato.tabbed.data

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The drawer's banner: its image, or the animation its image data names. */
class TopContainer(val image: ImageData? = null) : Serializable
