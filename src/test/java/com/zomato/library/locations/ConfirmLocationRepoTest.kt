package com.zomato.library.locations

import com.application.zomato.idle
import com.application.zomato.awaitMain
import com.application.zomato.startApiServer
import com.zomato.android.locationkit.data.MapConfig
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.address.v2.repo.ErrorModel
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfirmLocationRepoTest {
    private val server = startApiServer()
    private val repo = ConfirmLocationRepo(ConfirmLocationFragment.InitModel(LocationSearchActivityStarterConfig().apply { mapConfig = MapConfig() }))

    @After
    fun stop() = server.stop()

    private fun predictAndExpectError(query: String) {
        repo.predictAddress(query)
        awaitMain { repo.predictAddressCall == null }
        assertNull(repo.addressUpdate.value)
        idle(1500)
        assertTrue(repo.addressUpdate.value is ErrorModel)
        assertNull(repo.selectedLocation)
        assertNull(repo.savedSearchDone.value)
    }

    @Test
    fun anEmptyResponseReportsAnError() {
        server.addAddress("Home", "1 Hill Road", 13.5, 77.6)
        predictAndExpectError("nowhere")
    }

    @Test
    fun aFailureReportsAnError() {
        server.stop()
        predictAndExpectError("hill road")
    }
}
