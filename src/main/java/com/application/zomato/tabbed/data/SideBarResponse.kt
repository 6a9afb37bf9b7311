/*
 * Side bar payload nested two levels deep; each getter returns null when its level is missing.
 */
package com.application.zomato.tabbed.data

import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12

/** The home's side bar as its page sends it: its rows. */
class SideBarResponse(private val sideBarData: SideBarData? = null) {
    fun getSideBarData() = sideBarData
}

class SideBarData(private val items: List<ImageTextSnippetDataType12>? = null) {
    fun getItems() = items
}
