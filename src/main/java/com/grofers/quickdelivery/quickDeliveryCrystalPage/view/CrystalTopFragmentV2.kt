package com.grofers.quickdelivery.quickDeliveryCrystalPage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.calvizo.calvizoCommonsKit.databinding.CrystalTopFragmentBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg.DeliveryBgView
import com.zomato.crystal.view.CrystalViewModel

/** The quick delivery tracking page's top: the delivery background of its order's page (the link's "order_id"). */
class CrystalTopFragmentV2 : Fragment() {
    var viewModel: CrystalViewModel? = null
    var deliveryBgHelper: DeliveryBgView? = null
    private var binding: CrystalTopFragmentBinding? = null

    fun getViewBinding(): Any? = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DeliveryBgView(inflater.context).also { deliveryBgHelper = it; binding = CrystalTopFragmentBinding(it.binding) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = ViewModelProvider(this).get(CrystalViewModel::class.java).also { viewModel = it }
        model.deliveryBgData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 10))
        model.load(arguments?.getString("order_id"))
    }
}
