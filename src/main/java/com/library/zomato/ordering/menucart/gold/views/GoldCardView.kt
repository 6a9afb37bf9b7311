/*
 * Binds a GoldStateData to a text view. setData keeps the whole object and shows its title. A tap
 * posts a task to the view's queue instead of acting inside the click callback. handleClickAction
 * passes an action and the view's context to ActionItemResolver.resolve.
 */
package com.library.zomato.ordering.menucart.gold.views

import android.content.Context
import androidx.camera.camera2.internal.y2
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** The gold membership's state on a list: its title and its card, whose tap takes the card's action. */
class GoldStateData(val title: String? = null, val stateData: StateData? = null) : UniversalRvData {
    class StateData(val cardData: CardData? = null)
    class CardData(val clickAction: ActionItemData? = null)
}

/** Shows the gold state; a tap takes its card's action once the tap has been handled. */
class GoldCardView(context: Context) : ZTextView(context), DataBindable<GoldStateData> {
    /**
     * Null until setData runs, and only setData writes it.
     */
    var goldStateData: GoldStateData? = null
        private set

    init {
        setOnClickListener { post(y2(this, 9)) }
    }

    override fun setData(data: GoldStateData?) {
        goldStateData = data
        // A null data also clears the text.
        text = data?.title
    }

    fun handleClickAction(action: ActionItemData?) = ActionItemResolver.resolve(action, context)
}
