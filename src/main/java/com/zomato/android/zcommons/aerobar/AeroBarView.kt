/*
 * A horizontal bar listing active orders from the local order database, plus the instant cart's
 * title, with a clear-all button. refresh runs on every attach and whenever it is called. It
 * rebuilds data from the stored orders, sets the joined title text, records whether any orders
 * remain, and hides the bar when there is nothing to show.
 */
package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.android.zcommons.aerobar.database.BackUpActiveOrderDBWrapper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.button

class AeroBarView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    class Item(val resID: String?, val title: String?)

    fun interface ClickListener {
        fun onClearAll(ids: List<String>?, count: Int, callback: ClearAllCallback)
    }

    class Data(val items: List<Item>?, val aeroBarClickListener: ClickListener?)

    class ClearAllCallback(private val view: AeroBarView) {
        fun onResult(cleared: Boolean) {
            // On failure the bar refreshes from storage; on success the view is left as it is.
            if (!cleared) view.refresh()
        }
    }

    object Tracker {
        fun track(item: Item, event: String) = AeroBarTrackingHelper.trackEvent(event, item.resID, null, null)
    }

    val tracker = Tracker
    var data: Data? = null
    var isCleared = false
        private set
    private val title = ZTextView(context)

    init {
        addView(title)
        addView(button(context, context.getString(R.string.aerobar_clear_all), ActionClickListener(this, 15)))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refresh()
    }

    fun refresh() {
        // A new helper is made on each refresh; SQLiteOpenHelper only opens the database when it
        // is first read.
        val store = BackUpActiveOrderDBWrapper(context)
        val orders = store.getActiveOrders()
        // At click time the listener reloads the orders instead of using this snapshot, then saves
        // back every order whose id is not in ids. A null ids list removes nothing. The listener
        // always reports success and does not refresh the view itself.
        data = Data(orders.map { Item(it.orderId, it.data) }) { ids, _, callback ->
            store.saveActiveOrders(store.getActiveOrders().filter { it.orderId !in ids.orEmpty() })
            callback.onResult(true)
        }
        val instantCart = AeroBarManager.getAeroBarData(AeroBarManager.INSTANT_CART)?.title
        // Each order shows its data, or its id when the data is null, followed by the instant
        // cart's title. Example: orders (A, data Pizza) and (B, no data) plus the cart title Cart
        // give "Pizza, B, Cart".
        title.text = (orders.map { it.data ?: it.orderId } + listOfNotNull(instantCart)).joinToString()
        // The cleared flag reflects stored orders only; a pending instant cart still keeps the bar
        // visible.
        markCleared(orders.isEmpty())
        visibility = if (orders.isEmpty() && instantCart == null) GONE else VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    fun markCleared(cleared: Boolean) {
        isCleared = cleared
    }
}
