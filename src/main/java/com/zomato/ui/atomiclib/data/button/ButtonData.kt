package com.zomato.ui.atomiclib.data.button

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A button: its [text] and the action its click takes. */
open class ButtonData @JvmOverloads constructor(
    val text: String? = null,
    val clickAction: ActionItemData? = null
) : Serializable
