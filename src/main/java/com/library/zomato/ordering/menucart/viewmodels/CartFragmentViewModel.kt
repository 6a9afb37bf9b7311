package com.library.zomato.ordering.menucart.viewmodels

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.models.CartButtonData
import com.library.zomato.ordering.menucart.models.CartData
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.repo.CartDataProvider
import com.library.zomato.ordering.menucart.repo.CartRepository
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData

/** The cart page's state and events; the cart model is its repo. */
class CartFragmentViewModel : ViewModel() {
    val repo = CartRepository()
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
    val backPressLD = SingleLiveEvent<Boolean?>()
    val closeCartEvent = SingleLiveEvent<Void?>()
    val showCartEvent = SingleLiveEvent<Void?>()
    val loadCartEvent = SingleLiveEvent<Void?>()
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
    val paymentFailureLD = SingleLiveEvent<Pair<Boolean, CartPaymentFailureData>>()
    val messageLD = SingleLiveEvent<Triple<Int, String, String>>()
    val stringEvent = SingleLiveEvent<String>()
    val orderUpdateLD = SingleLiveEvent<CartOrderUpdateItemData>()
    val cookingInstructionsLD = SingleLiveEvent<HashMap<String, InstructionData>>()
    val instructionResultLD = SingleLiveEvent<SpecialInstructionResult>()
    val specialInstructionsLD = MutableLiveData<SpecialInstructionResult>()
    private val maxAudioTime = MutableLiveData<Int>()
    private val uploadUrl = MutableLiveData<String?>()

    fun maxAudioTimeLD(): MutableLiveData<Int> = maxAudioTime

    fun uploadUrlLD(): MutableLiveData<String?>? = uploadUrl

    /** A full-page cart closes on a close request; an embedded one stays. */
    fun shouldCloseOnBack() = configMode == CartConfigMode.full_page

    val cartDataProvider = CartDataProvider()

    /** The order is placed: the cart closes. */
    fun onOrderSuccess() {
        closeCartEvent.value = null
    }

    /** A deeplink action opens its url; other actions are left to their own screens. */
    fun handleActionItem(actionItemData: ActionItemData, source: String?) {
        if (actionItemData.actionType == "deeplink") {
            (actionItemData.actionData as? String)?.let { openUriEvent.value = Uri.parse(it) }
        }
    }

    fun retryCartLoad() = cart.fetchCart()

    fun onItemInstructionsUpdated() = cart.fetchCart()

    /** Stores the instruction and shows it; one the user typed (not [isPrefilled]) is tracked. */
    fun updateSpecialInstruction(result: SpecialInstructionResult, isPrefilled: Boolean) {
        repo.specialInstruction = result.addedInstruction
        if (!isPrefilled) {
            OrderingTracker.trackEvent("O2CartSpecialInstructionsAdded", repo.resId.toString(), result.addedInstruction, trigger = getTrackingTrigger(repo))
        }
        specialInstructionsLD.value = result
    }

    fun clearSpecialInstruction() {
        repo.specialInstruction = null
        specialInstructionsLD.value = SpecialInstructionResult()
    }

    companion object {
        fun getTrackingTrigger(cart: CartRepository) = if (cart.cartIdentifier == SavedCartIdentifier.INSTANT_CART) "instant_cart" else "cart"
    }
}
