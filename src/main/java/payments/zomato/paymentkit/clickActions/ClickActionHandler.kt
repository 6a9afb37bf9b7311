/*
 * Lets a screen's listener claim a click action before the app-wide ActionItemResolver gets it.
 */
package payments.zomato.paymentkit.clickActions

import android.app.Activity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Takes a payment screen's click action: its listener first, else the app's resolver. */
object ClickActionHandler {
    fun interface ClickActionListener {
        fun onClickAction(activity: Activity, action: ActionItemData): Boolean
    }

    @JvmStatic
    fun handleClickAction(activity: Activity, action: ActionItemData, listener: ClickActionListener?) {
        // The != true test sends the action to the resolver both when no listener is given and
        // when the listener returns false.
        if (listener?.onClickAction(activity, action) != true) ActionItemResolver.resolve(action, activity)
    }
}
