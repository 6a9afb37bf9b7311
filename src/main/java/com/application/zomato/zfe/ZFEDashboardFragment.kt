/*
 * Delivery-partner dashboard that shows one horizontal rail of pills. onViewCreated installs a
 * RefreshHandler that fetches the dashboard page and replaces the adapter's rows with a single
 * rail, then fires the first load and observes GenericRefreshData events from AppEventBus. Tapping
 * a pill calls pick, which finds the rail, rebuilds its pills with only the tapped one selected
 * and posts them to pillsLiveData.
 */
package com.application.zomato.zfe

import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.events.AppEventBus
import com.zomato.ui.lib.data.action.GenericRefreshData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.SelectableItem
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import kotlin.jvm.internal.Ref

class ZFEPillData(val id: String? = null, val title: String? = null, override val isSelected: Boolean? = null) : UniversalRvData, SelectableItem

object ZFEUtils {
    /**
     * Returns the index and row of the first horizontal row holding any ZFEPillData, or (null,
     * null) when there is none or the adapter is null; for rows [text, rail] it gives (1, rail).
     */
    @JvmStatic
    fun getPillsRailPosition(adapter: UniversalAdapter?): Pair<Int?, HorizontalRvData?> {
        val position = adapter?.items?.indexOfFirst { row -> (row as? HorizontalRvData)?.horizontalListItems?.any { it is ZFEPillData } == true } ?: -1
        return if (position < 0) null to null else position to adapter?.getItem(position) as HorizontalRvData
    }
}

/** Scrolls the rail at [position] to its picked pill. */
class ZFEPillSelectionRunnable(private val fragment: ZFEDashboardFragment, private val position: Int, private val index: Ref.IntRef) : Runnable {
    /**
     * Reads index.element when run, not when built, so the caller can still change the target
     * index until the runnable executes.
     */
    override fun run() {
        fragment.adapter?.notifyItemChanged(position, HorizontalListVR.HorizontalVRPayload.ScrollToPosition(index.element, true))
    }
}

/** The delivery partner's dashboard from the API: its filter pills. */
class ZFEDashboardFragment : Fragment() {
    class Page(val pills: List<ZFEPillData>?)

    var adapter: UniversalAdapter? = null
    var rootLayout: View? = null
    val pillsLiveData = MutableLiveData<List<ZFEPillData>?>()

    fun interface RefreshHandler {
        fun loadData(requestType: RequestType, refreshData: GenericRefreshData?)
    }

    var refreshHandler: RefreshHandler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = UniversalAdapter { parent, _ -> HorizontalListVR(parent.context, ::pick) }
        return RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context); adapter = this@ZFEDashboardFragment.adapter }.also { rootLayout = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pillsLiveData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 6))
        // A null page or missing pills keeps the current rows; pill titles become the rail's
        // labels, with null titles as empty strings.
        refreshHandler = RefreshHandler { type, refresh ->
            PageApi.fetch("zfe/dashboard?request_type=$type&post_body=${refresh?.postBody.orEmpty()}", Page::class.java) { page ->
                page?.pills?.let { pills -> adapter?.setData(listOf(HorizontalRvData(pills.map { it.title.orEmpty() }, pills))) }
            }
        }
        // Must come after the assignment above, because loadData is reached through a nullable
        // call.
        refreshHandler?.loadData(RequestType.FIRST_LOAD, null)
        AppEventBus.liveData(GenericRefreshData::class.java).observe(viewLifecycleOwner, LiveDataDispatcher(this, 8))
    }

    /**
     * For pills [a, b, c] and position 1 it posts a, b, c with isSelected false, true, false; with
     * no rail it returns without posting.
     */
    private fun pick(position: Int) {
        val pills = ZFEUtils.getPillsRailPosition(adapter).second?.horizontalListItems?.filterIsInstance<ZFEPillData>() ?: return
        pillsLiveData.value = pills.mapIndexed { i, pill -> ZFEPillData(pill.id, pill.title, i == position) }
    }
}
