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
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.application.zomato.npsreview.view.DispatchRunnable
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.FaqCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.FaqCardSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.library.zomato.ordering.crystal.viewholder.CrystalViewHolder
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.crystal.data.CrystalRatingData
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.view.snippets.viewholder.CrystalRatingViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5View

/**
 * The order tracking page of an order ([ARG_ORDER_ID]), as the API gives it: its delivery background
 * spans the header and subheader, less [heightOffset] at the top, measured once they are laid out;
 * its list shows the page's snippets and rating row.
 */
class CrystalFragmentV2 : Fragment(), CrystalSnippetType5View.Interaction {
    var viewModel: CrystalViewModel? = null
        private set
    var headerView: View? = null
        private set
    var subHeaderView: View? = null
        private set
    val heightOffset: Int?
        get() = arguments?.getString(ARG_HEIGHT_OFFSET)?.toIntOrNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CrystalViewModel::class.java)
        if (savedInstanceState == null) viewModel?.load(arguments?.getString(ARG_ORDER_ID))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_crystal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        headerView = view.findViewById(R.id.header_view)
        subHeaderView = view.findViewById(R.id.sub_header_view)
        val deliveryBg = view.findViewById<ImageView>(R.id.delivery_bg)
        val model = viewModel ?: return
        val clicks = CommonsSnippetInteractionProvider("crystal", requireActivity(), "crystal")
        val adapter = UniversalAdapter { parent, itemClass -> if (itemClass == FaqCardData::class.java) FaqCardSnippet(parent.context, clicks) else CrystalSnippetType5View(parent.context, this) }
            .holder(CrystalRatingData::class.java, { CrystalRatingViewHolder(it, null) }) { bind(it.tags.orEmpty()) }
            .holder(FooterContainer::class.java, { TimelineType2VH(it, clicks::handleActionItem) }) { bindItem(it) }
            .holder(CrystalSnippetDataType1::class.java, { CrystalViewHolder(it, clicks) }) { bindItem(it) }
        view.findViewById<RecyclerView>(R.id.crystal_list).let { it.layoutManager = LinearLayoutManager(context); it.adapter = adapter }
        model.rows.observe(viewLifecycleOwner) { adapter.setData(it) }
        model.actionItemData.observe(viewLifecycleOwner, LiveDataDispatcher(this, 22))
        model.headerData.observe(viewLifecycleOwner) { header ->
            (headerView as TextView).text = header?.title ?: getString(R.string.crystal_header)
            (subHeaderView as TextView).text = header?.subtitle ?: getString(R.string.crystal_sub_header)
            headerView?.setOnClickListener(header?.let { ActionDispatchClickListener(6, this, it) })
            subHeaderView?.setOnClickListener(TypeFaqCardClickListener(11, this, header))
        }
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

    override fun onCrystalSnippetClicked(clickAction: ActionItemData?) = ActionItemResolver.resolve(clickAction, requireContext())

    fun handleActionItem(action: ActionItemData?) = ActionItemResolver.resolve(action, requireActivity())

    fun handleHeaderClick(data: HeaderData?) = ActionItemResolver.resolve(data?.clickAction, requireActivity())

    override fun onDestroyView() {
        super.onDestroyView()
        headerView = null
        subHeaderView = null
    }

    companion object {
        const val ARG_HEIGHT_OFFSET = "height_offset"
        const val ARG_ORDER_ID = "order_id"

        /** The order page's kinds of row; a FAQ card is the list's plain view. */
        val rowTypes = listOf(CrystalSnippetDataType5::class.java, CrystalRatingData::class.java, FooterContainer::class.java, CrystalSnippetDataType1::class.java, FaqCardData::class.java)
    }
}
