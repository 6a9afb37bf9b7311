package com.zomato.library.locations

import com.application.zomato.awaitMain
import com.application.zomato.startApiServer
import com.application.zomato.idle
import android.view.View
import com.application.zomato.openLink
import com.application.zomato.start
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.legacyViews.ZUKToggleButton
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.data.PinnedLocationView
import com.zomato.library.locations.search.recyclerview.views.ErrorItemView
import com.zomato.library.locations.search.recyclerview.views.LocationItemView
import com.zomato.library.locations.search.recyclerview.views.LocationSearchAddressView
import com.zomato.library.locations.search.recyclerview.views.SearchHintView
import com.zomato.library.locations.search.ui.LocationSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationSearchActivityTest {
    private val server = startApiServer()

    @After
    fun stop() = server.stop()

    private fun start(): LocationSearchActivity {
        listOf("Home", "Work", "Gym").forEachIndexed { i, alias -> server.addAddress(alias, "${i + 1} Main Road", 12.9 + i, 77.6) }
        val activity = openLink<LocationSearchActivity>("zomato://location_search")
        awaitMain { activity.adapter.items.any { it is LocationItemData } }
        return activity
    }

    private fun titles(rows: List<*>) = rows.filterIsInstance<LocationItemView>().map { it.findViewById<TextView>(R.id.title).text.toString() }

    @Test
    fun listShowsItsKindsWithTheDecorationsSpacing() {
        val activity = start()
        val list = activity.findViewById<RecyclerView>(R.id.location_list)
        var rows = rowsOf(list)
        assertEquals("Saved addresses", rows[0].findViewById<TextView>(R.id.title).text)
        assertEquals(listOf("Home", "Work"), titles(rows))
        assertEquals("Add address", (rows.last() as LocationSearchAddressView).title.text)
        val item = rows.first { it is LocationItemView }
        val res = activity.resources
        val layout = list.layoutManager as LinearLayoutManager
        assertEquals(res.getDimensionPixelOffset(R.dimen.sushi_spacing_mini), layout.getTopDecorationHeight(item))
        assertEquals(res.getDimensionPixelOffset(R.dimen.sushi_spacing_base) / 2, layout.getBottomDecorationHeight(item))

        rows.first { (it as? TextView)?.text == "See 1 more" }.performClick()
        assertEquals(listOf("Home", "Work", "Gym"), titles(rowsOf(list)))

        rowsOf(list).filterIsInstance<LocationItemView>()[1].performLongClick()
        rows = rowsOf(list)
        assertEquals("Work", rows.filterIsInstance<PinnedLocationView>().single().title.text)
        assertEquals(listOf("Home", "Gym"), titles(rows))

        val input = activity.findViewById<EditText>(R.id.search_input)
        input.setText("zzz")
        val hint = rowsOf(list).filterIsInstance<SearchHintView>().single()
        hint.action.performClick()
        assertEquals("", input.text.toString())
    }

    @Test
    fun failedLoadShowsTheErrorRow() {
        server.stop()
        val activity = openLink<LocationSearchActivity>("zomato://location_search")
        val list = activity.findViewById<RecyclerView>(R.id.location_list)
        awaitMain { rowsOf(list).any { it is ErrorItemView } }
        // A tap on the error row retries: the list shows the loading row again.
        rowsOf(list).filterIsInstance<ErrorItemView>().single().performClick()
        assertEquals(listOf(0, 5, 2), activity.adapter.items.map { (it as com.zomato.android.zcommons.recyclerview.RecyclerItem).type })
    }

    @Test
    fun theCartsLocationActionOpensTheSearchWhoseLocationPickedComesBackToTheCart() {
        listOf("Home", "Work").forEachIndexed { i, alias -> server.addAddress(alias, "${i + 1} Main Road", 12.9 + i, 77.6) }
        val cart = openLink<MenuCartActivity>("zomato://cart")
        val location = cart.findViewById<TextView>(R.id.location)
        cart.findViewById<View>(R.id.location_action).performClick()
        val search = shadowOf(cart).nextStartedActivityForResult.intent
        assertTrue(search.getSerializableExtra(LocationSearchActivity.EXTRA_STARTER_CONFIG) is LocationSearchActivityStarterConfig)
        val activity = start(search) as LocationSearchActivity
        awaitMain { activity.adapter.items.any { it is LocationItemData } }
        rowsOf(activity.findViewById(R.id.location_list)).first { it is LocationItemView }.performClick()
        val result = shadowOf(activity).resultIntent.getSerializableExtra(LocationSearchActivity.EXTRA_LOCATION) as ZomatoLocation
        assertEquals("Home", result.displayTitle)
        assertTrue(activity.isFinishing)
        assertEquals(result, LocationUtils.getInstance().getCurrentLocation())
        shadowOf(cart).receiveResult(search, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        idle()
        assertEquals("Home" to View.VISIBLE, location.text.toString() to location.visibility)
    }

    private fun confirm(activity: LocationSearchActivity, query: String): ConfirmLocationFragment {
        val input = activity.findViewById<EditText>(R.id.search_input)
        input.setText(query)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment
        awaitMain { fragment.repo.predictAddressCall == null }
        return fragment
    }

    @Test
    fun typedAddressIsPredictedThenConfirmed() {
        val activity = start()
        val fragment = confirm(activity, "work main road flat 9")
        assertEquals("2 Main Road", fragment.requireView().findViewById<TextView>(R.id.address).text)
        assertEquals("Not matched: flat 9", fragment.requireView().findViewById<TextView>(R.id.failed_inputs).text)
        assertEquals(13.9, fragment.repo.mapCenter.value!!.latitude, 0.0)
        assertFalse(activity.isFinishing)
        idle(1500)
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent.getSerializableExtra(LocationSearchActivity.EXTRA_LOCATION) as ZomatoLocation
        assertEquals("Work", result.displayTitle)
    }

    @Test
    fun tagChipsReportTheTagAndFollowSelectionAndEnabledState() {
        server.addAddress(null, "7 Lake View", 10.0, 70.0)
        val activity = start()
        val fragment = confirm(activity, "nowhere")
        val tags = fragment.requireView().findViewById<ViewGroup>(R.id.tags)
        val chips = (0 until 3).map { tags.getChildAt(it).findViewById<ZUKToggleButton>(R.id.toggle_button) }
        assertTrue(chips.none { it.isEnabled })
        fragment.repo.predictAddress("lake")
        awaitMain { fragment.repo.predictAddressCall == null }
        assertTrue(chips.all { it.isEnabled })

        chips[1].performClick()
        assertEquals(listOf(false, true, false), chips.map { it.isSelected })
        chips[0].performClick()
        assertEquals(listOf(true, false, false), chips.map { it.isSelected })
        idle(1500)
        val result = shadowOf(activity).resultIntent.getSerializableExtra(LocationSearchActivity.EXTRA_LOCATION) as ZomatoLocation
        assertEquals("Home", result.locationAlias)
    }
}
