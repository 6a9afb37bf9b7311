/*
 * Checkout button view that inflates cart_button into itself. Setting cartButtonData stores the
 * value, copies showTooltip into showCheckoutTooltip (false for null), sets the title and hides
 * the whole button when the text is null.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.models.CartButtonData

class CartButton(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    class Views(val title: TextView, val tooltipAnchor: View)

    val views: Views
    var showCheckoutTooltip = false
    var lastTooltipShownTime = 0L
    var checkoutTooltip: PopupWindow? = null
    var cartButtonData: CartButtonData? = null
        set(value) {
            field = value
            showCheckoutTooltip = value?.showTooltip == true
            views.title.text = value?.text
            visibility = if (value?.text == null) GONE else VISIBLE
        }

    init {
        orientation = VERTICAL
        inflate(context, R.layout.cart_button, this)
        // Throws when either id is missing from the layout.
        views = Views(findViewById<TextView>(R.id.cart_button_title)!!, findViewById<View>(R.id.tooltip_anchor)!!)
    }
}
