package com.zomato.gamification.trivia.views

import android.view.View
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.CodeFragment

/** The trivia game's screen. */
class TriviaFragment : CodeFragment({ context ->
    val fragment = this as TriviaFragment
    val args = requireArguments()
    fun icons(side: String) = args.getString(side).orEmpty().split(",").map { ButtonData(it, ActionItemData("deeplink", args.getString("link"))) }
    TriviaToolbar(context).apply {
        toolbarListener = fragment
        interaction = fragment
        buttonBar = TriviaToolbar.ButtonBar(icons("left"))
        toolbarData = TriviaToolbar.ToolbarData(icons("right"))
    }
}), TriviaToolbar.ToolbarListener, TriviaToolbar.Interaction {
    override fun onLeftIconClicked(view: View, buttonData: ButtonData?) = ActionItemResolver.resolve(buttonData?.clickAction, view.context)

    override fun onIconClicked(view: View, data: ButtonData?) = ActionItemResolver.resolve(data?.clickAction, view.context)
}
