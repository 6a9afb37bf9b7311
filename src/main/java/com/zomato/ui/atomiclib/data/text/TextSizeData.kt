package com.zomato.ui.atomiclib.data.text

import java.io.Serializable

/** A font: its [size] step (e.g. "300"). */
data class TextSizeData(val size: String? = null) : Serializable
