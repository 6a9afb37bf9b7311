/*
 * Screenshot action data: a share flag plus a weakly held view that serialization leaves out.
 */
package com.zomato.ui.atomiclib.data

import android.view.View
import java.io.Serializable
import java.lang.ref.WeakReference

class ScreenshotActionData : Serializable {
    @Transient
    var view: WeakReference<View>? = null
    var shouldShare = false
}
