package com.zomato.library.locations

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.legacyViews.ZUKToggleButton
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.library.locations.address.v2.rv.LocationTagItemVH
import com.zomato.library.locations.address.v2.viewmodels.FragmentSwitchingObserver
import com.zomato.library.locations.address.v2.viewmodels.LocationTagsInteraction
import com.zomato.library.locations.address.v2.viewmodels.SwitchingObserver
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.application.zomato.R

@RunWith(RobolectricTestRunner::class)
class LocationTagAndObserverTest {
    @Test
    fun withoutALifecycleOwnerTheChipIgnoresItsLiveDataButStillReportsClicks() {
        val reported = mutableListOf<Pair<String?, Boolean>>()
        val interaction = object : LocationTagsInteraction {
            override fun selectTag(tag: AddressTag, selected: Boolean) {
                reported += tag.title?.text to selected
            }
        }
        val chip = LocationTagItemVH(RuntimeEnvironment.getApplication(), tagsInteraction = interaction)
        val tag = AddressTag(TextData("Home"))
        val selected = MutableLiveData<AddressTag?>(null)
        chip.setData(AddressTagWithSelection(tag, selected, MutableLiveData(false)))
        val toggle = chip.findViewById<ZUKToggleButton>(R.id.toggle_button)
        assertEquals("Home", toggle.textView.text)
        assertTrue(toggle.isEnabled)
        toggle.performClick()
        assertEquals(listOf<Pair<String?, Boolean>>("Home" to true), reported)
        assertEquals(tag, selected.value)
        selected.value = null
        assertTrue(toggle.isSelected)
    }

    @Test
    fun observersHandEveryValueToTheirCallback() {
        val seen = mutableListOf<Any?>()
        (-1..9).forEach { kind ->
            SwitchingObserver({ seen += it }, kind).onChanged(kind)
            FragmentSwitchingObserver({ seen += it }, kind).onChanged(null)
        }
        assertEquals((-1..9).flatMap { listOf(it, null) }, seen)
    }
}
