package com.zomato.ui.atomiclib.init

import com.zomato.commons.helpers.ResourceUtils
import kotlin.reflect.q

/** The kit's access to the app's resources and click tracker. */
object AtomicLibInit {
    /** The kit's link to the app: its click tracking. */
    @JvmStatic
    var provider: q.Communicator? = q.c

    @JvmStatic
    fun dimenToPixels(dimenRes: Int): Int = ResourceUtils.getDimensionPixelOffset(dimenRes)
}
