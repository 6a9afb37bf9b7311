/*
 * Hosts the status page and implements its actions around one header LiveData: onCreate fetches
 * the header into it, fragments read it through [getPageHeaderLiveData], and
 * [onStatusAnimationStarted] copies its title into the window title.
 */
package com.zomato.dining.zomatoPayV3.statusPage

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.application.zomato.routers.FragmentHostActivity
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageHeader
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The dining payment's status page, its header from the API; once its status shows, the header's title names the screen. */
class ZPayDiningStatusActivity : FragmentHostActivity(), ZPayDiningStatusActions {
    private val pageHeader = MutableLiveData<ZPayDiningStatusPageHeader?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, recreations included; Map.Entry's toString gives key=value, so
        // the request is zpay/dining_status?page_visit=FIRST.
        fetchPage(mapOf("page_visit" to "FIRST"))
    }

    override fun handleClickAction(clickAction: ActionItemData?, source: String?) = ActionItemResolver.resolve(clickAction, this)

    override fun onStatusAnimationStarted() {
        // Before the header arrives the value is null, so the title is cleared.
        title = pageHeader.value?.title
    }

    override fun getPageHeaderLiveData() = pageHeader

    override fun fetchPage(params: Map<String, String>) =
        PageApi.fetch("zpay/dining_status?" + params.entries.joinToString("&"), ZPayDiningStatusPageHeader::class.java) { pageHeader.value = it }
}
