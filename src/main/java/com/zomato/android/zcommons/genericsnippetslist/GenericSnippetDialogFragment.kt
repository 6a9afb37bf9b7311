package com.zomato.android.zcommons.genericsnippetslist

import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.commons.network.PageLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.CodeDialogFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** A sheet from the app's API page that the link's "url" names: its title and its footer's button, tracked, which closes it or follows its action. */
class GenericSnippetDialogFragment : CodeDialogFragment({ context ->
    val title = ZTextView(context)
    val footer = button(context, null, ViewClickDispatcher(this, 20))
    PageLoader.load(arguments?.getString("url").orEmpty(), GenericSnippetDialogFragment.DialogData::class.java) { result ->
        result.data?.let { (this as GenericSnippetDialogFragment).dialogData = it; title.text = it.title; footer.text = it.footer?.bottomButton?.text }
    }
    column(context, title, footer)
}) {
    class Footer(val bottomButton: ButtonData?)

    class DialogData(val title: String?, val footer: Footer?)

    fun interface ActionHandler {
        fun handleClickAction(action: ActionItemData?)
    }

    var dialogData: DialogData? = null
    val actionHandler: ActionHandler? = ActionHandler { ActionItemResolver.resolve(it, requireContext()) }
}
