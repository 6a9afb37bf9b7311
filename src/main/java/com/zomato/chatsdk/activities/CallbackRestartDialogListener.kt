/*
 * Handles the positive button of a ChatSDKDialogFragment by resolving that button's click action
 * against the CallbackActivity; the action is null when the button itself is null.
 */
package com.zomato.chatsdk.activities

import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.ui.atomiclib.data.button.ButtonData

class CallbackRestartDialogListener(private val activity: CallbackActivity) : ChatSDKDialogFragment.Interaction {
    override fun onPositiveButtonClicked(button: ButtonData?) = ActionItemResolver.resolve(button?.clickAction, activity)
}
