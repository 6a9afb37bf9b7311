package com.library.zomato.ordering.menucart.views

import com.application.zomato.idle
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.CookingInstructionData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data
import com.library.zomato.ordering.menucart.rv.data.cart.CancelTapTrackHelper
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData

class CartFragmentTest : CartPageTestBase() {
    private fun startedUri() = shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.data

    @Test
    fun headersAndSnippetsShowTheirTexts() {
        vm.cartHeaderLD.value = CartHeaderData(TextData("Your order"))
        vm.pageHeaderLD.value = HeaderSnippetDataType7(TextData("Checkout"))
        vm.animatedHeaderLD.value = AnimatedImageTextSnippetDataType1(TextData("Free delivery unlocked"))
        vm.resHeaderLD.value = CartResHeader(TextData("Pizza Place"))
        vm.locationLD.value = CartLocationData(TextData("Home"))
        vm.goldCardLD.value = GoldCardRVData(TextData("Gold saves 40"))
        vm.tooltipLD.value = TooltipSnippetType2Data(TextData("Add a tip"))
        assertEquals(
            listOf("Your order", "Checkout", "Free delivery unlocked", "Pizza Place", "Home", "Gold saves 40", "Add a tip"),
            listOf(R.id.cart_header, R.id.page_header, R.id.animated_header, R.id.res_header, R.id.location, R.id.gold_card, R.id.tooltip).map(::text),
        )
        vm.locationLD.value = null
        assertEquals(View.GONE, view<View>(R.id.location).visibility)
    }

    @Test
    fun headerAndFooterHeaderShowWithTheirContainers() {
        vm.headerDataLD.value = CartHeaderData(TextData("Savings"))
        vm.footerHeaderLD.value = CartHeaderData(TextData("Bill"))
        assertEquals("Savings", text(R.id.header))
        assertEquals("Bill", text(R.id.footer_header))
        assertEquals(View.VISIBLE, view<View>(R.id.footer_header_container).visibility)
        vm.headerDataLD.value = null
        assertEquals(View.GONE, view<View>(R.id.header_container).visibility)
    }

    @Test
    fun onlyFalseHidesTheList() {
        vm.cartVisibilityLD.value = false
        assertEquals(View.GONE, fragment.getRecyclerView().visibility)
        vm.cartVisibilityLD.value = null
        assertEquals(View.VISIBLE, fragment.getRecyclerView().visibility)
    }

    @Test
    fun backPressSignalClosesTheScreen() {
        vm.backPressLD.value = false
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closeEventClosesOnlyAFullPageCart() {
        vm.configMode = null
        vm.closeCartEvent.value = null
        assertFalse(activity.isFinishing)
        vm.configMode = CartConfigMode.full_page
        vm.closeCartEvent.value = null
        assertTrue(activity.isFinishing)
    }

    @Test
    fun showCartTracksTheViewAndTitlesTheScreen() {
        vm.showCartEvent.value = null
        assertEquals(listOf("O2CartViewed", "0", "cart"), OrderingTracker.events.single())
        assertEquals("Cart", activity.title.toString())
    }

    @Test
    fun loadEventLoadsTheCartThroughTheActivity() {
        addToCart(OrderItem("u1", "i1", "Pizza", 2))
        vm.loadCartEvent.value = null
        assertEquals(1, cartRows())
    }

    @Test
    fun emptyCartClearsTheEventElseTheCartIsFetched() {
        vm.emptyCartEvent.value = Unit
        assertNull(vm.emptyCartEvent.value)
        addToCart(OrderItem("u1", "i1", "Pizza", 1))
        vm.emptyCartEvent.value = Unit
        assertEquals(Unit, vm.emptyCartEvent.value)
        assertEquals(1, cartRows())
    }

    @Test
    fun retryLoadsTheCartAgain() {
        addToCart(OrderItem("u1", "i1", "Pizza", 1))
        vm.retryEvent.value = Unit
        assertEquals(1, cartRows())
    }

    @Test
    fun refreshRunsOnTrueAndWaitsWhileTheCartIsBehind() {
        addToCart(OrderItem("u1", "i1", "Pizza", 1))
        vm.refreshCartLD.value = false
        assertEquals(0, cartRows())
        controller.pause()
        vm.refreshCartLD.value = true
        assertEquals(0, cartRows())
        controller.resume()
        assertEquals(1, cartRows())
    }

    @Test
    fun deeplinkActionOpensItsUri() {
        vm.actionItemLD.value = ActionItemData("deeplink", "https://example.com/offers")
        assertEquals(Uri.parse("https://example.com/offers"), startedUri())
    }

    @Test
    fun nextActionIsResolved() {
        vm.nextActionLD.value = CartNextActionData(ActionItemData("deeplink", "https://example.com/pay"))
        assertEquals(Uri.parse("https://example.com/pay"), startedUri())
    }

    @Test
    fun uriEventIsOpenedByTheHost() {
        vm.openUriEvent.value = Uri.parse("https://example.com/help")
        assertEquals(Uri.parse("https://example.com/help"), startedUri())
    }

    @Test
    fun goldPlanEventOpensThePlanSheet() {
        vm.goldPlanEvent.value = GoldPlanBottomSheetFragment.InitModel(TextData("Gold plan"))
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(GoldPlanBottomSheetFragment.TAG) as GoldPlanBottomSheetFragment
        assertTrue(sheet.dialog!!.isShowing)
    }

    @Test
    fun cancelDialogShowsAndTracksItsConfirmOnlyWithDataAndSource() {
        val popup = CustomAlertPopupData(TextData("Cancel order?"))
        vm.cancelDialogLD.value = CancelDialogV2Data(popup, null, CancelTapTrackHelper("O2CartCancelTapped"))
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        vm.cancelDialogLD.value = CancelDialogV2Data(popup, "cart_header", CancelTapTrackHelper("O2CartCancelTapped"))
        assertEquals("Cancel order?", dialogTitle())
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("O2CartCancelTapped", "cart_header", null), OrderingTracker.events.single())
    }

