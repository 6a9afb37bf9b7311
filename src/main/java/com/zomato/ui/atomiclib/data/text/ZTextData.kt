package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.ColorData

/**
 * A text made ready for a view: the kit's text [type] (its last digit is the size step, 0 for 050
 * up to 9 for 900), the text with its suffix, its colour and font, and the colour resource used
 * when the data has no colour.
 */
class ZTextData private constructor(
    val type: Int,
    val text: String?,
    val color: ColorData?,
    val font: TextSizeData?,
    val defaultColorRes: Int?
) {
    companion object {
        fun create(
            type: Int,
            textData: TextData?,
            colorResId: Int? = null,
            defaultTextColor: Int? = null,
            suffixText: String? = null,
            color: Int? = null
        ): ZTextData {
            val text = if (textData?.text == null && suffixText.isNullOrEmpty()) null
            else (textData?.text ?: "") + (suffixText ?: "")
            return ZTextData(type, text, textData?.color, textData?.font, colorResId ?: color ?: defaultTextColor)
        }
    }
}
