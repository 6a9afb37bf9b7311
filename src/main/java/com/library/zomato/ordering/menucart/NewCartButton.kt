/*
 * A button labelled with the cart title string. Its click listener is a ClickActionListener built
 * from the caller's NewCartButtonClickListener and the code 12.
 */
package com.library.zomato.ordering.menucart

import android.content.Context
import com.application.zomato.R
import com.application.zomato.faq.views.ClickActionListener
import com.zomato.ui.atomiclib.atom.ZButton

class NewCartButton(context: Context, listener: NewCartButtonClickListener) : ZButton(context) {
    interface NewCartButtonClickListener {
        fun onBuyButtonClicked()
    }

    init {
        setText(R.string.cart_title)
        setOnClickListener(ClickActionListener(listener, 12))
    }
}
