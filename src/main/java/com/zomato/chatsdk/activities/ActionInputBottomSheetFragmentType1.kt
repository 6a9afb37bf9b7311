/*
 * A dialog that lists one button per ButtonData passed to newInstance, followed by a close button,
 * in a vertical layout inside an AlertDialog. The button list travels in the arguments bundle, so
 * it survives re-creation. interaction is set on the instance and by default resolves a clicked
 * action against this fragment's context. listener comes from the hosting context in onAttach
 * unless it was set before.
 */
package com.zomato.chatsdk.activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.application.zomato.user.drawer.DrawerClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class ActionInputBottomSheetFragmentType1 : DialogFragment() {
    interface Interaction {
        fun onActionButtonClicked(clickAction: ActionItemData?)
    }

    interface Listener {
        fun onActionInputResult(result: ActionItemData?)
    }

    /**
     * The default calls requireContext, so it can only run while the fragment is attached.
     */
    var interaction: Interaction? = object : Interaction {
        override fun onActionButtonClicked(clickAction: ActionItemData?) = ActionItemResolver.resolve(clickAction, requireContext())
    }
    var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener set before attach takes priority; otherwise the host is used only if it
        // implements Listener, and the field stays null if it does not.
        listener = listener ?: context as? Listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val buttons = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // The arguments must carry BUTTONS: with no arguments, requireArguments throws, and with a
        // missing list, the cast throws. newInstance always stores the list.
        @Suppress("UNCHECKED_CAST")
        (requireArguments().getSerializable(BUTTONS) as List<ButtonData>).forEach { data ->
            buttons.addView(Button(requireContext()).apply {
                text = data.text
                setOnClickListener(DrawerClickListener(5, this@ActionInputBottomSheetFragmentType1, data))
            })
        }
        buttons.addView(Button(requireContext()).apply {
            setText(R.string.close_button)
            setOnClickListener(ClickDispatcher(this@ActionInputBottomSheetFragmentType1, 26))
        })
        return AlertDialog.Builder(requireContext()).setView(buttons).create()
    }

    companion object {
        private const val BUTTONS = "buttons"

        fun newInstance(buttons: ArrayList<ButtonData>, interaction: Interaction?) = ActionInputBottomSheetFragmentType1().apply {
            arguments = Bundle().apply { putSerializable(BUTTONS, buttons) }
            // A null interaction keeps the default resolver.
            interaction?.let { this.interaction = it }
        }
    }
}
