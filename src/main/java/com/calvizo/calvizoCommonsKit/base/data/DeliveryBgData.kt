package com.calvizo.calvizoCommonsKit.base.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The background behind a tracking page's top: its image or animation, the gradient's [colors] and the space left under it (px). */
open class DeliveryBgData(val image: ImageData? = null, val colors: List<ColorData>? = null, val bottomPadding: Int? = null) : Serializable
