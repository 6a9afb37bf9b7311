package com.application.zomato.user.drawer

import com.application.zomato.awaitMain
import com.application.zomato.startApiServer
import com.application.zomato.idle
import android.widget.TextView
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPromoErrorViewHolder
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ServerFab
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.view.viewrenderer.ContactSectionViewHolder
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5View
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextType28View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetType37View
import kotlin.reflect.q
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each branch of DrawerClickListener, from the owner that creates it. */
@RunWith(RobolectricTestRunner::class)
class DrawerClickListenerTest {
    private val activity = home()
    private val seen = mutableListOf<Any?>()
    private val tracked get() = q.c!!.getActionTracker().tracked

    @Test
    fun promoErrorRowHandsThePromoStateToItsListener() {
        val holder = CartPromoErrorViewHolder(TextView(activity), object : CartPromoErrorViewHolder.Listener {
            override fun onPromoErrorClicked(state: String?) { seen += state }
        })
        holder.bind(CartPromoErrorData("Promo expired", "expired"))
        holder.textView.performClick()
        assertEquals(listOf("expired"), seen)
    }

    @Test
    fun customisationInfoOpensOnlyABottomSheetAction() {
        val page = activity.show(BaseMenuCustomizationFragment.newInstance("Pizza", ActionItemData(actionData = GenericBottomSheetData("Extra cheese"))))
        (page.requireView() as android.view.ViewGroup).getChildAt(0).performClick()
        idle()
        assertEquals("Extra cheese", (page.childFragmentManager.findFragmentByTag("GenericBottomSheetV2") as GenericBottomSheetV2).data.title)
        val plain = activity.show(BaseMenuCustomizationFragment.newInstance("Soup", deeplink("app://soup")))
        (plain.requireView() as android.view.ViewGroup).getChildAt(0).performClick()
        idle()
        assertTrue(plain.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun serverFabCallsTheServerAndFollowsTheCall() {
        val server = startApiServer()
        try {
            val fab = ServerFab(activity)
            val api = ApiCallActionData("v2/user_address/get_all")
            fab.setData(ActionItemData(actionData = ApiActionDataWithState(api)))
            fab.performClick()
            assertEquals(CallServerStates.ACTIVE.value, fab.state)
            assertFalse(fab.isEnabled)
            assertTrue(api.completionListener is ServerFab.ApiCompletionListener)
            awaitMain { fab.state == CallServerStates.COMPLETED.value }
            val other = ServerFab(activity)
            other.setData(deeplink("app://waiter"))
            other.performClick()
            assertEquals(CallServerStates.ACTIVE.value, other.state)
            assertEquals("app://waiter", startedUri(activity))
        } finally {
            server.stop()
        }
    }

    @Test
    fun contactRowHandsItsContactEvenWhenThereIsNone() {
        val holder = ContactSectionViewHolder(TextView(activity), object : ContactSectionViewHolder.Interaction {
            override fun onContactSectionItemClicked(item: ContactSectionItem?) { seen += item?.name }
        })
        holder.bind(ContactSectionItem("Ravi", "98450"))
        holder.textView.performClick()
        holder.bind(null)
        holder.textView.performClick()
        assertEquals(listOf("Ravi", null), seen)
    }

    @Test
    fun actionSheetButtonHandsItsActionAndClosesTheSheet() {
        val action = deeplink("app://reply")
        val sheet = ActionInputBottomSheetFragmentType1.newInstance(arrayListOf(ButtonData("Reply", action)), object : ActionInputBottomSheetFragmentType1.Interaction {
            override fun onActionButtonClicked(clickAction: ActionItemData?) { seen += clickAction }
        })
        sheet.show(activity.supportFragmentManager, "sheet")
        idle()
        withText(sheet.dialog!!.window!!.decorView, "Reply").performClick()
        idle()
        assertEquals(listOf<Any?>(action), seen)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun ratingRowSelectsOneRatingWhileEnabled() {
        val items = (1..3).map { FeedbackRatingViewData(ImageData("https://img.example/on$it.png"), ImageData("https://img.example/off$it.png")) }
        val row = FeedbackRateView(activity)
        row.ratingListener = object : FeedbackRateView.RatingListener {
            override fun onRatingSelected(data: FeedbackRatingViewData) { seen += items.indexOf(data) }
        }
        row.setData(items)
        repeat(2) { row.getChildAt(1).performClick() }
        assertEquals(listOf(false, true, false), items.map { it.selected })
        assertEquals(listOf("https://img.example/off1.png", "https://img.example/on2.png", "https://img.example/off3.png"), (0..2).map { row.getChildAt(it).tag })
        row.isRatingEnabled = false
        row.getChildAt(2).performClick()
        assertEquals(listOf<Any?>(1, 1), seen)
        assertFalse(items[2].selected)
    }

    @Test
    fun mapImageAndGameButtonRunTheirActions() {
        val map = activity.show(DiningMapsFragment.newInstance(ImageData("https://img.example/cafe.png", clickAction = deeplink("app://cafe"))))
        (map.requireView() as android.view.ViewGroup).getChildAt(0).performClick()
        assertEquals("app://cafe", startedUri(activity))
        val game = activity.show(HCGamePlayFragment.newInstance(arrayListOf(GameButtonDataType1("Bat", deeplink("app://bat")))))
        withText(game.requireView(), "Bat").performClick()
        assertEquals("app://bat", startedUri(activity))
    }

    @Test
    fun crystalIconRunsItsOwnActionElseTheSnippetsAndIsTrackedUnlessItOptsOut() {
        tracked.clear()
        val snippet = CrystalSnippetType5View(activity, object : CrystalSnippetType5View.Interaction {
            override fun onCrystalSnippetClicked(clickAction: ActionItemData?) { seen += clickAction }
        })
        val own = deeplink("app://icon")
        val snippetAction = deeplink("app://snippet")
        val icon = IconData("e900", clickAction = own)
        snippet.setData(CrystalSnippetDataType5("Order status", icon, snippetAction))
        snippet.icon.performClick()
        snippet.setData(CrystalSnippetDataType5("Order status", IconData("e901", isClickTrackingDisabled = true), snippetAction))
        snippet.icon.performClick()
        assertEquals(listOf<Any?>(own, snippetAction), seen)
        assertEquals(listOf<Any?>(icon), tracked)
    }

    @Test
    fun type28ItemHandsItsDataToItsListenerIfAny() {
        val data = ImageTextSnippetDataType28("Biryani")
        val item = ImageTextType28View(activity, object : ImageTextType28View.Interaction {
            override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) { seen += data }
        })
        item.setData(data)
        item.performClick()
        assertEquals(listOf<Any?>(data), seen)
        ImageTextType28View(activity, null).apply { setData(data) }.performClick()
        assertEquals(1, seen.size)
    }

    @Test
    fun type37RightButtonIsTrackedAndHandsItsAction() {
        tracked.clear()
        val snippet = V2ImageTextSnippetType37View(activity, object : V2ImageTextSnippetType37View.Interaction {
            override fun onV2ImageTextSnippetType37RightButtonClicked(clickAction: ActionItemData?) { seen += clickAction }
        })
        val button = ButtonData("Add", deeplink("app://add"))
        snippet.setData(V2ImageTextSnippetDataType37("Pasta", button))
        snippet.rightButton.performClick()
        snippet.setData(V2ImageTextSnippetDataType37("Soup"))
        snippet.rightButton.performClick()
        assertEquals(listOf<Any?>(button.clickAction), seen)
        assertEquals(listOf<Any?>(button), tracked)
    }
}
