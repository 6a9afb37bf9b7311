package com.application.zomato.bookmarks.views.actionsheets

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.faq.views.open
import com.application.zomato.faq.views.tap
import com.application.zomato.feedingindia.cartPage.view.await
import com.application.zomato.feedingindia.cartPage.view.screen
import com.application.zomato.feedingindia.cartPage.view.text
import com.application.zomato.idle
import com.application.zomato.language.sideProfile.genericFormV2.editText
import com.application.zomato.opened
import com.application.zomato.send
import com.application.zomato.startApiServer
import com.application.zomato.user.drawer.withText
import com.library.zomato.ordering.data.BookmarkClickActionData
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.BusEventDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import paymentgateway.PaymentGateway

/** DispatchingObserver's jobs (with the same screens' LiveDataDispatcher jobs), each from the screen that observes with it, opened by its app link. */
@RunWith(RobolectricTestRunner::class)
class DispatchingObserverTest {
    private val api = startApiServer()

    @After
    fun stop() {
        api.stop()
        PaymentGateway.setPaysForTest(false)
    }

    private fun toasted(text: String) = awaitMain { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun formToastsAFailedUpload() {
        api.setPage("v2/generic_form/7", """{"title":"About you"}""")
        val form = screen("generic_form_v2?uid=7").apply { await("About you") }
        api.stop()
        form.tap("Submit")
        toasted("Could not send, try again")
    }

    @Test
    fun seeAllShowsItsRowsWithTheThemedButtonOrTheError() {
        api.setPage("menu/all", """[{"type":"ZButtonItemRendererData","data":{"zButtonItemData":{"text":"Order"}}}]""")
        val page = screen("menu/see_all?path=menu/all").apply { await("Order") }
        assertEquals(Gravity.CENTER, (page.text("Order") as TextView).gravity)
        screen("menu/see_all?path=none").await("Something went wrong")
    }

    @Test
    fun tipsSheetHidesPayOnErrorAndClosesOncePaid() {
        val failed = sheet(screen("crystal/tips"))
        awaitMain { withText(failed, "Pay tip").visibility == View.GONE }
        listOf("crystal/tips", "crystal/tip/pay").forEach { api.setPage(it, "{}") }
        PaymentGateway.setPaysForTest(true)
        val tips = screen("crystal/tips")
        idle(100)
        tips.tap("Pay tip")
        awaitMain { tips.supportFragmentManager.fragments.isEmpty() }
    }

    @Test
    fun showOffersPlayAndItsSubtitle() {
        api.setPage("watch/show", """{"playable":true,"subtitle":{"text":"Season 2"}}""")
        val show = screen("tv_show?id=4").apply { await("Season 2") }
        show.tap("Play")
        assertEquals("zomato://video", opened(show))
    }

    @Test
    fun formSheetShowsItsTwoButtonsSideBySide() {
        api.setPage("forms/feedback", """{"bottomButtons":{"leftButtonData":{"text":"Later"},"rightButtonData":{"text":"Now"},"proportionateWidth":0.4}}""")
        val sheet = sheet(screen("generic_form?url=forms/feedback"))
        awaitMain { ((withText(sheet, "Later").layoutParams as LinearLayout.LayoutParams).weight - 0.6f) in -0.01f..0.01f }
    }

    private fun sheet(activity: FragmentActivity) = activity.supportFragmentManager.fragments.single().requireView()

    @Test
    fun mapAsksForTheLocationThenMovesToIt() {
        screen("location_map").await("Location needed")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.5; longitude = 77.5 })
        val map = screen("location_map").supportFragmentManager.fragments.single() as LocationMapFragment
        awaitMain { map.map.cameraTarget?.latitude == 12.5 }
    }

    @Test
    fun sharedAddressCountsLettersFailsThenSaves() {
        val share = screen("save_shared_address")
        share.window.decorView.editText().setText("Home")
        share.tap("Save address (4 letters)")
        toasted("Could not save the address")
        api.setPage("user_address/save_shared", "{}")
        share.tap("Save address (4 letters)")
        awaitMain { share.isFinishing }
    }

    @Test
    fun reviewsFeedTakesANewPostAndReportsAndHidesOnError() {
        val display = screen("reviews/display")
        api.setPage("feed/report", """{"message":"Reported"}""")
        display.tap("Report")
        toasted("Reported")
        val post = screen("reviews/post")
        post.window.decorView.editText().setText("Great food")
        post.tap("Post")
        awaitMain { post.isFinishing }
        display.await("Great food")
        api.stop()
        val failed = screen("reviews/display")
        awaitMain { failed.text("Report").let { (it.parent as LinearLayout).getChildAt(0).visibility == View.INVISIBLE } }
    }

    @Test
    fun walletAndCardActionsGoToTheApp() {
        api.setPage("wallet/cart", """{"text":"Use","clickAction":{"actionType":"deeplink","actionData":"zomato://wallet"}}""")
        val wallet = screen("wallet/cart").apply { await("Use") }
        wallet.tap("Use")
        assertEquals("zomato://wallet", opened(wallet))
        val card = screen("card_cvv")
        card.tap("Pay")
        toasted("The payment was not made; please try again")
        PaymentGateway.setPaysForTest(true)
        card.tap("Pay")
        assertEquals(Activity.RESULT_OK, shadowOf(card).resultCode)
    }

    @Test
    fun cartSchedulesTheSlotPicked() {
        api.setPage("v2/cart", """{"scheduleSlots":["Tonight","Tomorrow"]}""")
        val cart = screen("cart")
        cart.findViewById<View>(R.id.cart_schedule).performClick()
        idle()
        cart.tap("Tomorrow")
        assertEquals("Tomorrow", cart.findViewById<TextView>(R.id.cart_schedule).text)
    }

    @Test
    fun menuTabStarsItsBookmarkReloadsAndShowsTheFabTour() {
        val bar = """{"items":[{"type":"ActionItemsBarData","data":{"actionItemsData":[{"title":"Save","clickAction":{"actionType":"ACTION_ADD_BOOKMARK","actionData":{}}}]}}],"fab":{"tooltipConfig":{"tooltipTtlInDays":1}}}"""
        api.setPage("menu/tab", bar)
        val tab = screen("menu_tab").apply { await("Save") }
        await(tab, R.string.menu_fab_tour)
        BusEventDispatcher.post(BusEvent(BookmarkClickActionData::class.java, true))
        tab.await("Save ★")
        api.setPage("menu/tab", bar.replace("Save", "Saved"))
        BusEventDispatcher.post(BusEvent(MenuRefreshPageData::class.java, MenuRefreshPageData()))
        tab.await("Saved")
    }

    private fun await(activity: Activity, text: Int) = activity.await(activity.getString(text))

    @Test
    fun addressSheetMovesItsButtonAboveTheKeyboard() {
        val sheet = screen("save_address")
        val address = sheet.supportFragmentManager.fragments.last { it is SaveAddressFragment } as SaveAddressFragment
        val input = address.addressInput
        input.requestFocus()
        idle(60)
        val save = address.binding.bottomContainer
        assertEquals(0, save.paddingBottom)
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        assertEquals(sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra), save.paddingBottom)
    }

    @Test
    fun payAtTableCartExplainsTheCardFailsAndRetries() {
        api.setPage("zpay/pay", """{"noCvvDetails":{"title":"No CVV needed"}}""")
        val cart = screen("zpay/cart")
        cart.tap("Pay now")
        cart.await("No CVV needed")
        cart.await("Payment failed")
        val failure = cart.text("Payment failed").parent as View
        PaymentGateway.setPaysForTest(true)
        cart.tap("Retry")
        assertEquals(View.GONE, failure.visibility)
    }

    @Test
    fun feedbackScrollsToItsQuestion() {
        api.setPage("feedback", """{"questions":[${(1..40).joinToString(",") { """{"text":"Q$it"}""" }}],"position":35}""")
        val feedback = screen("feedback").apply { await("Q1") }
        idle(700)
        feedback.await("Q36")
    }

    @Test
    fun loginClosesOnceLoggedIn() {
        api.setPage("user/login", """{"name":"Asha"}""")
        val login = screen("login")
        login.tap("Log in")
        awaitMain { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    }

    @Test
    fun crystalTopShowsItsSectionAndRider() {
        api.setPage("crystal/5", """{"showTop":true,"topSection":["Arriving","in 5 min"],"rider":["Ravi","Bike"]}""")
        val crystal = screen("crystal_v2?order_id=5")
        crystal.await("Arriving · in 5 min")
        crystal.await("Ravi · Bike")
    }

    @Test
    fun customisationShowsItsAddButtonAndPriceSnackbar() {
        api.setPage("menu/customisation", """{"addButton":{"message":"Add ₹250","buttonData":{"prefixIcon":{"code":"+"}}},"variantPrice":"₹250",
            "menuItem":{"customisationConfig":{"snackbar":{"title":{"text":"Price {customisation_price}"}}}}}""")
        val page = screen("menu/customisation?title=Pizza")
        page.await("+ Add ₹250")
        page.await("Price ₹250")
    }
}
