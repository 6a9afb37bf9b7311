/*
 * Shows a refreshable list of snippets for one home tab. The view model fetches the page named by
 * the url argument and publishes it as a Resource. The fragment's own observer turns each row into
 * typed snippet data through TYPES and Gson, gives the list to the adapter, and stops the refresh
 * spinner once loading ends. createView picks a view for each data class. Every snippet click goes
 * to handle, which either posts a remove-snippet event on snippetEventLD or passes the action to
 * ActionItemResolver. Pill counts from the page are republished on pillCountsLD.
 */
package com.library.zomato.ordering.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.y0
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.brandreferral.view.SwitchingObserver
import com.application.zomato.collections.v14.views.ObserverDispatcher
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.AspirationCardView
import com.google.gson.JsonObject
import com.library.zomato.commonskit.PageApi
import com.library.zomato.commonskit.ServiceLocator
import com.library.zomato.ordering.dine.commons.snippets.timelineHeader.TimelineHeaderSnippet
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.AppEventBus
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillVR
import com.zomato.commons.network.Resource
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedPersonSnippetHolder
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.RemoveOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.organisms.searchbar.SearchBarHolder
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3View
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4View
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextType26View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.ImageTextV2Type69Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.ImageTextV2Type69Payload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.ImageTextV2Type69QuantityPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.ImageTextV2Type69View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

