package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/** An action the server attaches to a control: what kind it is and the data it carries. */
open class ActionItemData @JvmOverloads constructor(
    val actionType: String? = null,
    val actionData: Any? = null
) : Serializable
