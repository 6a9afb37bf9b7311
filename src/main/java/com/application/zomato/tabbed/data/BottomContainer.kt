package com.application.zomato.tabbed.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The row at the drawer's bottom: its [text] and the action its click takes. */
class BottomContainer(val text: String? = null, val clickAction: ActionItemData? = null) : Serializable
