package com.zomato.ui.atomiclib.data

import android.view.View
import java.io.Serializable
import java.lang.ref.WeakReference

/** An action that takes a picture of [view] and, when [shouldShare], shares it. */
class ScreenshotActionData : Serializable {
    @Transient
    var view: WeakReference<View>? = null
    var shouldShare = false
}
