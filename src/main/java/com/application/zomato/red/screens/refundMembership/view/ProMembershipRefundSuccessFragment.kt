/*
 * Defines the two code-built fragments of the membership refund page. ProMembershipRefundFragment
 * adds ProMembershipRefundSuccessFragment as a child only when it has no children, so a child
 * restored after recreation is not added twice. It also loads its own text rows and implements the
 * child's RefundSuccessListener to show a message. The child requests a title and a row list from
 * two PageApi paths and writes each result into a MutableLiveData that it observes with its view
 * lifecycle.
 */
package com.application.zomato.red.screens.refundMembership.view

import android.widget.FrameLayout
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.list
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import android.view.View
import android.widget.TextView
import androidx.camera.view.SwitchingObserver
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.TextRowsPage
import com.zomato.ui.atomiclib.utils.listView
import com.zomato.ui.atomiclib.utils.textAdapter

/** The membership refund's result and rows from the API. */
class ProMembershipRefundSuccessFragment : CodeFragment({ context ->
    with(this as ProMembershipRefundSuccessFragment) {
        refundMessageLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 5))
        // Only a non-null page with a non-null title updates the message; otherwise the previous
        // value stays.
        PageApi.fetch("gold/refund", PageApi.TitledPage::class.java) { page -> page?.title?.let { refundMessageLiveData.value = it } }
        rowsLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 6))
        // The response array becomes a list. Status and message pass through unchanged, and null
        // data stays null.
        PageApi.load("gold/refund/rows", Array<UniversalRvData>::class.java, listOf(TextData::class.java)) { rowsLiveData.value = Resource(it.status, it.data?.toList(), it.message) }
        // Both overlay fields are assigned while this layout is built, so they are null until the
        // lambda has run.
        column(context, FrameLayout(context).also { overlayContainer = it; it.addView(BaseNitroOverlay(context).also { overlay -> nitroOverlay = overlay }) }, list(context, adapter))
    }
}) {
    var overlayContainer: View? = null
    var nitroOverlay: BaseNitroOverlay? = null
    val adapter: UniversalAdapter? = UniversalAdapter.textRows()
    val rowsLiveData = MutableLiveData<Resource<List<UniversalRvData>>?>()

    interface RefundSuccessListener {
        fun onRefundSuccess(message: String)
    }

    val refundMessageLiveData = MutableLiveData<String>()
}

/** The membership refund page, showing the refund's result. */
class ProMembershipRefundFragment : CodeFragment({ context ->
    if (childFragmentManager.fragments.isEmpty()) childFragmentManager.beginTransaction().add(ProMembershipRefundSuccessFragment(), null).commit()
    with(this as ProMembershipRefundFragment) {
        rowsLD.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.SwitchingObserver(this, 4))
        // The response's item list replaces rowsLD's value as a whole. Nothing changes when the
        // page or its items are null.
        PageApi.fetch("gold/refund", TextRowsPage::class.java) { it?.items?.let(rowsLD::setValue) }
        column(context, message, listView(context, adapter))
    }
}), ProMembershipRefundSuccessFragment.RefundSuccessListener {
    val rowsLD = MutableLiveData<List<UniversalRvData>>()
    private val adapter = textAdapter()
    private val message by lazy { TextView(context) }

    fun getAdapter() = adapter

    // Called through RefundSuccessListener. It only sets the text of the TextView that heads this
    // page's column.
    override fun onRefundSuccess(message: String) {
        this.message.text = message
    }
}
