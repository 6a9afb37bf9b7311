/*
 * Shows a TooltipHelper popup over an anchor view and ties its dismissal to a lifecycle.
 */
package com.zomato.crystal.util

import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.utils.TooltipHelper
import java.lang.ref.WeakReference

object TooltipUtils {
    @JvmStatic
    fun showTooltip(data: TooltipActionData, anchor: View, activity: WeakReference<Activity>, owner: LifecycleOwner, listener: PopupWindow.OnDismissListener) {
        val helper = TooltipHelper()
        // Returns without showing anything when the activity has been collected; a missing title
        // or icon becomes an empty string.
        helper.show(activity.get() ?: return, anchor, data.title?.text.orEmpty(), data.icon?.code.orEmpty(), true, 0)
        val popup = helper.popupWindow ?: return
        popup.setOnDismissListener(listener)
        // Dismissing on ON_DESTROY keeps the popup from outliving the owner's window.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) popup.dismiss() })
    }
}
