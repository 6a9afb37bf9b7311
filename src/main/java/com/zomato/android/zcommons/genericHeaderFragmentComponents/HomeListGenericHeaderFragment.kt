/*
 * Shows a home header title loaded from the "home/header" page. The view builder starts observing
 * headerLD on the view lifecycle before it starts the load, then returns the title view, whose
 * text showData, showError and showLoading set.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.library.zomato.commonskit.PageApi
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.CodeFragment

class HomeListGenericHeaderFragment : CodeFragment({ context ->
    val fragment = this as HomeListGenericHeaderFragment
    fragment.headerLD.observe(viewLifecycleOwner, CartPageObserver(fragment, 18))
    PageApi.load("home/header", HomeListGenericHeaderFragment.Header::class.java) { fragment.headerLD.value = it }
    fragment.title
}) {
    class Header(val title: String?)

    val headerLD = MutableLiveData<Resource<Header>>()
    val title by lazy { ZTextView(requireContext()) }

    fun showData(header: Resource<*>) {
        // Data that is not a Header, including null, clears the title.
        title.text = (header.data as? Header)?.title
    }

    fun showError() = title.setText(R.string.overlay_error)

    fun showLoading() = title.setText(R.string.home_loading)
}
