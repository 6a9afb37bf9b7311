/*
 * Holds cart screen state around a CartRepository whose load results arrive in onCartLoad.
 * onCartLoad keeps the latest CartResponse as answer and spreads its parts across LiveData fields.
 * Tap handlers read answer and emit single-shot events for dialogs, sheets and navigation.
 * Checkout hands answer to a premium checkout repo, tries the payment gateway, and on success
 * posts a status to a LiveData that is observed forever until onCleared. start must run before the
 * first load is requested.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.application.zomato.R
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.deprecated.billInfo.BillItemData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.models.CartButtonData
import com.library.zomato.ordering.menucart.models.CartData
import com.library.zomato.ordering.menucart.models.CartResponse
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.repo.CartDataProvider
import com.library.zomato.ordering.menucart.repo.CartRepository
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.PremiumCheckoutFlow
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data
import com.library.zomato.ordering.menucart.rv.data.cart.CancelTapTrackHelper
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.library.zomato.ordering.order.ordersummary.BillItemCallback
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import paymentgateway.PaymentGateway
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData

class CartFragmentViewModel : ViewModel() {
    /**
     * Registers onCartLoad as the repository's load callback at construction.
     */
    val repo = CartRepository().also { it.onLoad = ::onCartLoad }
    /**
     * The last response that carried data; it is null until then and is the source that every tap
     * handler reads.
     */
    private var answer: CartResponse? = null
    /**
     * cart is just another name for repo.
     */
    val cart get() = repo
    var configMode: CartConfigMode? = null
    val updateCartData: LiveData<CartData> get() = repo.cartData

    val cartHeaderLD = MutableLiveData<CartHeaderData?>()
    val headerDataLD = MutableLiveData<CartHeaderData?>()
    val footerHeaderLD = MutableLiveData<CartHeaderData?>()
    val pageHeaderLD = MutableLiveData<HeaderSnippetDataType7?>()
    val animatedHeaderLD = MutableLiveData<AnimatedImageTextSnippetDataType1?>()
    val resHeaderLD = MutableLiveData<CartResHeader?>()
    val locationLD = MutableLiveData<CartLocationData?>()
    val goldCardLD = MutableLiveData<GoldCardRVData?>()
    val tooltipLD = MutableLiveData<TooltipSnippetType2Data?>()
    val cartButtonLD = MutableLiveData<CartButtonData?>()
    val cartVisibilityLD = MutableLiveData<Boolean?>()
    val checkoutButtonLD = MutableLiveData<Boolean?>()
    val overlayTypeLD = MutableLiveData<Int?>()
    val refreshCartLD = MutableLiveData<Boolean?>()
    /**
     * Each SingleLiveEvent delivers a value once, for one-off actions that must not replay to a
     * new observer, for example after rotation.
     */
    val backPressLD = SingleLiveEvent<Boolean?>()
    val closeCartEvent = SingleLiveEvent<Void?>()
    val showCartEvent = SingleLiveEvent<Void?>()
    val loadCartEvent = SingleLiveEvent<Void?>()

    private var started = false

    /**
     * The started flag makes loadCartEvent fire once per view model, even when onPageCreated runs
     * again.
     */
    fun start() {
        if (started) return
        started = true
        loadCartEvent.value = null
    }
    /**
     * Plain LiveData, unlike the events around it, so the latest empty-cart payload is replayed to
     * new observers.
     */
    val emptyCartEvent = MutableLiveData<Any>()
    val retryEvent = SingleLiveEvent<Any>()
    val actionItemLD = SingleLiveEvent<ActionItemData>()
    val nextActionLD = SingleLiveEvent<CartNextActionData?>()
    val openUriEvent = SingleLiveEvent<Uri>()
    val goldPlanEvent = SingleLiveEvent<GoldPlanBottomSheetFragment.InitModel>()
    val cancelDialogLD = SingleLiveEvent<CancelDialogV2Data>()
    val cancellationPopupLD = SingleLiveEvent<CartBillItemPopupData>()
    val cartDialogLD = SingleLiveEvent<CartDialogData>()
    val dialogDataLD = SingleLiveEvent<CartDialogData>()
    val clearCartLD = SingleLiveEvent<ClearCartBottomSheet.ClearCartData>()
    val paymentFailureLD = SingleLiveEvent<Pair<Boolean, CartPaymentFailureData>>()
    val messageLD = SingleLiveEvent<Triple<Int, String, String>>()
    val stringEvent = SingleLiveEvent<String>()
    val toastLD = SingleLiveEvent<String?>()
    val floatingViewLD = MutableLiveData<TabFloatingViewData?>()
    val orderUpdateLD = SingleLiveEvent<CartOrderUpdateItemData>()
    val cookingInstructionsLD = SingleLiveEvent<HashMap<String, InstructionData>>()
    val instructionResultLD = SingleLiveEvent<SpecialInstructionResult>()
    val specialInstructionsLD = MutableLiveData<SpecialInstructionResult>()
    /**
     * Finds the first BillItemData in the current cart list whose type matches and shows its
     * popup; nothing happens when the list, a match or its popup is missing.
     */
    val billItemCallback = BillItemCallback { type ->
        updateCartData.value?.list?.filterIsInstance<BillItemData>()?.firstOrNull { it.billItemType == type }?.popup?.let { cancellationPopupLD.value = it }
    }
    private val maxAudioTime = MutableLiveData<Int>()
    private val uploadUrl = MutableLiveData<String?>()

    fun maxAudioTimeLD(): MutableLiveData<Int> = maxAudioTime

    fun uploadUrlLD(): MutableLiveData<String?>? = uploadUrl

    /**
     * Only full_page mode closes on back; a null configMode gives false.
     */
    fun shouldCloseOnBack() = configMode == CartConfigMode.full_page

    val cartDataProvider = CartDataProvider()

    fun onOrderSuccess() {
        closeCartEvent.value = null
    }

    /**
     * Only deeplink actions whose actionData is a String open a Uri; other action types are
     * ignored.
     */
    fun handleActionItem(actionItemData: ActionItemData, source: String?) {
        if (actionItemData.actionType == "deeplink") {
            (actionItemData.actionData as? String)?.let { openUriEvent.value = Uri.parse(it) }
        }
    }

    fun retryCartLoad() = cart.fetchCart()

    fun onPageCreated() = start()

    fun onBackTapped() = backPressLD.setValue(true)

    val scheduleLD = SingleLiveEvent<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.Callback>>()

    /**
     * answer may still be null here, in which case the schedule picker gets null slots.
     */
    fun onScheduleTapped(callback: OrderScheduleSelectorFragment.Callback) = scheduleLD.setValue(OrderScheduleSelectorFragment.InitModel(answer?.scheduleSlots) to callback)

    fun onRetryTapped() = retryEvent.setValue(Unit)

    /**
     * Combines the response's cancel popup, the source "cart" and a tap tracker for the cancel
     * event.
     */
    fun onCancelTapped() = cancelDialogLD.setValue(CancelDialogV2Data(answer?.cancelPopup, "cart", CancelTapTrackHelper("O2CartCancelTapped")))

    /**
     * Nothing is emitted when there is no response or it has no bill popup.
     */
    fun onBillTapped() = answer?.billPopup?.let { cancellationPopupLD.value = it }

    fun onHeaderTapped() = answer?.headerDialog?.let { dialogDataLD.value = it }

    fun onGoldCardTapped() = goldPlanEvent.setValue(GoldPlanBottomSheetFragment.InitModel(answer?.goldCard?.title))

    fun onSpecialInstructionTyped(text: String) = instructionResultLD.setValue(SpecialInstructionResult(text))

    /**
     * Emits a one-entry map from the item's uuid, or an empty key when the uuid is null, to the
     * typed instruction.
     */
    fun onCookingInstructionTyped(item: OrderItem, text: String) = cookingInstructionsLD.setValue(hashMapOf(item.uuid.orEmpty() to InstructionData(text)))

    /**
     * The response goes to the checkout repo before payment, so it is already there whichever way
     * payment goes. A null subtotal is charged as 0.0.
     */
    fun onCheckoutTapped() {
        orderRepo.makeOnlineOrderResponse = answer
        if (!PaymentGateway.pay(answer?.subtotal ?: 0.0)) {
            // On failure the failure data is paired with true, and the method returns before any
            // order status is posted.
            paymentFailureLD.value = true to CartPaymentFailureData(ResourceUtils.getString(R.string.cart_payment_failed), ResourceUtils.getString(R.string.cart_payment_not_made))
            return
        }
        // Posting success to orderStatusLiveData reaches orderObserver, which is registered on it
        // below.
        orderRepo.orderStatusLiveData.value = NetworkResource.success(answer)
    }

    /**
     * The also block gives cartDataProvider a PremiumCheckoutFlow on this same repo, so both work
     * with one order status LiveData.
     */
    private val orderRepo = PremiumCheckoutFlow.Repo().also { cartDataProvider.premiumCheckoutFlow = PremiumCheckoutFlow(it) }
    /**
     * observeForever has no lifecycle owner, so this observer stays registered until onCleared
     * removes it.
     */
    private val orderObserver = LiveDataDispatchObserver(this, 11).also { orderRepo.orderStatusLiveData.observeForever(it) }

    override fun onCleared() = orderRepo.orderStatusLiveData.removeObserver(orderObserver)

    /**
     * Adds one unit of the item. A result without data shows the update-failed string and stops.
     * Otherwise the new cart is stored and an update is emitted for the item with the matching
     * uuid. If the response lacks that uuid, no update is sent, but the refresh still is.
     */
    fun onAddOneTapped(item: OrderItem) = repo.addItem(item, 1) { result ->
        val data = result.data ?: return@addItem stringEvent.setValue(ResourceUtils.getString(R.string.cart_update_failed))
        repo.update(data)
        data.items?.find { it.uuid == item.uuid }?.let { orderUpdateLD.value = CartOrderUpdateItemData(CartOrderItemData(it)) }
        refreshCartLD.value = true
    }

    /**
     * Every load result arrives here, and the overlay is chosen first: LOADING gives
     * OVERLAY_LOADING (1), ERROR gives OVERLAY_RETRY (2), and SUCCESS gives 0.
     */
    private fun onCartLoad(result: Resource<CartResponse>) {
        overlayTypeLD.value = when (result.status) {
            Resource.Status.LOADING -> OVERLAY_LOADING
            Resource.Status.ERROR -> OVERLAY_RETRY
            Resource.Status.SUCCESS -> 0
        }
        // An error also emits a long message made of the failure string and the server message, or
        // an empty string when there is none.
        if (result.status == Resource.Status.ERROR) messageLD.value = Triple(Toast.LENGTH_LONG, ResourceUtils.getString(R.string.cart_load_failed), result.message.orEmpty())
        // A result without data stops here, so after an error the previous answer and screen
        // fields are kept.
        val data = result.data ?: return
        // Checked before answer is replaced, so showCartEvent fires only for the first response
        // with data; loading response A and then B fires it once.
        val firstAnswer = answer == null
        answer = data
        repo.update(data)
        cartHeaderLD.value = data.cartHeader
        headerDataLD.value = data.headerData
        footerHeaderLD.value = data.footerHeader
        pageHeaderLD.value = data.pageHeader
        animatedHeaderLD.value = data.animatedHeader
        resHeaderLD.value = data.resHeader
        // Location, max audio time, toast, cart dialog and clear-cart are written only when
        // present, so an absent value keeps the previous one; the other fields are set even to
        // null.
        data.location?.let { locationLD.value = it }
        goldCardLD.value = data.goldCard
        tooltipLD.value = data.tooltip
        cartButtonLD.value = data.cartButton
        // Visibility, the checkout button and the empty-cart event come from the repository after
        // the update above, not from the response directly.
        cartVisibilityLD.value = !repo.isCartEmpty()
        checkoutButtonLD.value = !repo.isCartEmpty()
        if (repo.isCartEmpty()) emptyCartEvent.value = data
        data.maxAudioTime?.let { maxAudioTime.value = it }
        uploadUrl.value = data.uploadUrl
        data.toast?.let { toastLD.value = it }
        floatingViewLD.value = data.floatingView
        data.cartDialog?.let { cartDialogLD.value = it }
        data.clearCart?.let { clearCartLD.value = it }
        if (firstAnswer) showCartEvent.value = null
    }

    fun onItemInstructionsUpdated() = cart.fetchCart()

    fun updateSpecialInstruction(result: SpecialInstructionResult, isPrefilled: Boolean) {
        if (!isPrefilled) {
            // Only results that are not prefilled are tracked; the trigger is instant_cart or
            // cart, according to getTrackingTrigger.
            OrderingTracker.trackEvent("O2CartSpecialInstructionsAdded", repo.resId.toString(), result.addedInstruction, trigger = getTrackingTrigger(repo))
        }
        specialInstructionsLD.value = result
    }

    fun clearSpecialInstruction() {
        // Clearing emits a default SpecialInstructionResult instead of null.
        specialInstructionsLD.value = SpecialInstructionResult()
    }

    companion object {
        @JvmStatic
        fun handleNetworkResource(viewModel: CartFragmentViewModel, resource: NetworkResource<*>) {
            if (resource.status != Resource.Status.SUCCESS) return
            viewModel.answer?.nextAction?.let { viewModel.nextActionLD.value = CartNextActionData(it) }
            viewModel.closeCartEvent.value = null
        }

        const val OVERLAY_LOADING = 1
        const val OVERLAY_RETRY = 2

        /**
         * An instant cart is tracked as instant_cart; any other identifier, including null, is
         * tracked as cart.
         */
        fun getTrackingTrigger(cart: CartRepository) = if (cart.cartIdentifier == SavedCartIdentifier.INSTANT_CART) "instant_cart" else "cart"
    }
}
