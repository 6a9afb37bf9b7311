package com.zomato.library.locations

import com.application.zomato.awaitMain
import com.application.zomato.startApiServer
import android.Manifest
import com.library.zomato.commonskit.ServiceLocator
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.locations.search.ConsumerLocationSearchRepo
import com.zomato.library.locations.search.popular.UserSavedLocationsFetcherImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserSavedLocationsFetcherTest {
    private val server = startApiServer()
    private val deliveries = mutableListOf<List<ZomatoLocation>>()
    private val callback = object : ConsumerLocationSearchRepo.LocationListCallback {
        override fun onSuccess(locations: List<ZomatoLocation>) {
            deliveries += locations
        }

        override fun onFailure(e: Throwable?) = throw AssertionError(e)
    }

    @After
    fun stop() = server.stop()

    private fun load() {
        UserSavedLocationsFetcherImpl().loadSavedLocations(callback, false)
        awaitMain { deliveries.isNotEmpty() }
    }

    private fun titles(i: Int) = deliveries[i].map { it.displayTitle }

    @Test
    fun nearbyLocationsComeSortedByDistanceFromTheCurrentLocation() {
        server.addAddress("Far", "1 Hill Road", 13.5, 77.6)
        server.addAddress("Near", "2 Lake Road", 12.95, 77.6)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationUtils.getInstance().setCurrentLocation(ZomatoLocation().apply { userDefinedLatitude = 12.9; userDefinedLongitude = 77.6; accuracy = 12.9f })
        load()
        assertEquals(listOf("Near", "Far"), titles(0))
        assertEquals(listOf("5.6 km", "66.7 km"), deliveries[0].map { it.distanceText })
    }

    @Test
    fun withoutPermissionTheRequestGoesWithoutCoordinates() {
        server.addAddress("Home", "1 Hill Road", 13.5, 77.6)
        LocationUtils.getInstance().setCurrentLocation(ZomatoLocation().apply { userDefinedLatitude = 12.9; userDefinedLongitude = 77.6 })
        load()
        assertEquals(listOf("Home"), titles(0))
        assertNull(deliveries[0][0].distance)
    }

    @Test
    fun cachedLocationsComeFirstWithBlankDistanceThenTheServersOnes() {
        server.addAddress("Home", "1 Hill Road", 13.5, 77.6)
        val cached = listOf(ZomatoLocation().apply { displayTitle = "B"; distance = 3.0; distanceText = "3 km" },
            ZomatoLocation().apply { displayTitle = "A"; distance = 1.0; distanceText = "1 km" })
        BasePreferencesManager.putString("CACHED_USER_LOCATIONS", ServiceLocator.getGson().toJson(cached))
        UserSavedLocationsFetcherImpl().loadSavedLocations(callback, true)
        assertEquals(listOf("A", "B"), titles(0))
        assertEquals(listOf("", ""), deliveries[0].map { it.distanceText })
        awaitMain { deliveries.size == 2 }
        assertEquals(listOf("Home"), titles(1))
        assertTrue(BasePreferencesManager.getString("CACHED_USER_LOCATIONS", null)!!.contains("\"Home\""))
    }

    @Test
    fun aCacheEntryThatDoesNotParseIsRemoved() {
        BasePreferencesManager.putString("CACHED_USER_LOCATIONS", "not json")
        UserSavedLocationsFetcherImpl().loadSavedLocations(callback, true)
        assertNull(BasePreferencesManager.getString("CACHED_USER_LOCATIONS", null))
        awaitMain { deliveries.isNotEmpty() }
        assertEquals(1, deliveries.size)
    }
}
