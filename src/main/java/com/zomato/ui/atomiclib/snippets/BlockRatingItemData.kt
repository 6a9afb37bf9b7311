/*
 * Serializable list item for a rating block: icon, star background colour, a title text and a
 * subtitle given as ButtonData, all optional and overloadable from Java.
 */
package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class BlockRatingItemData @JvmOverloads constructor(
    val iconData: IconData? = null,
    val starBgColor: ColorData? = null,
    val titleData: TextData? = null,
    val subtitleData: ButtonData? = null
) : Serializable, UniversalRvData
