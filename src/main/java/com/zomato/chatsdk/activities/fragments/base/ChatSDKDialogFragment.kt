/*
 * A dialog with a title, a positive button and a neutral button, filled from
 * ChatSDKDialogViewData. Builder.show is the entry point: it copies the builder's data and
 * interaction into a new dialog, makes the dialog cancelable unless the data is blocking, and
 * shows it on the activity's fragment manager.
 */
package com.zomato.chatsdk.activities.fragments.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.faq.views.ClickActionListener
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class ChatSDKDialogFragment : DialogFragment() {
    interface Interaction {
        fun onPositiveButtonClicked(button: ButtonData?)
    }

    class Builder(val activity: FragmentActivity) {
        var alertData: ChatSDKDialogViewData? = null
        var interaction: Interaction? = null

        companion object {
            @JvmStatic
            fun show(builder: Builder) = ChatSDKDialogFragment().also {
                it.data = builder.alertData
                it.interaction = builder.interaction
                // A null alertData counts as non-blocking, so that dialog can be cancelled.
                it.isCancelable = builder.alertData?.isBlocking != true
                it.show(builder.activity.supportFragmentManager, "ChatSDKDialogFragment")
            }
        }
    }

    /**
     * These are set only through Builder.show and are not kept in arguments, so a re-created
     * dialog has null data and interaction.
     */
    var data: ChatSDKDialogViewData? = null
    var interaction: Interaction? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The positive button's lambda hands its ButtonData to interaction before dismissing,
        // while the neutral button's lambda only dismisses.
        val positive = data?.positiveAction
        return column(context, ZTextView(context).apply { text = data?.title?.text },
            button(context, positive?.text, ClickActionListener({ interaction?.onPositiveButtonClicked(positive); dismiss() }, 7)),
            button(context, data?.neutralAction?.text, ClickActionListener({ dismiss() }, 7)))
    }
}
