package com.zomato.walletkit.wallet.moneyBottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.camera.video.r
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.commonskit.PageLoader
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseRvAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The wallet's money from the API: its entries in a list no taller than fits [maxHeightRatio] of the screen, the sheet opened all the way. */
class ZMoneyBottomSheet : DialogFragment() {
    class Entry(val text: String?) : UniversalRvData

    class Page(val title: String?, val subtitle: String?, val entries: List<Entry>?)

    val maxHeightRatio = 0.8
    var headerContainer: View? = null
    var footerContainer: View? = null
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var recyclerView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        titleView = TextView(context)
        subtitleView = TextView(context)
        headerContainer = FrameLayout(context)
        footerContainer = FrameLayout(context)
        recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        return column(context, headerContainer!!, titleView!!, subtitleView!!, recyclerView!!, footerContainer!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PageLoader.load("wallet/money", Page::class.java) { page ->
            titleView?.text = page?.title
            subtitleView?.text = page?.subtitle
            recyclerView?.adapter = BaseRvAdapter { parent, item -> BaseRvAdapter.textHolder(parent, (item as Entry).text) }.also { it.setItems(page?.entries.orEmpty()) }
            view.post(r(this, 18))
        }
    }

    /** A view's height with its margins. */
    fun measureTotalHeight(view: View) = AtomicViewUtils.getHeightWithMargins(view)
}
