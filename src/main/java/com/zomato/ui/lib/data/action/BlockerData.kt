/*
 * Holds the data for a blocker: a BlockerType plus the alert, click action or tooltip that this
 * type uses, each read through a getter.
 */
package com.zomato.ui.lib.data.action

import com.zomato.crystal.data.TooltipData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The type may be left null, since BlockerData defaults every field to null.
 */
enum class BlockerType { ALERT, APP_RATING, CLICK_ACTION, TOOLTIP, NOTIFICATION_PERMISSION }

/** What a page puts in front of its user first, by its type: an alert, a rating ask, an action, a tooltip or the notification prompt. */
class BlockerData(private val type: BlockerType? = null, private val alert: AlertData? = null, private val clickAction: ActionItemData? = null, private val tooltip: TooltipData? = null) {
    fun getType() = type
    fun getAlert() = alert
    fun getClickAction() = clickAction
    fun getTooltip() = tooltip
}
