package com.zomato.ui.lib.data.bottomsheet

import java.io.Serializable

open class GenericBottomSheetData @JvmOverloads constructor(val title: String? = null) : Serializable
