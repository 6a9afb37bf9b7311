package com.zomato.ui.atomiclib.data

import java.io.Serializable

/** A colour of the kit's palette: its [type] (e.g. "grey") and [tint] (e.g. "800"). */
data class ColorData @JvmOverloads constructor(
    val type: String? = null,
    val tint: String? = null,
    val alpha: Double? = null
) : Serializable
