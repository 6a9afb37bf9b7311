package com.zomato.ui.lib.data.bottomsheet

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The content of a generic bottom sheet: its [title]. */
open class GenericBottomSheetData @JvmOverloads constructor(val title: String? = null) : Serializable {
    /** A sheet's two buttons side by side; the right one takes [proportionateWidth] of the row. */
    class HorizontalBottomButtons(val leftButtonData: ButtonData? = null, val rightButtonData: ButtonData? = null, val proportionateWidth: Float? = null) : Serializable
}
