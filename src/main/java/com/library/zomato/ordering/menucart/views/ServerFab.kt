/*
 * Shows a call-the-server button with three states, each with its own label, and it can be tapped
 * only in the initial state. ApiCompletionListener moves it through the states as the call runs:
 * active when the call starts, completed with a fade on success, and back to initial with a fade
 * on failure so it can be tapped again.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.user.drawer.DrawerClickListener
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

class ServerFab(context: Context) : TextView(context) {
    var state = CallServerStates.INITIAL.value
        private set

    init {
        updateState(CallServerStates.INITIAL.value, false)
    }

    fun setData(actionItem: ActionItemData) = setOnClickListener(DrawerClickListener(3, actionItem, this))

    fun updateState(state: Int, animate: Boolean) {
        this.state = state
        setText(
            when (state) {
                CallServerStates.ACTIVE.value -> R.string.server_fab_calling
                CallServerStates.COMPLETED.value -> R.string.server_fab_called
                else -> R.string.server_fab_call
            }
        )
        isEnabled = state == CallServerStates.INITIAL.value
        if (animate) {
            // Fades in from fully transparent whenever animate is set.
            alpha = 0f
            animate().alpha(1f)
        }
    }

    class ApiCompletionListener(actionItem: ActionItemData, val serverFab: ServerFab) : ApiCallActionListener {
        override fun onStarted() = serverFab.updateState(CallServerStates.ACTIVE.value, false)

        override fun onSuccess(apiResponse: ApiCallActionResponse?) = serverFab.updateState(CallServerStates.COMPLETED.value, true)

        override fun onFailure(response: ApiCallActionResponse?, nativeReq: Request?) =
            serverFab.updateState(CallServerStates.INITIAL.value, true)
    }
}
