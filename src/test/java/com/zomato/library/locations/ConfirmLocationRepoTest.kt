package com.zomato.library.locations

import com.application.zomato.awaitMain
import com.application.zomato.startApiServer
import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The prediction's error paths: both report an error model 1.5 s later and clear the pending call. */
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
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
