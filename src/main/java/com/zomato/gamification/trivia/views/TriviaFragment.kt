/*
 * Builds a trivia screen from a toolbar and a title, filling the toolbar's icons from the "left"
 * and "right" arguments. A fragment-scoped TriviaLobbyViewModel then replaces the title and the
 * right icons as its LiveData emit. The fragment itself serves as both toolbar listeners, and both
 * resolve the tapped button's click action with the view's context.
 */
package com.zomato.gamification.trivia.views

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zomato.gamification.trivia.lobby.TriviaLobbyViewModel
import com.zomato.ui.atomiclib.utils.column
import android.view.View
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.CodeFragment

class TriviaFragment : CodeFragment({ context ->
    val fragment = this as TriviaFragment
    val args = requireArguments()
    /**
     * Each comma-separated entry becomes a ButtonData sharing the "link" deeplink; a missing
     * argument yields one entry with empty text, and the toolbar only shows the first entry.
     */
    fun icons(side: String) = args.getString(side).orEmpty().split(",").map { ButtonData(it, ActionItemData("deeplink", args.getString("link"))) }
    val toolbar = TriviaToolbar(context).apply {
        toolbarListener = fragment
        interaction = fragment
        // buttonBar must be set before toolbarData because its setter removes every child; the
        // toolbarData setter then adds the right icon back after the left button.
        buttonBar = TriviaToolbar.ButtonBar(icons("left"))
        toolbarData = TriviaToolbar.ToolbarData(icons("right"))
    }
    val title = TextView(context)
    val lobby = ViewModelProvider(fragment).get(TriviaLobbyViewModel::class.java)
    lobby.titleLiveData.observe(viewLifecycleOwner) { title.text = it as String? }
    lobby.toolbarLiveData.observe(viewLifecycleOwner) { data -> (data as TriviaToolbar.ToolbarData?)?.let { toolbar.toolbarData = it } }
    lobby.load()
    column(context, toolbar, title)
}), TriviaToolbar.ToolbarListener, TriviaToolbar.Interaction {
    override fun onLeftIconClicked(view: View, buttonData: ButtonData?) = ActionItemResolver.resolve(buttonData?.clickAction, view.context)

    override fun onIconClicked(view: View, data: ButtonData?) = ActionItemResolver.resolve(data?.clickAction, view.context)
}
