/*
 * Builds a balance text view and a DashboardInteraction that fetches the dashboard for a request
 * type and optional refresh body, then loads once with FIRST_LOAD. Refresh events from the app bus
 * go to a switching observer, and onTooltipShown stores a preferences flag that the tooltip
 * appeared.
 */
package com.zomato.walletkit.wallet.dashboard.view

import android.widget.TextView
import androidx.camera.view.SwitchingObserver
import com.application.zomato.R
import com.library.zomato.commonskit.PageApi
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.interfaces.TooltipListener
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.lib.data.action.GenericRefreshData

/** The wallet's balance from the API, loaded again on each refresh on the app's bus; a tooltip tells of it once. */
class ZWalletDashboardFragment : CodeFragment({ context ->
    with(this as ZWalletDashboardFragment) {
        val balance = TextView(context)
        // A null refreshData or postBody sends an empty post_body.
        dashboardInteraction = DashboardInteraction { type, refresh ->
            PageApi.fetch("wallet/dashboard?request_type=$type&post_body=${refresh?.postBody.orEmpty()}", Page::class.java) { page ->
                balance.text = page?.balance
                // Offered on every successful load until the flag is stored, with this fragment as
                // listener and a delay argument of 500.
                if (page != null && !BasePreferencesManager.getBoolean(TOOLTIP_SHOWN, false)) NitroTooltipHelper().showAfter(balance, getString(R.string.wallet_balance_tooltip), this, 500)
            }
        }
        // Runs after dashboardInteraction is assigned, which the call needs to do anything.
        dashboardInteraction?.loadData(RequestType.FIRST_LOAD, null)
        AppEventBus.liveData(GenericRefreshData::class.java).observe(viewLifecycleOwner, SwitchingObserver(this, 26))
        balance
    }
}), TooltipListener {
    class Page(val balance: String?)

    fun interface DashboardInteraction {
        fun loadData(requestType: RequestType, refreshData: GenericRefreshData?)
    }

    var dashboardInteraction: DashboardInteraction? = null

    // Once stored, later loads skip the tooltip.
    override fun onTooltipShown() = BasePreferencesManager.putBoolean(TOOLTIP_SHOWN, true)

    companion object {
        const val TOOLTIP_SHOWN = "wallet_balance_tooltip_shown"
    }
}
