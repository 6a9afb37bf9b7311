/*
 * Cart page built on the dining cart fragment: onViewCreated adds controls to the inherited
 * binding root, then fetches the cart and fills the list, top text, header and LiveData from the
 * response. Tapping a row raises that item's count in PageViewModel, which posts the changed ids;
 * CartUpdateHelper rebuilds those rows and the top total. Paying fetches no-CVV details and
 * charges through PaymentGateway, and each outcome goes into its own LiveData.
 */
package com.application.zomato.zomatoPayV3.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.camera.camera2.internal.n
import androidx.camera.view.SwitchingObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.library.zomato.commonskit.PageApi
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import paymentgateway.PaymentGateway
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.models.NoCvvDetailsData

class ZomatoPayV3CartFragment : com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment() {
    class CartItem(val id: Int? = null, val title: String? = null, val count: Int = 0) : UniversalRvData

    class Page(val items: List<CartItem>? = null, val topStickySnippetData: CartItem? = null, val title: String? = null, val loggedOutText: TextData? = null, val message: TextData? = null, val nextAction: ActionItemData? = null)

    class PageViewModel : ViewModel() {
        var page: Page? = null
        /**
         * Counts are kept by item id, and all items without an id share the null key.
         */
        val counts = HashMap<Int?, Int>()
        val changedIds = MutableLiveData<Set<Int?>>()

        fun getPageResponse() = page

        /**
         * The first tap starts from the row's own count and later taps from the stored one, so an
         * item with count 2 becomes 3, then 4.
         */
        fun add(item: CartItem) {
            counts[item.id] = (counts[item.id] ?: item.count) + 1
            // Only the tapped id is posted, not every id changed so far.
            changedIds.value = setOf(item.id)
        }
    }

    inner class CartUpdateHelper {
        /**
         * Pairs each CartItem row whose id is in ids with its index and a copy carrying the view
         * model's count; rows [A(id 1, count 2), B(id 2)] with ids {1} and counts {1: 3} give [(0,
         * A with count 3)].
         */
        fun getUpdatedItems(items: List<UniversalRvData>, ids: Set<Int?>) =
            items.withIndex().mapNotNull { (i, row) -> (row as? CartItem)?.takeIf { it.id in ids }?.let { i to CartItem(it.id, it.title, getViewModel().counts[it.id] ?: it.count) } }

        /**
         * Sums the count fields of the adapter's current rows, not the view model's counts, and
         * casts every row to CartItem, so any other row type throws; rows counting 3 and 0 give 3.
         */
        fun getUpdatedTopStickySnippet(top: CartItem, ids: Set<Int?>) = CartItem(null, top.title, adapter.items.sumOf { (it as CartItem).count })
    }

    val cartUpdateHelper = CartUpdateHelper()
    val loggedOutLiveData = MutableLiveData<ZTextData?>()
    val nextActionLD = MutableLiveData<CartNextActionData?>()
    private val adapter = UniversalAdapter { parent, _ -> TextView(parent.context) }
    /**
     * Built on first use with requireContext, so it must not be touched before the fragment is
     * attached.
     */
    private val top by lazy { TextView(requireContext()) }

    fun getAdapter() = adapter

    class PayPage(val noCvvDetails: NoCvvDetailsData? = null)

    val noCvvLD = MutableLiveData<NoCvvDetailsData?>()
    val paymentFailureLD = MutableLiveData<PaymentFailureData?>()

    fun pay() {
        PageApi.fetch("zpay/pay", PayPage::class.java) { noCvvLD.value = it?.noCvvDetails }
        /**
         * The charge amount is the inherited view model's item count, or 0.0 when unset; success
         * clears the failure data and failure posts it.
         */
        paymentFailureLD.value = if (PaymentGateway.pay(viewModel.itemCountLD.value?.toDouble() ?: 0.0)) null
        else PaymentFailureData(getString(R.string.cart_payment_failed), getString(R.string.cart_payment_not_made), getString(R.string.try_again), getString(R.string.zpay_change_method))
    }

    /**
     * Java callers see this as pageViewModel(); ViewModelProvider(this) returns the same instance
     * on every call while the fragment lives.
     */
    @JvmName("pageViewModel")
    fun getViewModel() = ViewModelProvider(this).get(PageViewModel::class.java)

    fun setTopStickySnippet(data: CartItem) {
        top.text = getString(R.string.zpay_top, data.title, data.count)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.addView(button(requireContext(), getString(R.string.zpay_clear), ActionClickListener(this, 6)))
        binding.root.addView(FrameLayout(requireContext()).apply { id = R.id.no_cvv_flow_container })
        // Rows show the title and count; a tap passes the bound row itself to add, so that row's
        // count seeds the first increment.
        adapter.holder(CartItem::class.java, { UniversalAdapter.Holder(TextView(it.context)) }) { item ->
            (itemView as TextView).text = getString(R.string.zpay_top, item.title, item.count)
            itemView.setOnClickListener { getViewModel().add(item) }
        }
        binding.root.addView(top)
        binding.root.addView(RecyclerView(view.context).apply { layoutManager = LinearLayoutManager(context); adapter = this@ZomatoPayV3CartFragment.adapter })
        getViewModel().changedIds.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 8))
        loggedOutLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 8))
        nextActionLD.observe(viewLifecycleOwner, LiveDataDispatchObserver(this, 2))
        binding.root.addView(button(requireContext(), getString(R.string.zpay_pay_now)) { pay() })
        binding.fragmentContainer = FrameLayout(requireContext()).also { binding.root.addView(it) }
        binding.paymentFailureView = column(requireContext(), ZTextView(requireContext()).apply { id = R.id.tv_fail_title }, ZTextView(requireContext()).apply { id = R.id.tv_fail_subtitle },
            ZButton(requireContext()).apply { id = R.id.btn_retry }, ZButton(requireContext()).apply { id = R.id.btn_change }).also { binding.root.addView(it) }
        noCvvLD.observe(viewLifecycleOwner, DispatchingObserver(this, 9))
        paymentFailureLD.observe(viewLifecycleOwner, LiveDataDispatcher(this, 9))
        PageApi.fetch("zpay/cart", Page::class.java) { page ->
            getViewModel().page = page
            // A null page empties the list.
            adapter.setData(page?.items.orEmpty())
            page?.topStickySnippetData?.let(::setTopStickySnippet)
            binding.headerTitle.text = page?.title
            loggedOutLiveData.value = page?.loggedOutText?.let { ZTextData.create(23, it) }
            messageLD.value = page?.message?.let { ZTextData.create(13, it) }
            // Each response with a next action adds another button after all the views added
            // above; tapping it posts the action to nextActionLD.
            page?.nextAction?.let { action -> binding.root.addView(button(view.context, getString(R.string.ui_kit_continue)) { nextActionLD.value = CartNextActionData(action) }) }
        }
        view.post(n(this, 3))
    }
}
