/*
 * Header content (title, subtitle, tap action and refresh button data), with RefreshButtonData
 * carrying a delay.
 */
package com.zomato.crystal.data

import com.zomato.ui.atomiclib.data.action.ActionItemData

class HeaderData(val title: String? = null, val subtitle: String? = null, val clickAction: ActionItemData? = null, val refreshButtonData: RefreshButtonData? = null)

class RefreshButtonData(val delay: Long? = null)
