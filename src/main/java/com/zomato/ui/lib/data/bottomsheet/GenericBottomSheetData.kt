package com.zomato.ui.lib.data.bottomsheet

import java.io.Serializable

/** The content of a generic bottom sheet: its [title]. */
open class GenericBottomSheetData @JvmOverloads constructor(val title: String? = null) : Serializable
