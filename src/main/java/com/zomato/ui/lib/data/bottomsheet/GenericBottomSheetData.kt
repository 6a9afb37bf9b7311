package com.zomato.ui.lib.data.bottomsheet

import java.io.Serializable

/** The content of a generic bottom sheet. */
open class GenericBottomSheetData : Serializable
