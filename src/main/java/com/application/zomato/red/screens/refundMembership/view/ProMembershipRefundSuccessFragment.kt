package com.application.zomato.red.screens.refundMembership.view

import com.zomato.ui.atomiclib.utils.list
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.library.zomato.commonskit.PageApi
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The membership refund's result from the API, behind its overlay while it loads or when it fails. */
class ProMembershipRefundSuccessFragment : Fragment() {
    var overlayContainer: View? = null
    var nitroOverlay: BaseNitroOverlay? = null
    val adapter: UniversalAdapter? = UniversalAdapter.textRows()
    val rowsLiveData = MutableLiveData<Resource<List<UniversalRvData>>?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = column(inflater.context,
        FrameLayout(inflater.context).also { overlayContainer = it; it.addView(BaseNitroOverlay(inflater.context).also { overlay -> nitroOverlay = overlay }) },
        list(inflater.context, adapter))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rowsLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 6))
        PageApi.load("gold/refund/rows", Array<UniversalRvData>::class.java, listOf(TextData::class.java)) { rowsLiveData.value = Resource(it.status, it.data?.toList(), it.message) }
    }
}
