package com.zomato.walletkit.wallet.moneyBottomsheet

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.camera.video.r
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.CodeDialogFragment
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseRvAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The wallet's money from the API: a list no taller than [maxHeightRatio] of the screen, the sheet open all the way. */
class ZMoneyBottomSheet : CodeDialogFragment({ context ->
    with(this as ZMoneyBottomSheet) {
        val adapter = BaseRvAdapter().text(Entry::class.java) { it.text }
        val views = listOf(FrameLayout(context), TextView(context), TextView(context), RecyclerView(context), FrameLayout(context))
        headerContainer = views[0]
        titleView = views[1] as TextView
        subtitleView = views[2] as TextView
        recyclerView = (views[3] as RecyclerView).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        footerContainer = views[4]
        PageApi.fetch("wallet/money", Page::class.java) { page ->
            titleView?.text = page?.title
            subtitleView?.text = page?.subtitle
            adapter.setItems(page?.entries.orEmpty())
            view?.post(r(this, 18))
        }
        column(context, *views.toTypedArray())
    }
}) {
    class Entry(val text: String?) : UniversalRvData

    class Page(val title: String?, val subtitle: String?, val entries: List<Entry>?)

    val maxHeightRatio = 0.8
    var headerContainer: View? = null
    var footerContainer: View? = null
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var recyclerView: RecyclerView? = null

    fun measureTotalHeight(view: View) = AtomicViewUtils.getHeightWithMargins(view)
}
