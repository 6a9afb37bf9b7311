package com.application.zomato.feedingindia.cartPage.view

import android.view.MotionEvent
import android.view.View

/** A touch on a view over the cart; [kind] 1 keeps it from the cart. */
class CartTouchListener(private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent) = kind == 1
}
