/*
 * Shows a dialog of a title and up to two footer buttons, read from data stored in the arguments.
 * onCreateView builds a button for each footer slot that is set, bottomButton2 first, each with
 * its own click dispatcher. actionHandler holds the default way to resolve a click action.
 */
package com.zomato.android.zcommons.genericsnippetslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import java.io.Serializable

class GenericSnippetDialogFragment : DialogFragment() {
    class GenericSnippetDialogData(val title: String? = null, val footer: Footer? = null) : Serializable

    class Footer(val bottomButton2: ButtonData? = null, val bottomButton: ButtonData? = null) : Serializable

    fun interface ActionHandler {
        fun handleClickAction(clickAction: ActionItemData?)
    }

    /**
     * Read from the arguments on each access; null when they hold no such data.
     */
    val data get() = arguments?.getSerializable(DATA) as? GenericSnippetDialogData
    val dialogData get() = data
    /**
     * By default resolves the action against the host activity; callers may swap it or set it to
     * null.
     */
    var actionHandler: ActionHandler? = ActionHandler { ActionItemResolver.resolve(it, requireActivity()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val buttons = listOf(data?.footer?.bottomButton2 to ClickDispatcher(this, 22), data?.footer?.bottomButton to ViewClickDispatcher(this, 20))
            .filter { it.first != null }.map { (button, listener) -> button(inflater.context, button?.text, listener) }
        return column(inflater.context, TextView(inflater.context).apply { text = data?.title }, *buttons.toTypedArray())
    }

    companion object {
        private const val DATA = "data"

        fun newInstance(title: String?, button: ButtonData, primary: Boolean = false) = GenericSnippetDialogFragment().apply {
            // primary true fills bottomButton; false passes the button as Footer's first
            // parameter, bottomButton2.
            arguments = Bundle().apply { putSerializable(DATA, GenericSnippetDialogData(title, if (primary) Footer(bottomButton = button) else Footer(button))) }
        }
    }
}
