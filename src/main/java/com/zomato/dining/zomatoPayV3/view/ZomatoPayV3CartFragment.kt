package com.zomato.dining.zomatoPayV3.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.analytics.OrderingTracker
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

open class ZomatoPayV3CartFragment : Fragment() {
    class CartViewModel : ViewModel() {
        val itemCountLD = MutableLiveData(0)

        fun addItem() {
            itemCountLD.value = (itemCountLD.value ?: 0) + 1
        }

        fun resetCart() {
            itemCountLD.value = 0
        }

        val overlayLD = MutableLiveData<NitroOverlayData>()

        fun load() {
            overlayLD.value = NitroOverlayData().apply { setOverlayType(2) }
            PageApi.fetch("zpay/dining_cart", Any::class.java) { overlayLD.value = NitroOverlayData().apply { setOverlayType(if (it == null) 1 else 0) } }
        }

        fun onErrorStateShown() = OrderingTracker.trackEvent("ZPayCartErrorShown")
    }

    class Binding(val root: LinearLayout, val count: ZTextView, val cartFooter: View, val headerTitle: TextView, val loggedOutContainer: LinearLayout, val loggedOutTextView: TextView) {
        lateinit var overlay: View
        lateinit var bottomContainer: View
        lateinit var fragmentContainer: FrameLayout
        lateinit var paymentFailureView: View
    }

    fun cartViewModel() = viewModel

    lateinit var viewModel: CartViewModel
    lateinit var binding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        viewModel = ViewModelProvider(this).get(CartViewModel::class.java)
        val count = ZTextView(context)
        val footer = ZTextView(context).apply { setText(R.string.zpay_pay) }
        val header = ZTextView(context)
        val loggedOutText = ZTextView(context)
        val loggedOut = column(context, loggedOutText)
        binding = Binding(column(context, header, loggedOut, count, button(context, getString(R.string.zpay_add_item)) { viewModel.addItem() }, footer), count, footer, header, loggedOut, loggedOutText)
        viewModel.itemCountLD.observe(viewLifecycleOwner, CartPageObserver(this, 23))
        binding.bottomContainer = binding.root.getChildAt(binding.root.indexOfChild(count) + 1)
        binding.overlay = BaseNitroOverlay(context).also { binding.root.addView(it, 0) }
        viewModel.overlayLD.observe(viewLifecycleOwner, DispatchingObserver(this, 20))
        if (savedInstanceState == null) viewModel.load()
        return binding.root
    }

    fun updateCart() {
        val count = viewModel.itemCountLD.value ?: 0
        binding.count.text = getString(R.string.zpay_items, count)
        binding.cartFooter.visibility = if (count > 0) View.VISIBLE else View.GONE
    }
}
