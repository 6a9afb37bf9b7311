/*
 * Shows alert popups in two ways. One adds a ZCustomAlertDialog fragment to an activity's fragment
 * manager. The other builds a g_2 in code with a title, a message and an optional neutral button,
 * and returns it to the caller.
 */
package com.zomato.android.zcommons.popups

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.app.g_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.ui.atomiclib.data.AlertData

object BaseAlertPopupUtils {
    @JvmStatic
    var isPopupShowing = false

    @JvmStatic
    fun showCustomAlert(tag: String, activity: FragmentActivity, owner: LifecycleOwner, data: AlertData, onPrimaryButtonClick: ZCustomAlertDialog.ButtonClickListener?) {
        // Nothing is shown unless the owner is at least CREATED, so a destroyed or not yet created
        // owner gets no dialog. The tag lets the fragment manager find the dialog again.
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) ZCustomAlertDialog.newInstance(data, onPrimaryButtonClick).show(activity.supportFragmentManager, tag)
    }

    @JvmStatic
    fun showCustomAlert(context: Context, data: AlertData, neutralListener: View.OnClickListener?): g_2 {
        val dialog = g_2(context)
        dialog.setTitle(data.title)
        dialog.setMessage(data.message)
        // A button is added only when the data has a neutral action. It takes its text from that
        // action and uses wrap-content size (-2, -2). Its clicks go to
        // ActionDispatchClickListener, which receives 4, neutralListener and the dialog.
        data.neutralAction?.let { action ->
            dialog.addContentView(Button(context).apply {
                text = action.text
                setOnClickListener(ActionDispatchClickListener(4, neutralListener, dialog))
            }, android.view.ViewGroup.LayoutParams(-2, -2))
        }
        dialog.show()
        return dialog
    }
}
