/*
 * Serializable text and click action for a header's bottom container.
 */
package com.application.zomato.tabbed.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class BottomContainer(val text: String? = null, val clickAction: ActionItemData? = null) : Serializable
