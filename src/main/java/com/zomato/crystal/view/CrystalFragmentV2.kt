/*
 * Builds an order's tracking page from a fragment-scoped CrystalViewModel, loaded once in
 * onCreate. onViewCreated finds the header views and builds a UniversalAdapter that maps each row
 * data class to a snippet view or holder. It then observes the view model's LiveData on
 * viewLifecycleOwner: rows, events, actions, loader, page responses, header and delivery
 * background. Snippet taps return through the Interaction overrides to ActionItemResolver, and
 * refreshPage rebuilds the view.
 */
package com.zomato.crystal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.application.zomato.collections.v14.views.ObserverDispatcher
import androidx.camera.core.SwitchTask
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.camera2.internal.compat.c0
import androidx.camera.camera2.internal.compat.m
import androidx.camera.camera2.internal.y2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.crystal.communicator.CrystalCommunicator
import java.lang.ref.WeakReference
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.application.zomato.activities.ViewClickRouter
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
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetType3
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5View
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.ImageTextSnippetType31
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1View

/** An order's tracking page; its title keeps clear of the header's side buttons, its tip shows once, and it may ask to turn notifications on. */
class CrystalFragmentV2 : Fragment(), CrystalSnippetType5View.Interaction, ZAccordionSnippetType3.Interaction, CounterSnippetType1.Interaction,
    CrystalCommunicator, TimelineType3.Interaction {
    /**
     * Created in onCreate and scoped to this fragment; null only before that.
     */
    var viewModel: CrystalViewModel? = null
        private set
    /**
     * Set in onViewCreated and nulled in onDestroyView, together with subHeaderView and
     * rootLayout, so the fragment holds no destroyed view while it outlives that view.
     */
    var headerView: View? = null
        private set
    var subHeaderView: View? = null
        private set
    var refreshClickCount = 0
    /**
     * Wall-clock time in ms of the last page response, set by the response observer.
     */
    var lastRefreshTime = 0L
    /**
     * Kept so that accordion taps can reach other rows; null until the view is created.
     */
    private var adapter: UniversalAdapter? = null
    /**
     * The latest page from the view model; null before the first response, or when a response was
     * null.
     */
    var screenData: CrystalPageData? = null
        private set
    var rootLayout: View? = null
        private set
    var leftHeaderView: View? = null
        private set
    var rightHeaderView: View? = null
        private set
    var headerContainer: View? = null
        private set
    var headerLayout: ConstraintLayout? = null
        private set
    /**
     * Registered during construction, because registering after the fragment is created throws.
     * The result is ignored, and the launcher is handed on to the notification popup step.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
    var isLoaderShown = false
    /**
     * Looked up on every read, so both are null once the view is gone.
     */
    val loaderContainer: View? get() = view?.findViewById(R.id.crystal_loader)
    val shimmerLayout: ShimmerView? get() = view?.findViewById(R.id.crystal_shimmer)
    /**
     * Parsed from a string argument: "120" gives 120, while "120dp" or a missing argument gives
     * null.
     */
    val heightOffset: Int?
        get() = arguments?.getString(ARG_HEIGHT_OFFSET)?.toIntOrNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CrystalViewModel::class.java)
        // A configuration change keeps the ViewModel, so skipping the load when there is saved
        // state avoids fetching the order twice.
        if (savedInstanceState == null) viewModel?.load(arguments?.getString(ARG_ORDER_ID))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_crystal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scheduled once per view creation, REFRESH_INTERVAL_MS (30 s) after it.
        view.postDelayed(SwitchTask(this, 15), REFRESH_INTERVAL_MS)
        headerView = view.findViewById(R.id.header_view)
        subHeaderView = view.findViewById(R.id.sub_header_view)
        rootLayout = view
        leftHeaderView = view.findViewById<View>(R.id.header_back).apply { setOnClickListener { activity?.onBackPressed() } }
        rightHeaderView = view.findViewById(R.id.crystal_refresh)
        headerContainer = view.findViewById(R.id.header_container)
        headerLayout = view.findViewById(R.id.header_layout)
        val deliveryBg = view.findViewById<ImageView>(R.id.delivery_bg)
        // Without a view model, the header views are found but no list or observer is wired.
        val model = viewModel ?: return
        // One interaction provider is shared by the FAQ card, the footer timeline and the crystal
        // holders.
        val clicks = CommonsSnippetInteractionProvider("crystal", requireActivity(), "crystal")
        // Maps each row's data class to a new view. Any class not listed, such as
        // CrystalSnippetDataType5, gets a CrystalSnippetType5View that reports to this fragment.
        val adapter = UniversalAdapter { parent, itemClass ->
            when (itemClass) {
                FaqCardData::class.java -> FaqCardSnippet(parent.context, clicks)
                // Accordion, counter and timeline views report taps to this fragment's Interaction
                // overrides.
                ZAccordionSnippetDataType3::class.java -> ZAccordionSnippetType3(parent.context).also { it.interaction = this }
                CounterSnippetDataType1::class.java -> CounterSnippetType1(parent.context).also { it.interaction = this }
                V2ImageTextSnippetDataType15::class.java -> V2ImageTextSnippetType15View(parent.context)
                ImageTextSnippetDataType31::class.java -> ImageTextSnippetType31(parent.context)
                ImageTimerSnippetDataType1::class.java -> ImageTimerSnippetType1View(parent.context)
                ZTagData::class.java -> ZTag(parent.context)
                CrystalVideoSnippetDataType1::class.java -> CrystalVideoSnippetType1(parent.context)
                TimelineData::class.java -> TimelineType3(parent.context).also { it.interaction = this }
                else -> CrystalSnippetType5View(parent.context, this)
            }
        }
            .holder(CrystalRatingData::class.java, { CrystalRatingViewHolder(it, null) }) { bind(it.tags.orEmpty()) }
            .holder(FooterContainer::class.java, { TimelineType2VH(it, clicks::handleActionItem) }) { bind(it) }
            .holder(CrystalSnippetDataType1::class.java, { CrystalViewHolder(it, clicks) }) { bind(it) }
        this.adapter = adapter
        view.findViewById<RecyclerView>(R.id.crystal_list).let { it.layoutManager = LinearLayoutManager(context); it.adapter = adapter }
        view.findViewById<View>(R.id.crystal_refresh).setOnClickListener(ViewClickRouter(this, 17))
        // Observing on viewLifecycleOwner drops these observers when the view is destroyed, so
        // refreshPage or a return from the back stack does not stack duplicates.
        model.rows.observe(viewLifecycleOwner) { adapter.setData(it) }
        model.eventLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 20))
        model.actionItemData.observe(viewLifecycleOwner, LiveDataDispatcher(this, 22))
        model.loaderVisibility.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 26))
        model.crystalResponseLiveData.observe(viewLifecycleOwner) { page ->
            lastRefreshTime = System.currentTimeMillis()
            showRefreshLoader(false)
            screenData = page
            // Shown only while the TOOLTIP_SEEN preference is false, and posted to the view's
            // queue so it runs after this observer returns.
            page?.tooltip?.takeUnless { BasePreferencesManager.getBoolean(TOOLTIP_SEEN, false) }?.let { view.post(c0(9, this, it)) }
            // The activity goes into a WeakReference and is posted, together with the permission
            // launcher, to the popup step.
            page?.notificationPopup?.let { view.post(m(WeakReference(activity), it, this, permissionLauncher, 2)) }
        }
        model.headerData.observe(viewLifecycleOwner) { header -> view.post(c0(8, this, header)) }
        model.deliveryBgData.observe(viewLifecycleOwner, Observer<DeliveryBgData?> {
            AtomicViewUtils.setImageData(deliveryBg, it?.image)
            view.post(DispatchRunnable(10, this, it))
        })
        model.deliveryBgBounds.observe(viewLifecycleOwner, Observer<Pair<Int, Int>> { (height, top) ->
            val params = deliveryBg.layoutParams as FrameLayout.LayoutParams
            params.height = height
            params.topMargin = top
            // Reassigning the params requests a new layout, which mutating them alone would not
            // do.
            deliveryBg.layoutParams = params
            // Bounds of (400, 120) give an image 400 px tall and 120 px from the top; a height of
            // 0 or less hides it.
            deliveryBg.visibility = if (height > 0) View.VISIBLE else View.GONE
        })
    }

    fun interface Callback {
        fun onEventReceived(message: String)
    }

    /**
     * By default each message shows as a short toast.
     */
    var callback: Callback? = Callback { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }

    fun showRefreshThrottleMessage(show: Boolean, animate: Boolean) {
        view?.findViewById<View>(R.id.crystal_refresh_throttle)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showRefreshLoader(show: Boolean) {
        view?.findViewById<View>(R.id.crystal_refresh_loader)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Fills the header texts, falling back to crystal_header and crystal_sub_header when the data
     * or a field is null. It then sets the tap listeners and queues a follow-up on the view.
     */
    fun setupHeader(header: HeaderData?) {
        (headerView as? TextView)?.text = header?.title ?: getString(R.string.crystal_header)
        (subHeaderView as? TextView)?.text = header?.subtitle ?: getString(R.string.crystal_sub_header)
        // With no header data, the title's listener is cleared, while the subtitle always gets
        // one.
        headerView?.setOnClickListener(header?.let { ActionDispatchClickListener(6, this, it) })
        subHeaderView?.setOnClickListener(TypeFaqCardClickListener(11, this, header))
        view?.post(y2(this, 16))
    }

    /**
     * The child manager makes sheets shown by helpers belong to this fragment and go away with it.
     */
    override fun provideFragmentManager() = childFragmentManager

    /**
     * requireContext throws if the fragment is detached when the tap arrives.
     */
    override fun onCrystalSnippetClicked(clickAction: ActionItemData?) = ActionItemResolver.resolve(clickAction, requireContext())

    fun handleActionItem(action: ActionItemData?) = ActionItemResolver.resolve(action, requireActivity())

    override fun onTimelineType3InstructionEdit(data: TimelineData?, payload: Any?) = handleActionItem(data?.clickAction)

    fun handleHeaderClick(data: HeaderData?) = ActionItemResolver.resolve(data?.clickAction, requireActivity())

    /**
     * Keeps only one accordion open. When the tapped item is expanded, every other expanded
     * accordion is collapsed and only its position is refreshed. With rows [A open, B, C] and C
     * tapped open, A closes and item 0 is notified.
     */
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        val adapter = adapter ?: return
        if (data?.expanded != true) return
        adapter.items.forEachIndexed { i, item ->
            if (item is ZAccordionSnippetDataType3 && item !== data && item.expanded) {
                item.expanded = false
                adapter.notifyItemChanged(i)
            }
        }
    }

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) = ActionItemResolver.resolve(data?.clickAction, requireContext())

    override fun onDestroyView() {
        super.onDestroyView()
        headerView = null
        subHeaderView = null
        rootLayout = null
    }

    /**
     * Recreates the view in place: detaching runs onDestroyView, and attaching runs onCreateView
     * and onViewCreated again. That re-wires the observers and schedules a new delayed task,
     * without rerunning onCreate or the initial load.
     */
    fun refreshPage() {
        // Two separate commitNow calls make the detach finish before the attach starts.
        parentFragmentManager.beginTransaction().detach(this).commitNow()
        parentFragmentManager.beginTransaction().attach(this).commitNow()
    }

    companion object {
        const val REFRESH_INTERVAL_MS = 30_000L
        /**
         * The preference key checked before the page tooltip is shown.
         */
        const val TOOLTIP_SEEN = "crystal_tooltip_seen"

        const val ARG_HEIGHT_OFFSET = "height_offset"
        const val ARG_ORDER_ID = "order_id"

        /**
         * The page's thirteen row data classes: nine with a view in the adapter factory, three
         * with holders, and CrystalSnippetDataType5, which reaches the factory's else branch.
         */
        val rowTypes = listOf(
            CrystalSnippetDataType5::class.java, CrystalRatingData::class.java, FooterContainer::class.java, CrystalSnippetDataType1::class.java, FaqCardData::class.java,
            ZAccordionSnippetDataType3::class.java, CounterSnippetDataType1::class.java, CrystalVideoSnippetDataType1::class.java, V2ImageTextSnippetDataType15::class.java,
            ImageTextSnippetDataType31::class.java, ImageTimerSnippetDataType1::class.java, ZTagData::class.java, TimelineData::class.java,
        )
    }
}