    @Test
    fun cancellationPopupIsShown() {
        vm.cancellationPopupLD.value = CartBillItemPopupData(TextData("Cancellation policy"), TextData("No refunds"))
        assertEquals("Cancellation policy", dialogTitle())
    }

    @Test
    fun cartDialogIsShown() {
        vm.cartDialogLD.value = CartDialogData(TextData("Items changed"))
        assertEquals("Items changed", dialogTitle())
    }

    @Test
    fun dialogDataIsShown() {
        vm.dialogDataLD.value = CartDialogData(TextData("Restaurant closed"))
        assertEquals("Restaurant closed", dialogTitle())
    }

    @Test
    fun paymentFailureShowsADialogOrAToast() {
        vm.paymentFailureLD.value = Pair(true, CartPaymentFailureData("Payment failed", "Try another card"))
        assertEquals("Payment failed", dialogTitle())
        vm.paymentFailureLD.value = Pair(false, CartPaymentFailureData("Payment failed", "Bank declined"))
        assertEquals("Bank declined", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun messageTripleIsToasted() {
        vm.messageLD.value = Triple(Toast.LENGTH_LONG, "Offer", "Applied")
        assertEquals("Offer\nApplied", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
    }

    @Test
    fun stringEventIsToasted() {
        vm.stringEvent.value = "Cart updated"
        assertEquals("Cart updated", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cookingInstructionsAreStoredAndTrackedPerItem() {
        val pizza = OrderItem("u1", "i1", "Pizza", 2)
        addToCart(pizza, OrderItem("u2", "i2", "Soup", 1))
        vm.cookingInstructionsLD.value = hashMapOf("u1" to InstructionData("Less spicy", CookingInstructionData(listOf("mild"))))
        assertEquals("Less spicy", pizza.cookingInstructionsData!!.single().instruction)
        assertEquals(2, cartRows())
        val pizzaEvent = OrderingTracker.events.single { it[6] == "i1" }
        assertEquals(listOf("O2CartCookingInstructionsAdded", "0", "3", "Less spicy", "[\"mild\"]", "cart", "i1", "cart"), pizzaEvent)
        assertEquals(null, OrderingTracker.events.single { it[6] == "i2" }[3])
    }

    @Test
    fun specialInstructionIsStoredTrackedAndShownThenCleared() {
        vm.instructionResultLD.value = SpecialInstructionResult("Ring the bell")
        assertEquals("Ring the bell", vm.repo.specialInstruction)
        assertEquals("Ring the bell", text(R.id.special_instructions))
        assertEquals("O2CartSpecialInstructionsAdded", OrderingTracker.events.single()[0])
        vm.instructionResultLD.value = SpecialInstructionResult("")
        assertNull(vm.repo.specialInstruction)
        assertEquals("", text(R.id.special_instructions))
    }

    @Test
    fun specialInstructionsAreShownInTheSnippet() {
        vm.specialInstructionsLD.value = SpecialInstructionResult("No cutlery")
        assertEquals("No cutlery", text(R.id.special_instructions))
    }

    @Test
    fun instructionSnippetsGetVoiceNoteLimitAndUploadUrl() {
        vm.maxAudioTimeLD().value = 30
        vm.uploadUrlLD()!!.value = "https://example.com/upload"
        for (id in listOf(R.id.special_instructions, R.id.delivery_instructions)) {
            assertEquals(30, view<InstructionsSnippetView>(id).maxAudioTime)
            assertEquals("https://example.com/upload", view<InstructionsSnippetView>(id).uploadUrl)
        }
    }
}
