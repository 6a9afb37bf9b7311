package com.zomato.library.locations

import com.application.zomato.awaitMain
import com.application.zomato.startApiServer
import com.application.zomato.idle
import com.application.zomato.openLink
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.views.LocationItemView
import com.zomato.library.locations.search.ui.LocationSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LocationInfoClickTest {
    private val server = startApiServer()

    @After
    fun stop() = server.stop()

    @Test
    fun infoIconOfASavedLocationShowsItsAddress() {
        server.addAddress("Home", "1 Main Road", 12.9, 77.6)
        val activity = openLink<LocationSearchActivity>("zomato://location_search")
        awaitMain { activity.adapter.items.any { it is LocationItemData } }
        val row = rowsOf(activity.findViewById<RecyclerView>(R.id.location_list)).filterIsInstance<LocationItemView>().single()
        row.findViewById<android.view.View>(R.id.info).performClick()
        idle()
        assertEquals("1 Main Road", ShadowToast.getTextOfLatestToast())
    }
}
