/*
 * Shows past orders in a list and keeps a local copy of the active ones. OrderHistoryViewModel
 * fetches order_history through a ServiceLocator service and posts each Resource into
 * ordersLiveData. The fragment observes that data and pushes the orders into OrderHistoryAdapter.
 * On success it saves the active orders; on error it adds the saved orders as tappable text rows.
 * Row taps come back through onItemClicked, which opens a deep link for the tapped order.
 */
package com.library.zomato.ordering.order.history

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.faq.views.SwitchingClickListener
import com.library.zomato.commonskit.ServiceLocator
import com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.zomato.android.zcommons.aerobar.database.ActiveOrderTable
import com.zomato.android.zcommons.aerobar.database.BackUpActiveOrderDBWrapper
import com.zomato.commons.network.NetworkCall
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResourceCallback
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.column
import retrofit2.http.GET

class OrderHistoryFragment : Fragment(), OrderHistoryAdapter.OrderHistoryItemListener {
    class OrderHistoryResponse(val orders: List<OrderItemCardData>?)

    interface OrderHistoryApi {
        @GET("order_history")
        fun getOrders(): NetworkCall<OrderHistoryResponse>
    }

    class OrderHistoryViewModel : ViewModel() {
        val ordersLiveData = MutableLiveData<Resource<OrderHistoryResponse>>()

        /**
         * ResourceCallback delivers the network outcome into ordersLiveData. Because the ViewModel
         * outlives view recreation, the last result stays available.
         */
        fun load() = ServiceLocator.createService(OrderHistoryApi::class.java).getOrders().enqueue(ResourceCallback(ordersLiveData))
    }

    /**
     * Created once with the fragment and reused when the view is recreated; onItemClicked indexes
     * into its items.
     */
    private val adapter = OrderHistoryAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        column(requireContext(), RecyclerView(requireContext()).also { it.layoutManager = LinearLayoutManager(context); it.adapter = adapter })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val store = BackUpActiveOrderDBWrapper(requireContext())
        val viewModel = ViewModelProvider(this).get(OrderHistoryViewModel::class.java)
        viewModel.ordersLiveData.observe(viewLifecycleOwner) { result ->
            val orders = result.data?.orders.orEmpty()
            adapter.items = orders
            // Only orders that are active and have a tabId are saved. E.g. three orders, one
            // inactive and one with no tabId, yield one ActiveOrderTable. The filter guarantees
            // the !! holds.
            if (result.status == Resource.Status.SUCCESS) store.saveActiveOrders(orders.filter { it.isActive && it.tabId != null }.map { ActiveOrderTable(it.tabId!!, it.title) })
            // Success and loading results stop here; only ERROR continues to the saved-order rows.
            if (result.status != Resource.Status.ERROR) return@observe
            // Each saved order becomes a text row showing its data, or its orderId when data is
            // null. Its clicks go to a SwitchingClickListener built with that order and the store.
            store.getActiveOrders().forEach { order ->
                (view as ViewGroup).addView(ZTextView(requireContext()).apply { text = order.data ?: order.orderId; setOnClickListener(SwitchingClickListener(7, order, store)) })
            }
        }
        // Loads only on first creation. After rotation, the retained ViewModel re-delivers its
        // last value to the new observer.
        if (savedInstanceState == null) viewModel.load()
    }

    override fun onItemClicked(position: Int, type: Int) {
        // Built from the tapped order, e.g. tabId "42" and resId 7 give
        // order_summary?order_id=42&res_id=7 on the app scheme. A null tabId is written as the
        // text null.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(adapter.items[position].run { "zomato://order_summary?order_id=$tabId&res_id=$resId" })))
    }
}
