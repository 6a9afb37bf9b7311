package com.zomato.android.zcommons.popups

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.g_2
import com.application.zomato.npsreview.view.DispatchRunnable
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.zomato.ui.atomiclib.data.AlertData
import java.lang.ref.WeakReference

/** The app's alert popups; one shows at a time. */
object BaseAlertPopupUtils {
    @JvmStatic
    var isPopupShowing = false

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Shows [data] over [activity] and closes it after [durationMs]; null, showing nothing, while
     * another popup is up. The activity is held weakly, so a closed screen is not kept.
     */
    @JvmStatic
    fun showTimedAlert(activity: Activity, data: CustomAlertPopupData, durationMs: Long): g_2? {
        if (isPopupShowing) return null
        val dialog = g_2(activity)
        dialog.setTitle(data.title?.text)
        dialog.setMessage(data.message?.text)
        dialog.show()
        isPopupShowing = true
        handler.postDelayed(DispatchRunnable(9, WeakReference(activity), dialog), durationMs)
        return dialog
    }

    /** Shows [data] with its neutral button, whose tap closes the alert and then runs [neutralListener]. */
    @JvmStatic
    fun showCustomAlert(context: Context, data: AlertData, neutralListener: View.OnClickListener?): g_2 {
        val dialog = g_2(context)
        dialog.setTitle(data.title)
        dialog.setMessage(data.message)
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
