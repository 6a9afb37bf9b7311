package com.zomato.ui.atomiclib.data

import java.io.Serializable

/** An icon of the kit's icon font by its [code], in its [color]. */
open class IconData @JvmOverloads constructor(
    val code: String? = null,
    var color: ColorData? = null
) : Serializable
