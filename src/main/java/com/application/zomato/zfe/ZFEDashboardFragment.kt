package com.application.zomato.zfe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.library.zomato.commonskit.PageLoader
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.events.AppEventBus
import com.zomato.ui.lib.data.action.GenericRefreshData

/** The delivery partner's dashboard from the API; a refresh on the app's bus loads it again as a tab refresh. */
class ZFEDashboardFragment : Fragment() {
    fun interface RefreshHandler {
        fun loadData(requestType: RequestType, refreshData: GenericRefreshData?)
    }

    var refreshHandler: RefreshHandler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = TextView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        refreshHandler = RefreshHandler { type, refresh ->
            PageLoader.load("zfe/dashboard?request_type=$type&post_body=${refresh?.postBody.orEmpty()}", PageLoader.TitledPage::class.java) {
                (this.view as? TextView)?.text = it?.title
            }
        }
        refreshHandler?.loadData(RequestType.FIRST_LOAD, null)
        AppEventBus.liveData(GenericRefreshData::class.java).observe(viewLifecycleOwner, LiveDataDispatcher(this, 8))
    }
}
