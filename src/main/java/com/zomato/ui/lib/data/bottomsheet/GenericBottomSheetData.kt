/*
 * Holds an optional bottom sheet title and, nested, an optional pair of left and right buttons;
 * @JvmOverloads also gives Java a no-argument constructor.
 */
package com.zomato.ui.lib.data.bottomsheet

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

open class GenericBottomSheetData @JvmOverloads constructor(val title: String? = null) : Serializable {
    class HorizontalBottomButtons(val leftButtonData: ButtonData? = null, val rightButtonData: ButtonData? = null, val proportionateWidth: Float? = null) : Serializable
}
