package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.ColorData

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
            color: Int? = null,
            textColorRes: Int? = null,
            colorRes: Int? = null
        ): ZTextData {
            val text = if (textData?.text == null && suffixText.isNullOrEmpty()) null
            else (textData?.text ?: "") + (suffixText ?: "")
            return ZTextData(type, text, textData?.color, textData?.font, colorResId ?: color ?: textColorRes ?: colorRes ?: defaultTextColor)
        }
    }
}
