package com.zomato.ui.atomiclib.data.image

import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A border of [width] (dp) in [colors]. */
class Border(val width: Float?, val colors: List<ColorData>?) : Serializable
