package com.zomato.library.locations

import com.application.zomato.idle
import com.application.zomato.awaitMain
import com.application.zomato.startApiServer
import com.application.zomato.openLink
import android.app.ActionBar
import android.view.View
import com.application.zomato.R
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.recyclerview.views.LocationSearchAddressView
import com.zomato.library.locations.search.ui.LocationSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddAddressFlowTest {
    private val server = startApiServer()

    @After
    fun stop() = server.stop()

    private fun addAddress(link: String = "zomato://location_search"): LocationSearchActivity {
        server.addAddress("Home", "1 Main Road", 12.9, 77.6)
        val activity = openLink<LocationSearchActivity>(link)
        awaitMain { activity.adapter.itemCount > 2 }
        rowsOf(activity.findViewById(R.id.location_list)).filterIsInstance<LocationSearchAddressView>().single().title.performClick()
        idle(1000)
        return activity
    }

    @Test
    fun addAddressShowsTheConfirmScreenInTheAddressFlow() {
        val activity = addAddress()
        val binding = activity.binding
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment
        assertEquals(R.id.add_address_container, fragment.id)
        assertTrue(fragment.repo.initModel.isAddressFlow)
        assertNull(activity.model.locationLiveData.value)
        assertEquals(View.GONE, binding.locationListContainer.visibility)
        assertEquals(View.GONE, binding.selectLocationContainer.visibility)
        assertEquals(View.VISIBLE, binding.addAddressContainer.visibility)
        assertEquals("Add address", activity.title)
        assertTrue(activity.actionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        assertTrue(activity.model.isAddressFlow)
        assertEquals(View.VISIBLE, binding.addressFlowContainer.visibility)
        assertEquals(activity.resources.getDimension(R.dimen.size_40), binding.addressFlowContainer.translationZ)
        assertEquals("Add address", binding.addressFlowTitle.text)
    }

    @Test
    fun addressFlowStaysHiddenWhenTheStarterTurnsItOff() {
        val activity = addAddress("zomato://location_search?${LocationSearchActivity.EXTRA_ADDRESS_FLOW_ENABLED}=false")
        assertEquals(View.GONE, activity.binding.addressFlowContainer.visibility)
        assertEquals(false, activity.model.isAddressFlow)
    }
}
