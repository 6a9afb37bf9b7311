package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.IconData

class ZIconData private constructor(code: String?, color: com.zomato.ui.atomiclib.data.ColorData?) : IconData(code, color) {
    companion object {
        @JvmStatic
        fun create(icon: IconData?) = ZIconData(icon?.code, icon?.color)
    }
}
