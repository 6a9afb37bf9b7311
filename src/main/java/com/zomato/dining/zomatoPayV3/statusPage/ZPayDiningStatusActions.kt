/*
 * Calls the dining payment status page makes on its host: resolving click actions, marking the
 * start of the status animation, exposing the header, and refetching with query parameters.
 */
package com.zomato.dining.zomatoPayV3.statusPage

import androidx.lifecycle.LiveData
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageHeader
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ZPayDiningStatusActions {
    fun handleClickAction(clickAction: ActionItemData?, source: String?)

    fun onStatusAnimationStarted()

    fun getPageHeaderLiveData(): LiveData<ZPayDiningStatusPageHeader?>?

    fun fetchPage(params: Map<String, String>)
}
