package com.zomato.ui.atomiclib.data.text

import java.io.Serializable

/** A font: its [weight] (e.g. "semibold") and [size] step (e.g. "300"). */
data class TextSizeData @JvmOverloads constructor(val weight: String? = null, val size: String? = null) : Serializable
