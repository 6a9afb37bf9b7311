/*
 * Serializable holder pairing optional button text with an optional action item.
 */
package com.zomato.android.zcommons.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class GameButtonDataType1(val text: String? = null, val clickAction: ActionItemData? = null) : Serializable
