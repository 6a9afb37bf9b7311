package com.zomato.walletkit.wallet.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.library.zomato.commonskit.PageLoader
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.interfaces.TooltipListener
import com.zomato.ui.lib.data.action.GenericRefreshData

/** The wallet's dashboard from the API, loaded again whenever a refresh comes on the app's bus; the first time, a tooltip tells what the balance is. */
class ZWalletDashboardFragment : Fragment(), TooltipListener {
    class Page(val balance: String?)

    /** Loads the dashboard: the page, with the refresh's post body when there is one. */
    fun interface DashboardInteraction {
        fun loadData(requestType: RequestType, refreshData: GenericRefreshData?)
    }

    var dashboardInteraction: DashboardInteraction? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = TextView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dashboardInteraction = DashboardInteraction { type, refresh ->
            PageLoader.load("wallet/dashboard?request_type=$type&post_body=${refresh?.postBody.orEmpty()}", Page::class.java) { page ->
                val balance = this.view as? TextView ?: return@load
                balance.text = page?.balance
                if (page != null && !BasePreferencesManager.getBoolean(TOOLTIP_SHOWN, false)) NitroTooltipHelper().showAfter(balance, getString(R.string.wallet_balance_tooltip), this, 500)
            }
        }
        dashboardInteraction?.loadData(RequestType.FIRST_LOAD, null)
        AppEventBus.liveData(GenericRefreshData::class.java).observe(viewLifecycleOwner, SwitchingObserver(this, 26))
    }

    override fun onTooltipShown() = BasePreferencesManager.putBoolean(TOOLTIP_SHOWN, true)

    companion object {
        const val TOOLTIP_SHOWN = "wallet_balance_tooltip_shown"
    }
}
