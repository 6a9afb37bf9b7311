package com.application.zomato.bookmarks.views.actionsheets

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.awaitMain
import com.application.zomato.idle
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.language.sideProfile.genericFormV2.click
import com.application.zomato.language.sideProfile.genericFormV2.editText
import com.application.zomato.language.sideProfile.genericFormV2.find
import com.application.zomato.language.sideProfile.genericFormV2.open
import com.application.zomato.language.sideProfile.genericFormV2.opened
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.startApiServer
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import paymentgateway.PaymentGateway

/** DispatchingObserver's jobs (and the same screens' LiveDataDispatcher jobs) on the screens that observe with them, each opened by its app link. */
@RunWith(RobolectricTestRunner::class)
class DispatchingObserverTest {
    private val api = startApiServer()

    @After
    fun stop() {
        api.stop()
        PaymentGateway.setPaysForTest(false)
    }

    private fun FragmentActivity.shows(text: String) = awaitMain { runCatching { find(text) }.isSuccess }

    private fun toasted(text: String) = awaitMain { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun formToastsAFailedUpload() {
        api.setPage("v2/generic_form/7", """{"title":"About you","fields":[{"id":"name","hint":"Name"}]}""")
        val form = open<GenericFormActivityV2>("generic_form_v2?uid=7")
        form.shows("About you")
        api.stop()
        form.click("Submit")
        toasted("Could not send, try again")
    }

    @Test
    fun seeAllShowsItsRowsWithTheThemedButtonOrTheError() {
        api.setPage("menu/all", """[{"type":"TextData","data":{"text":"Dal"}},{"type":"ZButtonItemRendererData","data":{"zButtonItemData":{"text":"Order"}}}]""")
        val page = open<FragmentActivity>("menu/see_all?path=menu/all")
        page.shows("Order")
        assertEquals(Gravity.CENTER, (page.find("Order") as android.widget.Button).gravity)
        open<FragmentActivity>("menu/see_all?path=menu/none").shows("Something went wrong")
    }

    @Test
    fun tipsSheetHidesPayOnErrorAndClosesOncePaid() {
        val failed = open<FragmentActivity>("crystal/tips")
        awaitMain { runCatching { failed.find("Pay tip") }.getOrNull()?.visibility == View.GONE }
        api.setPage("crystal/tips", "{}")
        api.setPage("crystal/tips/status", "{}")
        PaymentGateway.setPaysForTest(true)
        val tips = open<FragmentActivity>("crystal/tips")
        tips.shows("Pay tip")
        tips.click("Pay tip")
        awaitMain { tips.supportFragmentManager.fragments.isEmpty() }
    }

    @Test
    fun showOffersPlayAndItsSubtitle() {
        api.setPage("tv_show/4", """{"playable":true,"subtitle":{"text":"Season 2"}}""")
        val show = open<FragmentActivity>("tv_show?id=4")
        show.shows("Season 2")
        show.click("Play")
        assertEquals("zomato://video", opened(show))
    }

    @Test
    fun formSheetShowsItsTwoButtonsSideBySide() {
        api.setPage("forms/feedback", """{"bottomButtons":{"leftButtonData":{"text":"Later"},"rightButtonData":{"text":"Now"},"proportionateWidth":0.4}}""")
        val sheet = open<FragmentActivity>("generic_form?url=forms/feedback")
        sheet.shows("Now")
        assertEquals(0.6f, (sheet.find("Later").layoutParams as android.widget.LinearLayout.LayoutParams).weight, 0.001f)
    }

    @Test
    fun mapAsksForTheLocationThenMovesToIt() {
        val map = open<FragmentActivity>("location_map")
        val fragment = map.supportFragmentManager.fragments.single() as LocationMapFragment
        map.click("Use current location")
        map.shows("Location needed")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.5; longitude = 77.5 })
        map.click("Use current location")
        assertEquals(View.GONE, fragment.binding.messageContainer.visibility)
        assertEquals(12.5, fragment.map.cameraTarget!!.latitude, 0.0)
    }

    @Test
    fun sharedAddressCountsLettersFailsThenSaves() {
        val share = open<FragmentActivity>("save_shared_address")
        share.find("Save address").let { share.window.decorView.editText().setText("Home") }
        share.shows("Save address (4 letters)")
        share.click("Save address (4 letters)")
        toasted("Could not save the address")
        api.setPage("user_address/save_shared", "{}")
        share.click("Save address (4 letters)")
        awaitMain { share.isFinishing }
    }

    @Test
    fun reviewsFeedTakesANewPostAndReportsAndHidesOnError() {
        val display = open<FragmentActivity>("reviews/display")
        awaitMain { display.find("Report").isShown }
        api.setPage("feed/report", """{"message":"Reported"}""")
        display.click("Report")
        toasted("Reported")
        val post = open<FragmentActivity>("reviews/post")
        post.window.decorView.editText().setText("Great food")
        post.click("Post")
        awaitMain { post.isFinishing }
        display.shows("Great food")
        api.stop()
        val failed = open<FragmentActivity>("reviews/display")
        awaitMain { (failed.supportFragmentManager.fragments.single().requireView() as android.view.ViewGroup).getChildAt(0).visibility == View.INVISIBLE }
    }

    @Test
    fun walletAndCardActionsGoToTheApp() {
        api.setPage("wallet/cart", """{"text":"Use","clickAction":{"actionType":"deeplink","actionData":"zomato://wallet"}}""")
        val wallet = open<FragmentActivity>("wallet/cart")
        wallet.shows("Use")
        wallet.click("Use")
        assertEquals("zomato://wallet", opened(wallet))
        val card = open<FragmentActivity>("card_cvv")
        card.click("Pay")
        toasted("The payment was not made; please try again")
        PaymentGateway.setPaysForTest(true)
        card.click("Pay")
        assertEquals(Activity.RESULT_OK, shadowOf(card).resultCode)
        assertTrue(card.isFinishing)
    }

    @Test
    fun savedContactAndChangedDishComeBack() {
        api.setPage("order_for_someone", """[{"clickAction":{"actionType":"api_call","actionData":{"url":"contacts","postBody":"{}"}}}]""")
        api.setPage("contacts", """{"contact_id":"c9"}""")
        val page = open<FragmentActivity>("order_for_someone")
        awaitMain { runCatching { (page.supportFragmentManager.fragments.single().requireView() as android.view.ViewGroup).getChildAt(0).performClick() }.isSuccess && page.isFinishing }
        assertEquals("c9", shadowOf(page).resultIntent.getStringExtra("contact_id"))
        api.setPage("v2/restaurant/5/menu", """{"items":[{"name":"Dal","id":"d1"}]}""")
        val res = Robolectric.buildActivity(ResMenuCartActivity::class.java, Intent().putExtra("res_id", "5")).setup()
        res.get().shows("Dal")
        api.setPage("v2/restaurant/5/menu", """{"items":[{"name":"Dal makhani","id":"d1"}]}""")
        res.pause().stop().restart().start().resume()
        res.get().shows("Dal makhani")
    }
}
