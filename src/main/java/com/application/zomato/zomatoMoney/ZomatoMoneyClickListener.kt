/*
 * Click listener keyed by kind; only kind 3 acts, showing a short toast in the context of the view
 * given at construction.
 */
package com.application.zomato.zomatoMoney

import android.view.View
import android.widget.Toast
import com.application.zomato.R

/** Kind 3 asks for the dish's required choice first. */
class ZomatoMoneyClickListener(private val kind: Int, private val target: Any?, private val view: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 3) Toast.makeText(view.context, R.string.customisation_pick_choice, Toast.LENGTH_SHORT).show()
    }
}
