package com.zomato.crystal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.ViewClickRouter
import com.application.zomato.npsreview.view.DispatchRunnable
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTagData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1View
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetType3
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.ImageTextSnippetType31
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The order tracking page: its delivery background spans the header and subheader, less
 * [heightOffset] at the top, measured once they are laid out.
 */
class CrystalFragmentV2 : Fragment(), ZAccordionSnippetType3.Interaction, CounterSnippetType1.Interaction {
    var viewModel: CrystalViewModel? = null
        private set
    var headerView: View? = null
        private set
    var subHeaderView: View? = null
        private set
    /** Taps on refresh since the last refresh that fired. */
    var refreshClickCount = 0
    /** When the page was last loaded (ms). */
    var lastRefreshTime = 0L
    private val snippetsAdapter = UniversalAdapter { parent, cls ->
        when (cls) {
            ZAccordionSnippetDataType3::class.java -> ZAccordionSnippetType3(parent.context).also { it.interaction = this }
            CounterSnippetDataType1::class.java -> CounterSnippetType1(parent.context).also { it.interaction = this }
            V2ImageTextSnippetDataType15::class.java -> V2ImageTextSnippetType15View(parent.context)
            ImageTextSnippetDataType31::class.java -> ImageTextSnippetType31(parent.context)
            ImageTimerSnippetDataType1::class.java -> ImageTimerSnippetType1View(parent.context)
            ZTagData::class.java -> ZTag(parent.context)
            else -> CrystalVideoSnippetType1(parent.context)
        }
    }
    val heightOffset: Int?
        get() = arguments?.takeIf { it.containsKey(ARG_HEIGHT_OFFSET) }?.getInt(ARG_HEIGHT_OFFSET)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CrystalViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_crystal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        headerView = view.findViewById(R.id.header_view)
        subHeaderView = view.findViewById(R.id.sub_header_view)
        val deliveryBg = view.findViewById<ImageView>(R.id.delivery_bg)
        val model = viewModel ?: return
        view.findViewById<View>(R.id.crystal_refresh).setOnClickListener(ViewClickRouter(this, 17))
        view.findViewById<RecyclerView>(R.id.crystal_snippets).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = snippetsAdapter
        }
        model.crystalResponseLiveData.observe(viewLifecycleOwner) {
            lastRefreshTime = System.currentTimeMillis()
            showRefreshLoader(false)
            snippetsAdapter.setData(it?.snippets().orEmpty())
        }
        if (savedInstanceState == null) model.fetchCrystalData(0L, "PAGE_LOAD", false)
        model.deliveryBgData.observe(viewLifecycleOwner, Observer<DeliveryBgData?> {
            AtomicViewUtils.setImageData(deliveryBg, it?.image)
            view.post(DispatchRunnable(10, this, it))
        })
        model.deliveryBgBounds.observe(viewLifecycleOwner, Observer<Pair<Int, Int>> { (height, top) ->
            val params = deliveryBg.layoutParams as FrameLayout.LayoutParams
            params.height = height
            params.topMargin = top
            deliveryBg.layoutParams = params
            deliveryBg.visibility = if (height > 0) View.VISIBLE else View.GONE
        })
    }

    /** Tells that the page was refreshed moments ago; [show] shows the message, else hides it. */
    fun showRefreshThrottleMessage(show: Boolean, animate: Boolean) {
        view?.findViewById<View>(R.id.crystal_refresh_throttle)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showRefreshLoader(show: Boolean) {
        view?.findViewById<View>(R.id.crystal_refresh_loader)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** One accordion is open at a time: opening one closes the others. */
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        if (data?.expanded != true) return
        snippetsAdapter.items.forEachIndexed { i, item ->
            if (item is ZAccordionSnippetDataType3 && item !== data && item.expanded) {
                item.expanded = false
                snippetsAdapter.notifyItemChanged(i)
            }
        }
    }

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) = ActionItemResolver.resolve(data?.clickAction, requireContext())

    override fun onDestroyView() {
        super.onDestroyView()
        headerView = null
        subHeaderView = null
    }

    companion object {
        const val ARG_HEIGHT_OFFSET = "height_offset"
    }
}
