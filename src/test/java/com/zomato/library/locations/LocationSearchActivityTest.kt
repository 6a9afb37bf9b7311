/*
 * Robolectric tests that drive the location search screen against a fake server seeded with saved
 * addresses. They cover the list rows and their spacing, the add-address and confirm-location
 * flows, the return of a picked location to its caller, and the saved-location fetcher. Most tests
 * seed the server and open the screen by deep link. They then wait on the main looper until the
 * adapter holds a LocationItemData, and measure the rows with rowsOf before clicking them. The
 * fetcher tests share the deliveries list that callback fills, so each load adds one list and its
 * index shows which delivery a test reads.
 */
package com.zomato.library.locations

import android.Manifest
import android.app.ActionBar
import android.location.Location
import android.location.LocationManager
import com.application.zomato.ApiTest
import com.application.zomato.awaitMain
import com.application.zomato.idle
import com.application.zomato.user.drawer.withText
import android.view.View
import com.application.zomato.openLink
import com.application.zomato.start
import com.library.zomato.commonskit.ServiceLocator
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.zomato.android.locationkit.data.MapConfig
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
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.address.v2.repo.ErrorModel
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.ConsumerLocationSearchRepo
import com.zomato.library.locations.search.popular.UserSavedLocationsFetcherImpl
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.data.PinnedLocationView
import com.zomato.library.locations.search.recyclerview.views.ErrorItemView
import com.zomato.library.locations.search.recyclerview.views.LocationItemView
import com.zomato.library.locations.search.recyclerview.views.LocationSearchAddressView
import com.zomato.library.locations.search.recyclerview.views.SearchHintView
import com.zomato.library.locations.search.ui.LocationSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Lays the RecyclerView out at a fixed 1080 by 20000 pixels so every adapter row is attached as a
 * child, then returns the children in layout order. idle() runs first so pending adapter updates
 * land before the measure. The tall height keeps rows from being recycled off screen, so index 0
 * is the first adapter item. The other test files import this helper.
 */
