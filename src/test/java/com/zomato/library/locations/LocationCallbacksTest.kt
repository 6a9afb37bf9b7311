package com.zomato.library.locations

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.idle
import com.application.zomato.startApiServer
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.views.LocationItemView
import com.zomato.library.locations.search.ui.LocationSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationCallbacksTest {
    private val server = startApiServer()

    @After
    fun stop() = server.stop()

    private fun start(): LocationSearchActivity {
        server.addAddress("Home", "1 Main Road", 12.9, 77.6)
        return Robolectric.buildActivity(LocationSearchActivity::class.java).setup().get().also { a -> awaitMain { a.adapter.items.any { it is LocationItemData } } }
    }

    @Test
    fun pickedLocationIsCachedAfterItsRowTitleScrolls() {
        val activity = start()
        val row = rowsOf(activity.findViewById<RecyclerView>(R.id.location_list)).filterIsInstance<LocationItemView>().single()
        idle()
        assertTrue(row.findViewById<View>(R.id.title).isSelected)
        row.performClick()
        idle()
        assertTrue(BasePreferencesManager.getString("cached_zomato_location_v2", null)!!.contains("\"displayTitle\":\"Home\""))
    }

    @Test
    fun currentLocationOffersItsFixAsTheNewAddressCircle() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.5; longitude = 77.5; accuracy = 80f })
        val activity = start()
        activity.findViewById<EditText>(R.id.search_input).apply { setText("main road") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment
        awaitMain { fragment.repo.predictAddressCall == null }
        fragment.requireView().findViewById<View>(R.id.use_current_location).performClick()
        idle()
        assertEquals(50, fragment.repo.snappingConfigLiveData.value!!.radius)
        assertEquals(12.5, fragment.repo.mapCenter.value!!.latitude, 0.0)
    }
}
