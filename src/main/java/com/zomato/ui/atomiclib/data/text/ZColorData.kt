/*
 * Wrappers built only through create: ZColorData resolves a ColorData to a colour int, and
 * ZIconData copies an icon's code and colour.
 */
package com.zomato.ui.atomiclib.data.text

import android.content.Context
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A kit colour, or the default when it doesn't resolve. */
class ZColorData private constructor(private val color: ColorData?) {
    fun getColor(context: Context, default: Int) = color?.let { AtomicViewUtils.resolveColor(context, it) } ?: default

    companion object {
        @JvmStatic
        fun create(color: ColorData?) = ZColorData(color)
    }
}

class ZIconData private constructor(code: String?, color: ColorData?) : IconData(code, color) {
    companion object {
        @JvmStatic
        fun create(icon: IconData?) = ZIconData(icon?.code, icon?.color)
    }
}
