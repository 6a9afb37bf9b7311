/*
 * Serializable action: a type string and an untyped payload, both optional.
 */
package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

open class ActionItemData @JvmOverloads constructor(
    val actionType: String? = null,
    val actionData: Any? = null
) : Serializable
