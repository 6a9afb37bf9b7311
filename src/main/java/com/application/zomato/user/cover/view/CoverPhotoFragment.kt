package com.application.zomato.user.cover.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.library.zomato.commonskit.PageApi
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.column

/** The cover photos to pick from, from the API, behind their overlay while they load or when they fail. */
class CoverPhotoFragment : Fragment() {
    class Page(val photos: List<String>?)

    class Binding(val root: LinearLayout, val overlay: BaseNitroOverlay)

    lateinit var binding: Binding
    val overlayLiveData = MutableLiveData<NitroOverlayData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val overlay = BaseNitroOverlay(inflater.context)
        binding = Binding(column(inflater.context, overlay), overlay)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        overlayLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 7))
        overlayLiveData.value = NitroOverlayData().apply { setOverlayType(2) }
        PageApi.fetch("user/cover_photos", Page::class.java) { page ->
            overlayLiveData.value = NitroOverlayData().apply { setOverlayType(if (page == null) 1 else 0) }
            page?.photos?.forEach { binding.root.addView(ZTextView(view.context).apply { text = it }) }
        }
    }
}
