/*
 * Shows a terms checkbox above a buy button that starts disabled, and feeds each check or uncheck
 * into termsAcceptedLD. Once the view exists, that LiveData is observed through CartPageObserver
 * with kind 1 for the view's lifecycle. binding keeps the root and the button so the observing
 * side can reach the button and toggle it with updateState.
 */
package com.application.zomato.gold.newgold.cart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.column

class GoldCartFragment : Fragment() {
    class CartButton(context: android.content.Context) : ZButton(context) {
        fun updateState(enabled: Boolean) {
            isEnabled = enabled
        }
    }

    class Binding(val root: View, val cartButton: CartButton)

    /**
     * Null until onCreateView has built the views.
     */
    var binding: Binding? = null
    val termsAcceptedLD = MutableLiveData<Boolean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val cartButton = CartButton(context).apply { setText(R.string.gold_buy); isEnabled = false }
        // Writes on every toggle; before the first toggle the LiveData holds no value, so its
        // observer is not called.
        val terms = CheckBox(context).apply { setText(R.string.gold_terms); setOnCheckedChangeListener { _, checked -> termsAcceptedLD.value = checked } }
        return column(context, terms, cartButton).also { binding = Binding(it, cartButton) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = termsAcceptedLD.observe(viewLifecycleOwner, CartPageObserver(this, 1))
}
