/*
 * Builds the cart page as a column holding a vertical list and a text bar whose text comes from
 * the ARG_CART_TEXT argument; the bar is GONE when that argument is absent. binding holds the root
 * and the list only between onCreateView and onDestroyView.
 */
package com.zomato.cartkit.genericcartV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.compat.c0
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.column

/** A cart page: its list, and the cart bar ([ARG_CART_TEXT]) under it when there is one; the list keeps room for the bar. */
class GenericCartFragment : Fragment() {
    class Binding(val root: View, val recyclerView: RecyclerView?)

    var binding: Binding? = null
        private set
    /**
     * Both paddings are read from resources on every access, so they can only be read while the
     * fragment is attached.
     */
    val basePaddingBottom get() = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    val extraPaddingBottom get() = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context) }
        val cartText = arguments?.getString(ARG_CART_TEXT)
        val cartView = ZTextView(inflater.context).apply {
            text = cartText
            visibility = if (cartText == null) View.GONE else View.VISIBLE
        }
        // The posted work runs later on the UI thread, once the bar is attached, rather than
        // during view creation.
        cartView.post(c0(7, this, cartView))
        return column(inflater.context, list, cartView).also { binding = Binding(it, list) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means the fragment no longer holds the destroyed views; code
        // must expect null after this point.
        binding = null
    }

    companion object {
        const val ARG_CART_TEXT = "cart_text"
    }
}
