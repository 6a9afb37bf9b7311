package com.zomato.crystal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.atomiclib.atom.ZTextView

/** The top of the order tracking page: the rider's time to arrive, shown while the page says so. */
class CrystalTopFragmentV2 : Fragment() {
    var topContainer: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = ViewModelProvider(requireActivity()).get(CrystalFragmentV2VMImpl::class.java)
        val eta = ZTextView(inflater.context).apply { visibility = View.GONE }
        topContainer = eta
        viewModel.etaLD.observe(viewLifecycleOwner) { eta.text = it }
        viewModel.showTopLD.observe(viewLifecycleOwner, CartPageObserver(this, 20))
        return eta
    }
}
