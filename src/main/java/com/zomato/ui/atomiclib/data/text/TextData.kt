/*
 * Serializable styled text usable as a list item: mutable text and colour, fixed font size and
 * alignment, all optional.
 */
package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

open class TextData @JvmOverloads constructor(
    var text: String? = null,
    var color: ColorData? = null,
    val font: TextSizeData? = null,
    val alignment: String? = null
) : Serializable, UniversalRvData
