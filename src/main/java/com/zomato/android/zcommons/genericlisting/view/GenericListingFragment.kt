/*
 * Shows the snippet list of GenericListingViewModel under a retry button. CartOrderItemSnippetData
 * rows become cart-order-item snippets and every other row becomes a button-and-icon snippet. Both
 * report clicks back here, where the row's click action is resolved against the activity.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.ButtonAndIconSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.ButtonAndIconSnippetData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class GenericListingFragment : Fragment(), CartOrderItemSnippet.Interaction, ButtonAndIconSnippet.Interaction {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so its path and rows outlive a destroyed and rebuilt view.
        val vm = ViewModelProvider(this).get(GenericListingViewModel::class.java)
        val context = inflater.context
        val adapter = UniversalAdapter { parent, type ->
            if (type == CartOrderItemSnippetData::class.java) CartOrderItemSnippet(parent.context, this) else ButtonAndIconSnippet(parent.context, this)
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val retry = button(context, getString(R.string.try_again), vm.retryClickListener)
        vm.rowsLiveData.observe(viewLifecycleOwner) {
            adapter.setData(it.orEmpty())
            // Retry shows only when the rows value is null; an empty list hides it and shows no
            // rows.
            retry.visibility = if (it == null) View.VISIBLE else View.GONE
        }
        // Fetches only while path is unset, so a rebuilt view reuses the rows already held. If the
        // path argument is missing, path stays null and each new view fetches again.
        if (vm.path == null) {
            vm.path = arguments?.getString("path")
            vm.fetchData()
        }
        return column(context, retry, list)
    }

    override fun onTypeCardOrderItemClicked(data: CartOrderItemSnippetData?) = ActionItemResolver.resolve(data?.clickAction, requireActivity())

    override fun onTypeButtonClicked(data: ButtonAndIconSnippetData?) = ActionItemResolver.resolve(data?.clickAction, requireActivity())
}
