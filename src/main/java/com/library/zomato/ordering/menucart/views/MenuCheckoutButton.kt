/*
 * Stacks seven text views vertically inside the button and gives each a setter, so callers update
 * the bag count, current and previous price, tax, footer, message and next-step label one at a
 * time. Enabling or disabling affects both the whole layout and the next-step label.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R

/** A menu's checkout button: the bag's count, the prices and taxes, a message, and what pressing it does next. */
class MenuCheckoutButton(context: Context) : LinearLayout(context) {
    /**
     * Each call creates a TextView and adds it to this layout at once, so the property order below
     * is the on-screen order from top to bottom.
     */
    private fun text() = TextView(context).also(::addView)
    val bag = text()
    val price = text()
    val oldPrice = text()
    val tax = text()
    val footer = text()
    val message = text()
    val next = text()

    init {
        orientation = VERTICAL
    }

    fun setBagCount(count: Int, extraText: String?, animate: Boolean) {
        // Joins the plural quantity string for count with extraText by a space; a null extraText
        // leaves only the quantity string.
        bag.text = listOfNotNull(resources.getQuantityString(R.plurals.menu_items, count, count), extraText).joinToString(" ")
    }

    fun setPrice(text: String?) = price.setText(text)

    fun setOldItemPrice(text: String?) = oldPrice.setText(text)

    fun setTax(text: String) = tax.setText(text)

    fun setNextPriceFooter(text: String?) = footer.setText(text)

    fun showMessage(text: String, positive: Boolean) {
        message.text = text
        message.setTextColor(context.getColor(if (positive) R.color.sushi_green_500 else R.color.sushi_red_500))
    }

    fun setButtonEnabled(enabled: Boolean, animate: Boolean) {
        isEnabled = enabled
        next.isEnabled = enabled
    }

    fun setNextMessage(text: String) = next.setText(text)
}