/** A home tab's list of snippets, from the app's API page that the "url" argument names; pulling it down loads it again. */
class HomeListFragment : Fragment(), ImageTextType26View.Interaction, SnippetHeaderType4View.Interaction, SearchBarHolder.Interaction,
    CartOrderItemSnippet.Interaction, CartOrderItemSnippet.ClickListener, AspirationCardView.Interaction, TimelineHeaderSnippet.Interaction, FeedPersonSnippetHolder.Listener {
    /**
     * One raw row: type picks the data class from TYPES, and data is parsed into that class.
     */
    class Row(val type: String?, val data: JsonObject?)

    /**
     * Page shape of the fetch, in which pillCounts maps a key to a count and is republished
     * unchanged.
     */
    class HomeListPage(val items: List<Row>?, val pillCounts: HashMap<String, Int>? = null)

    /**
     * Scoped by ViewModelProvider to this fragment, so it outlives view recreation and a new
     * observer receives the last Resource it holds.
     */
    class HomeListViewModel : ViewModel() {
        val resourceLD = MutableLiveData<Resource<*>>()
        /**
         * Replaced with the fragment's listKey before the first fetch.
         */
        var url = "home_list"

        /**
         * Publishes loading first, then either success with the page or error with null data when
         * the fetch yields null.
         */
        fun onPullToRefresh() {
            resourceLD.value = Resource.loading<HomeListPage>()
            PageApi.fetch(url, HomeListPage::class.java) { resourceLD.value = if (it == null) Resource.error<HomeListPage>(null) else Resource.success(it) }
        }

        fun refresh() = onPullToRefresh()
    }

    private var adapter: UniversalAdapter? = null
    val snippetEventLD = MutableLiveData<BusEvent>()
    var pullToRefreshTriggered = false
    val handler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Throws until onCreateView has created the adapter.
     */
    fun getAdapter() = adapter!!

    val pillCountsLD = MutableLiveData<HashMap<String, Int>?>()

    /**
     * ViewModelProvider returns the same instance on every call for this fragment, so resourceLD,
     * viewModel and getViewModel all share one model.
     */
    fun getViewModel() = ViewModelProvider(this).get(HomeListViewModel::class.java)

    fun refreshList() = adapter?.notifyDataSetChanged()

    interface ParentCommunicator {
        fun onHomeResourceChanged(listKey: String, resource: Resource<*>)
    }

    /**
     * Falls back to home_list, the view model's own default, when the argument is missing.
     */
    val listKey get() = arguments?.getString("url") ?: "home_list"
    val resourceLD get() = getViewModel().resourceLD

    /**
     * Checks only the parent fragment when there is one, and the activity only when there is none.
     * A holder of another type gives null.
     */
    fun <T> getFromParent(cls: Class<T>): T? = (parentFragment ?: activity)?.takeIf(cls::isInstance)?.let(cls::cast)

    @get:JvmName("listViewModel")
    val viewModel get() = getViewModel()

    /**
     * Takes the id from either payload type and gives the payload to every ImageTextV2Type69Data
     * row whose id matches, so rows sharing an id all receive it.
     */
    fun updateSnippetPayload(payload: Any) = adapter?.items?.forEachIndexed { i, item ->
        val id = (payload as? ImageTextV2Type69QuantityPayload)?.id ?: (payload as? ImageTextV2Type69Payload)?.id
        if ((item as? ImageTextV2Type69Data)?.id == id) adapter?.i(i, payload)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The adapter builds each row's view with createView.
        val list = UniversalAdapter { parent, cls -> createView(parent, cls) }.also { adapter = it }
        snippetEventLD.observe(viewLifecycleOwner, CartPageObserver(this, 8))
        val swipe = SwipeRefreshLayout(inflater.context).apply { setOnRefreshListener(y0(this@HomeListFragment, 5)) }
        resourceLD.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 14))
        pillCountsLD.observe(viewLifecycleOwner, LiveDataDispatcher(this, 14))
        // Rows are replaced only when the Resource holds a HomeListPage, so an error, created with
        // null data, leaves the old rows in place.
        resourceLD.observe(viewLifecycleOwner) { resource ->
            val page = resource.data as? HomeListPage
            // Rows whose type is not in TYPES, or whose data Gson parses to null, are dropped. For
            // example, types [header_4, unknown] give a one-item list.
            page?.items?.mapNotNull { row -> TYPES[row.type]?.let { ServiceLocator.getGson().fromJson(row.data, it) } }?.let { list.setData(it) }
            // While loading, the spinner and pill counts are left alone. Any other status stops
            // the spinner and republishes pillCounts, which is null after an error.
            if (resource.status == Resource.Status.LOADING) return@observe
            swipe.isRefreshing = false
            pillCountsLD.value = page?.pillCounts
        }
        // The URL must be set before the first fetch below, which reads it.
        getViewModel().url = listKey
        // Only a fresh start fetches, and a restored fragment relies on whatever Resource the view
        // model already holds.
        if (savedInstanceState == null) getViewModel().onPullToRefresh()
        AppEventBus.liveData(OrderUtils).observe(viewLifecycleOwner, SwitchingObserver(this, 8))
        AppEventBus.liveData(LocationUtils.LOCATION_CHANGED).observe(viewLifecycleOwner, ObserverDispatcher(this, 7))
        return swipe.apply { addView(RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context); adapter = list }) }
    }

    /**
     * Maps each data class to the view that shows it. Any class not listed,
     * ImageTextType26View.Data included, gets an ImageTextType26View.
     */
    private fun createView(parent: ViewGroup, cls: Class<out UniversalRvData>): View = when (cls) {
        SnippetHeaderType4View.Data::class.java -> SnippetHeaderType4View(parent.context, this)
        HorizontalPillRvData::class.java -> HorizontalPillVR(parent.context)
        SearchBarData::class.java -> SearchBarHolder(parent.context, this).view
        AddRatingSnippetType3View.Data::class.java -> AddRatingSnippetType3View(parent.context)
        CartOrderItemSnippetData::class.java -> CartOrderItemSnippet(parent.context, this, this)
        AspirationCardView.Data::class.java -> AspirationCardView(parent.context, this)
        TimelineHeaderSnippet.Data::class.java -> TimelineHeaderSnippet(parent.context, this)
        FeedPersonSnippetHolder.Data::class.java -> FeedPersonSnippetHolder(parent.context, this).view
        ImageTextV2Type69Data::class.java -> ImageTextV2Type69View(parent.context)
        V2ImageTextSnippetDataType17::class.java -> ProgressiveImageView(parent.context, this)
        else -> ImageTextType26View(parent.context, this)
    }

    /**
     * Remove-snippet actions never reach ActionItemResolver: they are wrapped with the clicked
     * snippet and posted on snippetEventLD. Every other action is resolved against the activity.
     */
    private fun handle(action: ActionItemData?, snippet: UniversalRvData?) {
        if (action?.actionType == REMOVE_SNIPPET) snippetEventLD.value = BusEvent(REMOVE_SNIPPET, RemoveOrUpdateTabSnippetItemActionData(snippet))
        else ActionItemResolver.resolve(action, requireActivity())
    }

    override fun onImageTextType26ItemClicked(data: ImageTextType26View.Data?) = handle(data?.clickAction, data)

    override fun onHeaderType4Clicked(data: SnippetHeaderType4View.Data?) = handle(data?.clickAction, data)

    /**
     * The search bar carries no data, so a fixed search-suggestions deeplink is sent with no
     * snippet.
     */
    override fun onSearchBarClicked() = handle(ActionItemData("deeplink", "zomato://search/suggestions"), null)

    override fun onTypeCardOrderItemClicked(data: CartOrderItemSnippetData?) = handle(data?.clickAction, data)

    /**
     * Image taps use the snippet's image click action rather than its main click action.
     */
    override fun onTypeProductImageClicked(data: CartOrderItemSnippetData?) = handle(data?.imageClickAction, data)

    override fun onTypeBaseProductCardItemClicked(data: AspirationCardView.Data?) = handle(data?.clickAction, data)

    override fun onHeaderClicked(clickAction: ActionItemData?) = handle(clickAction, null)

    override fun onFeedSnippetType1ItemClicked(clickAction: ActionItemData?, trackingDataList: List<String>?) {
        kotlin.reflect.q.c?.getActionTracker()?.trackClick(trackingDataList)
        handle(clickAction, null)
    }

    companion object {
        const val REMOVE_SNIPPET = "remove_snippet"

        /**
         * Keys are the row type strings the API sends. Each class also needs its own branch in
         * createView, or rows of that type fall back to ImageTextType26View.
         */
        val TYPES: Map<String, Class<out UniversalRvData>> = mapOf(
            "image_text_26" to ImageTextType26View.Data::class.java,
            "header_4" to SnippetHeaderType4View.Data::class.java,
            "horizontal_pills" to HorizontalPillRvData::class.java,
            "search_bar" to SearchBarData::class.java,
            "add_rating_3" to AddRatingSnippetType3View.Data::class.java,
            "cart_order_item" to CartOrderItemSnippetData::class.java,
            "aspiration_card" to AspirationCardView.Data::class.java,
            "timeline_header" to TimelineHeaderSnippet.Data::class.java,
            "feed_person" to FeedPersonSnippetHolder.Data::class.java,
            "image_text_v2_69" to ImageTextV2Type69Data::class.java,
            "image_text_v2_17" to V2ImageTextSnippetDataType17::class.java,
        )
    }
}
