/*
 * Creates a g_2 for the activity and sets the alert's title, message and dismiss listener on it.
 * It then calls show and returns that same object.
 */
package com.library.zomato.ordering.utils

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.g_2
import com.zomato.ui.atomiclib.data.AlertData

object AlertPopupUtils {
    @JvmStatic
    fun showAlert(activity: Activity, data: AlertData, listener: DialogInterface.OnDismissListener) = g_2(activity).apply {
        setTitle(data.title)
        setMessage(data.message)
        setOnDismissListener(listener)
        show()
    }
}
