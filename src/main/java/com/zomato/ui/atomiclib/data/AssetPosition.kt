/*
 * Serializable holder for one optional click action, null by default.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class AssetPosition(val clickAction: ActionItemData? = null) : Serializable
