/*
 * Hosts the cart screen. onCreate takes the activity-scoped CartFragmentViewModel and hands it the
 * subclass's configMode. onViewCreated then wires the list, location rows and instruction fields,
 * binds each view-model LiveData to a handler object built with this fragment, maps tap targets to
 * view-model calls and calls onPageCreated last. The handlers call back into the public setters
 * here, most of which go through showText, so a null or empty title hides its view. A refresh
 * asked for while the fragment is not resumed is held in pendingRefresh and run in onResume. Every
 * lookup through find needs the view to exist, so the setters only work between onViewCreated and
 * view destruction.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.rv.data.cart.CancelTapTrackHelper
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.menucart.rv.viewholders.LocationActionViewHolder
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.android.zcommons.view.nitro.nitroTooltip.TooltipHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData

abstract class BaseCartFragment : Fragment(), CartLocationVH.Interaction, LocationActionViewHolder.Interaction, OrderScheduleSelectorFragment.Callback, ClearCartBottomSheet.Interaction {
    /**
     * Copied into the view model in onCreate, so a subclass override must already hold its value
     * then, as a constant override does.
     */
    open val configMode: CartConfigMode? = null
    /**
     * Taken from ViewModelProvider(requireActivity()), so other fragments of the same activity
     * share this instance; it stays null until onCreate.
     */
    var viewModel: CartFragmentViewModel? = null
    val pageHeader: ZTextView get() = find(R.id.page_header)
    /**
     * Built when the fragment object is constructed and reused for every view it creates; it is
     * attached to the RecyclerView in onViewCreated.
     */
    private val cartAdapter = CartRows(this).adapter
    /**
     * Built as a field because CartLocationRow calls registerForActivityResult in its constructor,
     * and that call must happen before the fragment is created.
     */
    private val locationRow = CartLocationRow(this)
    private val nextActionHandler = CartNextActionHandler(this)
    /**
     * True while a refresh requested in BACKGROUND mode is still waiting for onResume.
     */
    private var pendingRefresh = false
    /**
     * Held so setLocationData can push new location data into the holder; it is null before
     * onViewCreated.
     */
    private var locationVH: CartLocationVH? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity scope makes the view model outlive this view and survive fragment
        // recreation within the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(CartFragmentViewModel::class.java)
        // Must follow the lookup above, since the view model is null until then.
        viewModel?.configMode = configMode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getRecyclerView().layoutManager = LinearLayoutManager(context)
        locationVH = CartLocationVH(find(R.id.location), this)
        LocationActionViewHolder(find(R.id.location_action), this)
        getRecyclerView().adapter = cartAdapter
        getRecyclerView().itemAnimator = BounceBackItemAnimatorV2()
        find<InstructionsSnippetView>(R.id.special_instructions).setLiveDataProvider(SpecialInstructionsLiveDataBinder(this), viewLifecycleOwner)
        find<InstructionsSnippetView>(R.id.delivery_instructions).setLiveDataProvider(DeliveryInstructionsLiveDataBinder(this), viewLifecycleOwner)
        // Binding stops here when there is no view model, leaving the views above set up but with
        // no observers, tap handlers or onPageCreated call.
        val vm = getCartViewModel() ?: return
        // getCartButton may return null, so an emission that arrives without the button leaves it
        // untouched.
        vm.cartButtonLD.bind { getCartButton()?.cartButtonData = it }
        vm.cartHeaderLD.bind(CartHeaderCallback(this))
        vm.headerDataLD.bind(HeaderDataCallback(this))
        vm.footerHeaderLD.bind(FooterHeaderCallback(this))
        vm.pageHeaderLD.bind(HeaderSnippetCallback(this))
        vm.animatedHeaderLD.bind(AnimatedHeaderCallback(this))
        vm.resHeaderLD.bind(ResHeaderCallback(this))
        vm.locationLD.bind(LocationCallback(this))
        vm.goldCardLD.bind(GoldCardHandler(this))
        vm.tooltipLD.bind(TooltipCallback(this))
        vm.cartVisibilityLD.bind(CartVisibilityHandler(this))
        vm.checkoutButtonLD.bind(CheckoutButtonHandler(this))
        vm.overlayTypeLD.bind(OverlayTypeHandler(this))
        vm.refreshCartLD.bind(CartRefreshOnTrue(this))
        vm.backPressLD.bind(BackPressCallback(this))
        vm.closeCartEvent.bind(BackPressHandler(this))
        vm.showCartEvent.bind(CartShowHandler(this))
        vm.loadCartEvent.bind(CartLoadHandler(this))
        vm.retryEvent.bind(CartRetryHandler(this))
        val emptyHandler = CartEmptyHandler(this)
        // Observed without bind so that null events are dropped before they reach
        // CartEmptyHandler, which is applied as a function of the event value.
        vm.emptyCartEvent.observe(viewLifecycleOwner) { it?.let(emptyHandler) }
        vm.actionItemLD.bind(ActionHandler(this))
        vm.nextActionLD.bind(NextActionCallback(this))
        vm.openUriEvent.bind(UriHandler(this))
        vm.goldPlanEvent.bind(GoldPlanHandler(this))
        vm.cancelDialogLD.bind(CancelDialogHandler(this))
        vm.cancellationPopupLD.bind(CancellationPopupCallback(this))
        vm.cartDialogLD.bind(CartDialogHandler(this))
        vm.dialogDataLD.bind(DialogDataCallback(this))
        // Each emission shows a new ClearCartBottomSheet in the child fragment manager, with this
        // fragment as its Interaction.
        vm.clearCartLD.bind { ClearCartBottomSheet(it, this).show(childFragmentManager, null) }
        vm.paymentFailureLD.bind(PaymentFailureHandler(this))
        vm.messageLD.bind(TripleHandler(this))
        vm.stringEvent.bind(StringCallback(this))
        vm.orderUpdateLD.bind(OrderUpdateCallback(this))
        vm.cookingInstructionsLD.bind(CookingInstructionsHandler(this))
        vm.instructionResultLD.bind(SpecialInstructionCallback(this))
        vm.specialInstructionsLD.bind(SpecialInstructionsHandler(this))
        // Each id maps to a view-model function that takes no arguments; any id added here must
        // exist in fragment_cart, because find throws when it is missing.
        mapOf(
            R.id.cart_back to vm::onBackTapped, R.id.cart_retry to vm::onRetryTapped, R.id.cart_cancel to vm::onCancelTapped,
            R.id.footer_header to vm::onBillTapped, R.id.header to vm::onHeaderTapped, R.id.gold_card to vm::onGoldCardTapped,
            R.id.cart_button to vm::onCheckoutTapped,
        ).forEach { (id, onTap) -> find<View>(id).setOnClickListener { onTap() } }
        // Unlike the taps above, this passes the fragment itself, which is the
        // OrderScheduleSelectorFragment.Callback whose onSlotSelected writes the chosen slot into
        // this view.
        find<View>(R.id.cart_schedule).setOnClickListener { vm.onScheduleTapped(this) }
        vm.scheduleLD.observe(viewLifecycleOwner, DispatchingObserver(this, 11))
        // Returning false leaves the editor action unconsumed, so the TextView still runs its
        // default handling after the text is sent.
        find<TextView>(R.id.special_instructions).setOnEditorActionListener { field, _, _ -> vm.onSpecialInstructionTyped(field.text.toString()); false }
        // Called after every observer is attached, so the first values it produces reach their
        // handlers.
        vm.onPageCreated()
    }

    override fun onResume() {
        super.onResume()
        // Replays a deferred refresh; refreshCart(FOREGROUND) also clears the flag.
        if (pendingRefresh) refreshCart(CartMode.FOREGROUND)
    }

    /**
     * getCartViewModel and cartViewModel return the same nullable field.
     */
    fun getCartViewModel() = viewModel

    fun cartViewModel() = getCartViewModel()

    fun hostActivity(): Activity? = activity

    fun getHostActivity() = hostActivity()

    /**
     * Throws ClassCastException when the host activity does not implement CartCommunicator.
     */
    fun getCartCommunicator() = requireActivity() as CartCommunicator

    fun cartCommunicator() = getCartCommunicator()

    override fun onSlotSelected(slot: String) {
        find<TextView>(R.id.cart_schedule).text = slot
    }

    /**
     * Asserts the view model is non-null, so calling this or uploadUrlSource before onCreate
     * throws.
     */
    fun maxAudioTimeSource() = viewModel!!

    fun uploadUrlSource() = maxAudioTimeSource()

    fun nextActionHandler() = nextActionHandler

    fun getCartAdapter() = cartAdapter

    fun getAdapter() = cartAdapter

    fun getRecyclerView(): RecyclerView = find(R.id.recycler_view)

    fun cartItemsView() = getRecyclerView()

    fun getRvHolder(): CartRvHolder = find(R.id.rv_holder)

    /**
     * Uses the nullable view rather than find, so it returns null instead of throwing when there
     * is no view.
     */
    fun getCartButton(): CartButton? = view?.findViewById(R.id.cart_button)

    fun headerView(): ZTextView = find(R.id.header)

    fun headerContainer(): View = find(R.id.header_container)

    fun footerHeaderView(): ZTextView = find(R.id.footer_header)

    fun footerHeaderContainer(): View = find(R.id.footer_header_container)

    fun animatedHeaderView(): ZTextView = find(R.id.animated_header)

    fun tooltipView(): ZTextView = find(R.id.tooltip)

    /**
     * FOREGROUND only while the fragment is resumed, so a refresh asked for in any other state is
     * deferred.
     */
    fun getCartState() = if (isResumed) CartMode.FOREGROUND else CartMode.BACKGROUND

    /**
     * BACKGROUND only sets the flag, while FOREGROUND clears it and fetches at once. For example,
     * two BACKGROUND calls followed by onResume produce a single fetch.
     */
    fun refreshCart(mode: CartMode) {
        pendingRefresh = mode == CartMode.BACKGROUND
        if (!pendingRefresh) getCartViewModel()?.cart?.fetchCart()
    }

    fun onShowCart() {
        val cart = getCartViewModel()?.cart ?: return
        // The restaurant id is sent as a string, with a trigger derived from the same cart.
        OrderingTracker.trackEvent("O2CartViewed", cart.resId.toString(), trigger = CartFragmentViewModel.getTrackingTrigger(cart))
    }

    fun setCartHeaderData(data: CartHeaderData?) = find<TextView>(R.id.cart_header).showText(data?.title)

    /**
     * After showText runs, the container copies the view's visibility, so an empty title hides the
     * whole container.
     */
    fun setHeaderData(view: TextView, data: CartHeaderData?, container: View) {
        view.showText(data?.title)
        container.visibility = view.visibility
    }

    fun setPageHeaderData(view: TextView, data: HeaderSnippetDataType7?) = view.showText(data?.title)

    fun setAnimatedHeaderData(data: AnimatedImageTextSnippetDataType1?, view: TextView) = view.showText(data?.title)

    fun setResHeaderData(header: CartResHeader?) = find<TextView>(R.id.res_header).run {
        showText(header?.title)
        // A null header sets a null listener, which clears any listener left by an earlier header.
        setOnClickListener(header?.let { TypeFaqCardClickListener(6, this@BaseCartFragment, it) })
    }

    fun resolveAction(action: ActionItemData?) = ActionItemResolver.resolve(action, requireActivity())

    fun setLocationData(data: CartLocationData?) {
        // The safe call skips the holder before onViewCreated has built it, but the find below
        // still needs the view.
        locationVH?.locationData = data
        find<TextView>(R.id.location).showText(data?.title)
    }

    override fun onInfoContainerClicked(clickAction: ActionItemData?) = resolveAction(clickAction)

    override fun onButtonClicked(clickAction: ActionItemData?) = resolveAction(clickAction)

    /**
     * Passes the root view only as the source of a Context for the search Intent.
     */
    override fun onLocationActionClicked() = locationRow.onClick(requireView())

    fun updateGoldCard(data: GoldCardRVData?) = find<TextView>(R.id.gold_card).showText(data?.title)

    fun setTooltipData(view: TextView, data: TooltipSnippetType2Data?) {
        view.showText(data?.title)
        // The tooltip is shown only when showText left the view visible, with a TOOLTIP_MS
        // duration.
        if (view.visibility == View.VISIBLE) TooltipHolder(view).show(TOOLTIP_MS)
    }

    /**
     * Visible content hides the overlay. Retry and loader visibility are set either way:
     * OVERLAY_RETRY shows the retry button and hides the loader, and any other type, null
     * included, shows the loader.
     */
    fun onOverlayTypeChanged(overlayType: Int?, isContentVisible: Boolean) {
        find<View>(R.id.cart_overlay).visibility = if (isContentVisible) View.GONE else View.VISIBLE
        val retry = overlayType == CartFragmentViewModel.OVERLAY_RETRY
        find<View>(R.id.cart_retry).visibility = if (retry) View.VISIBLE else View.GONE
        find<View>(R.id.cart_loader).visibility = if (retry) View.GONE else View.VISIBLE
    }

    /**
     * Replaces the first row whose order item has the same uuid, then notifies only that position;
     * with no match the list is left unchanged. The cast throws if the adapter is not a
     * UniversalAdapter.
     */
    fun updateCartOrderItem(view: RecyclerView, data: CartOrderUpdateItemData) {
        val adapter = view.adapter as UniversalAdapter
        val index = adapter.items.indexOfFirst { (it as? CartOrderItemData)?.orderItem?.uuid == data.cartOrderItemData.orderItem.uuid }
        if (index < 0) return
        adapter.items[index] = data.cartOrderItemData
        adapter.notifyItemChanged(index)
    }

    fun handleSpecialInstructions(result: SpecialInstructionResult) {
        find<TextView>(R.id.special_instructions).text = result.addedInstruction
    }

    fun showCustomAlertPopup(data: CustomAlertPopupData) = showAlert(data.title, data.message)

    /**
     * The cancel tap is tracked only when the OK button is pressed, and only if a helper is given.
     */
    fun showCancelDialog(data: CustomAlertPopupData, source: String, cancelTapTrackHelper: CancelTapTrackHelper?) =
        showAlert(data.title, data.message) { cancelTapTrackHelper?.trackCancelTap(source) }

    fun showCancellationPopup(data: CartBillItemPopupData) = showAlert(data.title, data.message)

    fun showCartDialog(data: CartDialogData) = showAlert(data.title, data.message)

    fun onPaymentFailure(showPopup: Boolean, data: CartPaymentFailureData) {
        // A popup shows title and message, while the toast shows only the message, for the long
        // duration.
        if (showPopup) showAlert(TextData(data.title), TextData(data.message)) else toast(data.message, Toast.LENGTH_LONG)
    }

    /**
     * Title and message are joined on a newline into a single toast.
     */
    fun showMessage(duration: Int, title: String, message: String) = toast("$title\n$message", duration)

    fun handleStringEvent(text: String) = toast(text, Toast.LENGTH_SHORT)

    private fun toast(text: String?, duration: Int) = Toast.makeText(requireContext(), text, duration).show()

    /**
     * onConfirm runs only from the OK button; dismissing the dialog any other way runs nothing.
     */
    private fun showAlert(title: TextData?, message: TextData?, onConfirm: (() -> Unit)? = null) {
        AlertDialog.Builder(requireContext()).setTitle(title?.text).setMessage(message?.text)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm?.invoke() }.show()
    }

    /**
     * A null TextData, null text or empty text hides the view; any other text shows it.
     */
    private fun TextView.showText(data: TextData?) {
        text = data?.text
        visibility = if (data?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Tied to viewLifecycleOwner, so observers are removed when the view is destroyed and a later
     * onViewCreated does not stack duplicates.
     */
    private fun <T> LiveData<T>.bind(handler: (T) -> Unit) = observe(viewLifecycleOwner, Observer(handler))

    /**
     * Throws IllegalStateException when the fragment has no view, and NullPointerException when
     * the id is missing from it.
     */
    private fun <T : View> find(id: Int): T = requireView().findViewById<T>(id)!!

    companion object {
        /**
         * Tooltip display duration in milliseconds (5000 ms is five seconds).
         */
        const val TOOLTIP_MS = 5000L
    }
}
