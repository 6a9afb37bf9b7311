/*
 * Shows a reorder button for one order described by the launching intent. onCreate parses res_id
 * and order_id into a ViewResHelper. startReorder, required by OrderSummaryView, opens
 * MenuCartActivity with the given extras. A static helper logs the reorder event.
 */
package com.library.zomato.ordering.order.ordersummary

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.faq.views.ClickActionListener
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.zomato.ui.atomiclib.utils.button
import java.lang.ref.WeakReference

class OrderSummaryActivity : FragmentActivity(), OrderSummaryView {
    class Restaurant(val id: Int)

    class ResData(val restaurant: Restaurant?, val id: String?)

    class ViewResHelper(val viewReference: WeakReference<Any>?, val resData: ResData?)

    var viewResHelper: ViewResHelper? = null
    /**
     * An empty list when the intent has no order_id; otherwise a one-element list.
     */
    val orderIdList get() = listOfNotNull(intent.getStringExtra(ORDER_ID))
    /**
     * A missing or non-numeric country_id becomes 0, e.g. "abc" gives 0.
     */
    val countryId get() = intent.getStringExtra(COUNTRY_ID)?.toIntOrNull() ?: 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same fallback applies: a missing or non-numeric res_id becomes restaurant id 0.
        val resId = intent.getStringExtra(RES_ID)?.toIntOrNull() ?: 0
        // Wrapping the activity in a WeakReference keeps the helper from holding it alive.
        viewResHelper = ViewResHelper(WeakReference(this), ResData(Restaurant(resId), intent.getStringExtra(ORDER_ID)))
        setContentView(button(this, getString(R.string.order_reorder), ClickActionListener(this, 16)))
    }

    override fun startReorder(extras: Bundle) = startActivity(Intent(this, MenuCartActivity::class.java).putExtras(extras))

    companion object {
        const val RES_ID = "res_id"
        const val ORDER_ID = "order_id"
        const val COUNTRY_ID = "country_id"

        // Order ids are joined with commas, e.g. ["1","2"] becomes "1,2", and countryId is sent as
        // text.
        @JvmStatic
        fun trackReorderClicked(orderIds: List<String>, countryId: Int, source: String) =
            OrderingTracker.trackEvent("reorder_clicked", orderIds.joinToString(","), countryId.toString(), source)
    }
}
