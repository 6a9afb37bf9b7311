package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

open class TextData @JvmOverloads constructor(
    val text: String? = null,
    val color: ColorData? = null,
    val font: TextSizeData? = null,
    val alignment: String? = null
) : Serializable, UniversalRvData
