package com.zomato.android.zcommons.genericsnippetslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.column
import java.io.Serializable

/** A dialog with a title and a footer button: a "dismiss" action closes it, any other goes to [actionHandler]. */
class GenericSnippetDialogFragment : DialogFragment() {
    class GenericSnippetDialogData(val title: String? = null, val footer: Footer? = null) : Serializable

    class Footer(val bottomButton2: ButtonData? = null) : Serializable

    fun interface ActionHandler {
        fun handleClickAction(clickAction: ActionItemData?)
    }

    val data get() = arguments?.getSerializable(DATA) as? GenericSnippetDialogData
    var actionHandler: ActionHandler? = ActionHandler { ActionItemResolver.resolve(it, requireActivity()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val button = ZButton(inflater.context).apply {
            text = data?.footer?.bottomButton2?.text
            setOnClickListener(ClickDispatcher(this@GenericSnippetDialogFragment, 22))
        }
        return column(inflater.context, TextView(inflater.context).apply { text = data?.title }, button)
    }

    companion object {
        private const val DATA = "data"

        /** The dialog titled [title] whose footer shows [button]. */
        fun newInstance(title: String?, button: ButtonData) =
            GenericSnippetDialogFragment().apply { arguments = Bundle().apply { putSerializable(DATA, GenericSnippetDialogData(title, Footer(button))) } }
    }
}