fun rowsOf(list: RecyclerView): List<View> {
    idle()
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 20000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

@RunWith(RobolectricTestRunner::class)
class LocationSearchActivityTest : ApiTest() {
    /**
     * Each successful fetch adds its whole list, so deliveries[0] is the first load's result and
     * deliveries.size counts the completed callbacks.
     */
    private val deliveries = mutableListOf<List<ZomatoLocation>>()
    private val callback = object : ConsumerLocationSearchRepo.LocationListCallback {
        override fun onSuccess(locations: List<ZomatoLocation>) {
            deliveries += locations
        }

        // Throwing here makes any error path in the fetcher fail the test at once instead of
        // leaving deliveries empty until a wait times out.
        override fun onFailure(e: Throwable?) = throw AssertionError(e)
    }

    /**
     * Seeds Home, Work and Gym at latitudes 12.9, 13.9 and 14.9 with addresses "1 Main Road" to "3
     * Main Road". It returns only once a saved-location row is in the adapter. The list test
     * relies on the third address being folded behind a "See 1 more" row.
     */
    private fun start(): LocationSearchActivity {
        listOf("Home", "Work", "Gym").forEachIndexed { i, alias -> server.addAddress(alias, "${i + 1} Main Road", 12.9 + i, 77.6) }
        val activity = openLink<LocationSearchActivity>("zomato://location_search")
        awaitMain { activity.adapter.items.any { it is LocationItemData } }
        return activity
    }

    /**
     * Only LocationItemView rows are read, so the header, pinned, hint and add-address rows never
     * appear in the titles.
     */
    private fun titles(rows: List<*>) = rows.filterIsInstance<LocationItemView>().map { it.findViewById<TextView>(R.id.title).text.toString() }

    /**
     * Opens the screen with one saved address and waits for more than two adapter items. It then
     * taps the single add-address row's title and runs 1000 ms of main-looper time so the confirm
     * fragment can be added. The link parameter lets a caller add query options.
     */
    private fun addAddress(link: String = "zomato://location_search"): LocationSearchActivity {
        server.addAddress("Home", "1 Main Road", 12.9, 77.6)
        val activity = openLink<LocationSearchActivity>(link)
        awaitMain { activity.adapter.itemCount > 2 }
        rowsOf(activity.findViewById(R.id.location_list)).filterIsInstance<LocationSearchAddressView>().single().title.performClick()
        idle(1000)
        return activity
    }

    @Test
    fun addAddressShowsTheConfirmScreenInTheAddressFlowUnlessTheStarterTurnsItOff() {
        // A blank current location is set first so the flow does not depend on a location fix.
        LocationUtils.getInstance().setCurrentLocation(ZomatoLocation())
        val activity = addAddress()
        val binding = activity.binding
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment
        assertEquals(R.id.add_address_container, fragment.id)
        assertEquals(View.GONE, binding.locationListContainer.visibility)
        assertEquals(View.VISIBLE, binding.addAddressContainer.visibility)
        assertTrue(activity.actionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        assertEquals(activity.resources.getDimension(R.dimen.size_40), binding.addressFlowContainer.translationZ)
        assertEquals("Add address", binding.addressFlowTitle.text)
        // The same flow with the address-flow extra set to false in the link leaves the address
        // flow container hidden.
        assertEquals(View.GONE, addAddress("zomato://location_search?${LocationSearchActivity.EXTRA_ADDRESS_FLOW_ENABLED}=false").binding.addressFlowContainer.visibility)
    }

    @Test
    fun aFailedPredictionReportsAnError() {
        // The repo is built on its own, outside any activity, with a default MapConfig.
        val repo = ConfirmLocationRepo(ConfirmLocationFragment.InitModel(LocationSearchActivityStarterConfig().apply { mapConfig = MapConfig() }))
        // Stopping the server makes the prediction request fail.
        server.stop()
        repo.predictAddress("hill road")
        // The call reference clears before the error is published. addressUpdate is still null
        // right after, and holds an ErrorModel only after 1500 ms more, so the error is posted
        // with a delay.
        awaitMain { repo.predictAddressCall == null }
        assertNull(repo.addressUpdate.value)
        idle(1500)
        assertTrue(repo.addressUpdate.value is ErrorModel)
    }

    @Test
    fun listShowsItsKindsWithTheDecorationsSpacing() {
        val activity = start()
        val list = activity.findViewById<RecyclerView>(R.id.location_list)
        var rows = rowsOf(list)
        // Row 0 is the "Saved addresses" header, and only Home and Work are shown while Gym waits
        // behind the expand row.
        assertEquals("Saved addresses", rows[0].findViewById<TextView>(R.id.title).text)
        assertEquals(listOf("Home", "Work"), titles(rows))
        assertEquals("Add address", (rows.last() as LocationSearchAddressView).title.text)
        val item = rows.first { it is LocationItemView }
        val res = activity.resources
        val layout = list.layoutManager as LinearLayoutManager
        // The item decoration gives each location row the mini spacing above it and half the base
        // spacing below it.
        assertEquals(res.getDimensionPixelOffset(R.dimen.sushi_spacing_mini), layout.getTopDecorationHeight(item))
        assertEquals(res.getDimensionPixelOffset(R.dimen.sushi_spacing_base) / 2, layout.getBottomDecorationHeight(item))
        // Tapping a row's info icon shows that row's address in a toast.
        item.findViewById<View>(R.id.info).performClick()
        idle()
        assertEquals("1 Main Road", ShadowToast.getTextOfLatestToast())

        // The expand row is found in the snapshot taken before the clicks; after it is tapped, all
        // three titles are shown.
        rows.first { (it as? TextView)?.text == "See 1 more" }.performClick()
        assertEquals(listOf("Home", "Work", "Gym"), titles(rowsOf(list)))

        // A long press on the second location row, Work, pins it. Work moves into the single
        // PinnedLocationView and drops out of the item titles.
        rowsOf(list).filterIsInstance<LocationItemView>()[1].performLongClick()
        rows = rowsOf(list)
        assertEquals("Work", rows.filterIsInstance<PinnedLocationView>().single().title.text)
        assertEquals(listOf("Home", "Gym"), titles(rows))

        val input = activity.findViewById<EditText>(R.id.search_input)
        // A query with no match shows one hint row, and the hint's action clears the input.
        input.setText("zzz")
        val hint = rowsOf(list).filterIsInstance<SearchHintView>().single()
        hint.action.performClick()
        assertEquals("", input.text.toString())
        rowsOf(list).first { it is LocationItemView }.performClick()
        idle()
        // Picking Home stores the chosen location as JSON under the cached location key, with its
        // displayTitle inside.
        assertTrue(BasePreferencesManager.getString("cached_zomato_location_v2", null)!!.contains("\"displayTitle\":\"Home\""))
    }

    @Test
    fun failedLoadShowsTheErrorRow() {
        // With the server stopped, the first load fails and the list ends on an error row.
        server.stop()
        val activity = openLink<LocationSearchActivity>("zomato://location_search")
        val list = activity.findViewById<RecyclerView>(R.id.location_list)
        awaitMain { rowsOf(list).any { it is ErrorItemView } }
        // A tap on the error row retries: the list shows the loading row again.
        rowsOf(list).filterIsInstance<ErrorItemView>().single().performClick()
        // The whole adapter type list is compared in order, so any extra or missing row after the
        // retry fails the test.
        assertEquals(listOf(0, 5, 2), activity.adapter.items.map { (it as com.zomato.android.zcommons.recyclerview.RecyclerItem).type })
    }

    @Test
    fun theCartsLocationActionOpensTheSearchWhoseLocationPickedComesBackToTheCart() {
        // The cart's location action starts the search for a result and passes a
        // LocationSearchActivityStarterConfig as the starter extra.
        listOf("Home", "Work").forEachIndexed { i, alias -> server.addAddress(alias, "${i + 1} Main Road", 12.9 + i, 77.6) }
        val cart = openLink<MenuCartActivity>("zomato://cart")
        val location = cart.findViewById<TextView>(R.id.location)
        cart.findViewById<View>(R.id.location_action).performClick()
        val search = shadowOf(cart).nextStartedActivityForResult.intent
        assertTrue(search.getSerializableExtra(LocationSearchActivity.EXTRA_STARTER_CONFIG) is LocationSearchActivityStarterConfig)
        // The one-argument start is the imported helper that launches the captured intent, not
        // this class's private start().
        val activity = start(search) as LocationSearchActivity
        awaitMain { activity.adapter.items.any { it is LocationItemData } }
        val row = rowsOf(activity.findViewById(R.id.location_list)).first { it is LocationItemView }
        idle()
        // The first row, Home, is already shown as selected when the search opens from the cart.
        assertTrue(row.findViewById<View>(R.id.title).isSelected)
        row.performClick()
        // Clicking the row sets a result intent that carries the location, finishes the activity
        // and makes the same location the current one.
        val result = shadowOf(activity).resultIntent.getSerializableExtra(LocationSearchActivity.EXTRA_LOCATION) as ZomatoLocation
        assertEquals("Home", result.displayTitle)
        assertTrue(activity.isFinishing)
        assertEquals(result, LocationUtils.getInstance().getCurrentLocation())
        // Robolectric does not route results between activities, so the search's result code and
        // intent are handed to the cart here. The cart then shows Home in its location text.
        shadowOf(cart).receiveResult(search, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        idle()
        assertEquals("Home" to View.VISIBLE, location.text.toString() to location.visibility)
    }

    /**
     * Types the query and fires the IME search action, which opens the confirm fragment. It waits
     * until the prediction call clears so the fragment's views hold the predicted address.
     */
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
        // "work main road flat 9" resolves to Work's "2 Main Road", and the words that matched
        // nothing, "flat 9", are listed separately.
        val fragment = confirm(activity, "work main road flat 9")
        assertEquals("2 Main Road", fragment.requireView().findViewById<TextView>(R.id.address).text)
        assertEquals("Not matched: flat 9", fragment.requireView().findViewById<TextView>(R.id.failed_inputs).text)
        // With no further input, 1500 ms later the activity's result already carries the Work
        // location.
        idle(1500)
        assertEquals("Work", (shadowOf(activity).resultIntent.getSerializableExtra(LocationSearchActivity.EXTRA_LOCATION) as ZomatoLocation).displayTitle)
    }

    @Test
    fun currentLocationOffersItsFixAsTheNewAddressCircle() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A GPS fix at 12.5, 77.5 with 80 m accuracy is simulated after fine-location permission
        // is granted.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.5; longitude = 77.5; accuracy = 80f })
        server.addAddress("Home", "1 Main Road", 12.9, 77.6)
        // This screen is built with Robolectric.buildActivity and no deep link, then waits for a
        // saved-location row like the other tests.
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java).setup().get().also { a -> awaitMain { a.adapter.items.any { it is LocationItemData } } }
        val fragment = confirm(activity, "main road")
        fragment.requireView().findViewById<View>(R.id.use_current_location).performClick()
        idle()
        // Using the current location sets the snapping circle's radius to 50 and centres the map
        // on the fix's latitude of 12.5.
        assertEquals(50, fragment.repo.snappingConfigLiveData.value!!.radius)
        assertEquals(12.5, fragment.repo.mapCenter.value!!.latitude, 0.0)
    }

    @Test
    fun tagChipsReportTheTagAndFollowSelectionAndEnabledState() {
        val activity = start()
        // "nowhere" matches no saved address, so all three tag chips start out disabled.
        val fragment = confirm(activity, "nowhere")
        val tags = fragment.requireView().findViewById<ViewGroup>(R.id.tags)
        val chips = (0 until 3).map { tags.getChildAt(it).findViewById<ZUKToggleButton>(R.id.toggle_button) }
        assertTrue(chips.none { it.isEnabled })
        // An address without an alias is added, and tapping the "Could not find this address" text
        // retries the prediction. Once that call clears, every chip is enabled.
        server.addAddress(null, "1 Nowhere Lane", 10.0, 70.0)
        idle(1500)
        withText(fragment.requireView(), "Could not find this address").performClick()
        idle()
        awaitMain { fragment.repo.predictAddressCall == null }
        assertTrue(chips.all { it.isEnabled })

        // The chips select one at a time: picking a chip clears the one picked before it.
        chips[1].performClick()
        assertEquals(listOf(false, true, false), chips.map { it.isSelected })
        chips[0].performClick()
        assertEquals(listOf(true, false, false), chips.map { it.isSelected })
        idle(1500)
        // After 1500 ms the result carries the first chip's tag, "Home", as its locationAlias.
        val result = shadowOf(activity).resultIntent.getSerializableExtra(LocationSearchActivity.EXTRA_LOCATION) as ZomatoLocation
        assertEquals("Home", result.locationAlias)
    }

    /**
     * Each call builds a new fetcher but reports to the shared callback, so results pile up in
     * deliveries across loads.
     */
    private fun load(cached: Boolean = false) = UserSavedLocationsFetcherImpl().loadSavedLocations(callback, cached)

    @Test
    fun nearbyLocationsComeSortedByDistanceFromTheCurrentLocation() {
        server.addAddress("Far", "1 Hill Road", 13.5, 77.6)
        server.addAddress("Near", "2 Lake Road", 12.95, 77.6)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The current location is set to 12.9, 77.6, and Near and Far differ from it in latitude
        // only.
        LocationUtils.getInstance().setCurrentLocation(ZomatoLocation().apply { userDefinedLatitude = 12.9; userDefinedLongitude = 77.6; accuracy = 12.9f })
        load()
        awaitMain { deliveries.isNotEmpty() }
        // Near comes first. Its 0.05 degrees of latitude at about 111.2 km per degree gives 5.6
        // km, and Far's 0.6 degrees gives 66.7 km.
        assertEquals(listOf("5.6 km", "66.7 km"), deliveries[0].map { it.distanceText })
    }

    @Test
    fun cachedLocationsComeFirstWithBlankDistanceThenTheServersOnesAndAnUnparsedCacheIsRemoved() {
        // An unparsable cache is removed during load(true) itself, before any wait. The first
        // delivery then comes from the server, which has no addresses yet.
        BasePreferencesManager.putString("CACHED_USER_LOCATIONS", "not json")
        load(true)
        assertNull(BasePreferencesManager.getString("CACHED_USER_LOCATIONS", null))
        awaitMain { deliveries.isNotEmpty() }
        server.addAddress("Home", "1 Hill Road", 13.5, 77.6)
        // B is cached before A. The second delivery returns them as A then B by distance, with
        // distanceText blanked. The server's Home follows as the third delivery.
        val cached = listOf(ZomatoLocation().apply { displayTitle = "B"; distance = 3.0; distanceText = "3 km" },
            ZomatoLocation().apply { displayTitle = "A"; distance = 1.0; distanceText = "1 km" })
        BasePreferencesManager.putString("CACHED_USER_LOCATIONS", ServiceLocator.getGson().toJson(cached))
        load(true)
        assertEquals(listOf("A" to "", "B" to ""), deliveries[1].map { it.displayTitle to it.distanceText })
        awaitMain { deliveries.size == 3 }
        assertEquals(listOf("Home"), deliveries[2].map { it.displayTitle })
    }
}
