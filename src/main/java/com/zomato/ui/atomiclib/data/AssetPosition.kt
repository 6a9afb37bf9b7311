package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An asset placed on a card, and what a tap on it does. */
class AssetPosition(val clickAction: ActionItemData? = null) : Serializable
