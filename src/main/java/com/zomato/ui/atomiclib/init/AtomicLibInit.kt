package com.zomato.ui.atomiclib.init

import com.zomato.commons.helpers.ResourceUtils

/** The kit's access to the app's resources and click tracker. */
object AtomicLibInit {
    object Provider {
        fun provideActionTracker() = kotlin.reflect.q.c?.getActionTracker()
    }

    @JvmStatic
    var provider: Provider? = Provider

    @JvmStatic
    fun dimenToPixels(dimenRes: Int): Int = ResourceUtils.getDimensionPixelOffset(dimenRes)
}
