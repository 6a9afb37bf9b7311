package com.zomato.ui.atomiclib.init

import com.zomato.commons.helpers.ResourceUtils

/** The kit's access to the app's resources. */
object AtomicLibInit {
    @JvmStatic
    fun dimenToPixels(dimenRes: Int): Int = ResourceUtils.getDimensionPixelOffset(dimenRes)
}
