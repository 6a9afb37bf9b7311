package com.zomato.crystal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.npsreview.view.DispatchRunnable
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.FaqCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.FaqCardSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.library.zomato.ordering.crystal.viewholder.CrystalViewHolder
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.crystal.data.HeaderData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The order tracking page: its delivery background spans the header and subheader, less
 * [heightOffset] at the top, measured once they are laid out.
 */
class CrystalFragmentV2 : Fragment() {
    var viewModel: CrystalViewModel? = null
        private set
    var headerView: View? = null
        private set
    var subHeaderView: View? = null
        private set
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
        val clicks = CommonsSnippetInteractionProvider("crystal", requireActivity(), "crystal")
        val adapter = UniversalAdapter { parent, _ -> FaqCardSnippet(parent.context, clicks) }
        adapter.createHolder = { parent, itemClass ->
            when (itemClass) {
                FooterContainer::class.java -> TimelineType2VH(parent, clicks::handleActionItem)
                CrystalSnippetDataType1::class.java -> CrystalViewHolder(parent, clicks)
                else -> null
            }
        }
        view.findViewById<RecyclerView>(R.id.crystal_list).let { it.layoutManager = LinearLayoutManager(context); it.adapter = adapter }
        model.rows.observe(viewLifecycleOwner) { adapter.setData(it) }
        model.headerData.observe(viewLifecycleOwner) { header ->
            (headerView as TextView).text = header?.title ?: getString(R.string.crystal_header)
            (subHeaderView as TextView).text = header?.subtitle ?: getString(R.string.crystal_sub_header)
            headerView?.setOnClickListener(header?.let { ActionDispatchClickListener(6, this, it) })
            subHeaderView?.setOnClickListener(TypeFaqCardClickListener(11, this, header))
        }
        if (model.headerData.value == null) model.loadPage()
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

    fun handleHeaderClick(data: HeaderData?) = ActionItemResolver.resolve(data?.clickAction, requireActivity())

    override fun onDestroyView() {
        super.onDestroyView()
        headerView = null
        subHeaderView = null
    }

    companion object {
        const val ARG_HEIGHT_OFFSET = "height_offset"

        /** The order page's kinds of row; a FAQ card is the list's plain view. */
        val rowTypes = listOf(FooterContainer::class.java, CrystalSnippetDataType1::class.java, FaqCardData::class.java)
    }
}
