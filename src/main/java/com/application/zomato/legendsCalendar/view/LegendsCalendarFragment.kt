package com.application.zomato.legendsCalendar.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.library.zomato.commonskit.PageApi
import com.zomato.android.zcommons.overlay.NitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.column

class LegendsCalendarFragment : Fragment() {
    class CalendarPage(val title: String?)

    var nitroOverlay: NitroOverlay? = null
    private lateinit var content: ZTextView
    val overlayLD = MutableLiveData<NitroOverlayData>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        content = ZTextView(requireContext())
        nitroOverlay = NitroOverlay(requireContext())
        overlayLD.observe(viewLifecycleOwner, CartPageObserver(this, 3))
        load()
        return column(requireContext(), nitroOverlay!!, content)
    }

    fun setContentVisibility(visible: Boolean) {
        content.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun load(): Unit = PageApi.load("legends/calendar", CalendarPage::class.java) { result ->
        content.text = result.data?.title
        overlayLD.value = NitroOverlayData().apply {
            setOverlayType(when (result.status) { Resource.Status.SUCCESS -> 0; Resource.Status.ERROR -> 1; else -> 2 })
            setNcvRefreshClickListener { load() }
        }
    }
}
