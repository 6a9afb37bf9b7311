package com.application.zomato.subscription.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.column

class SubscriptionFragment : Fragment() {
    class SubscriptionPage(val title: String?, val bgColor: ColorData?)

    var toolbarView: View? = null
    var headerView: ZTextView? = null
    var contentContainer: View? = null
    var bottomContainer: View? = null
    val bgColorLD = MutableLiveData<ColorData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val views = List(4) { ZTextView(context) }
        toolbarView = views[0]; headerView = views[1]; contentContainer = views[2]; bottomContainer = views[3]
        bgColorLD.observe(viewLifecycleOwner, CartPageObserver(this, 5))
        PageApi.fetch("subscription", SubscriptionPage::class.java) { page ->
            page?.let { headerView?.text = it.title; bgColorLD.value = it.bgColor }
        }
        return column(context, *views.toTypedArray())
    }
}
