/*
 * Builds the events screen in code: a title, an overlay, a header hidden until it has text, and a
 * recycler fed by the view model's adapter. On create the fragment registers as the view model's
 * listener and adds a header callback. It removes both in onDestroyView, so the longer-lived view
 * model stops touching dead views. The first page is requested only when there is no saved state.
 */
package com.application.zomato.search.events.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.search.events.viewModel.EventsSearchViewModel
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.column

/** The events page: title, header, overlay and events. */
class EventsSearchFragment : Fragment(), EventsSearchViewModel.Listener {
    private lateinit var titleView: ZTextView
    private lateinit var overlay: BaseNitroOverlay

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val viewModel = ViewModelProvider(this).get(EventsSearchViewModel::class.java)
        titleView = ZTextView(context)
        overlay = BaseNitroOverlay(context)
        val header = ZTextView(context).apply { visibility = View.GONE }
        viewModel.listener = this
        // The binding model callback sets only the header's text, while the header LiveData
        // separately decides whether it is visible.
        viewModel.bindingModel.callbacks += { header.text = viewModel.bindingModel.headerData?.title }
        // An empty or null title hides the header, and any other title shows it.
        viewModel.headerLiveData.observe(viewLifecycleOwner) { header.visibility = if (it.title.isNullOrEmpty()) View.GONE else View.VISIBLE }
        viewModel.overlayLiveData.observe(viewLifecycleOwner) { overlay.setItem(it) }
        if (savedInstanceState == null) viewModel.repository?.loadMore()
        return column(context, titleView, overlay, header, RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = viewModel.adapter() })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ViewModelProvider(this).get(EventsSearchViewModel::class.java).apply { listener = null; bindingModel.callbacks.clear() }
    }

    /**
     * Resets the overlay by giving it a default NitroOverlayData.
     */
    override fun onResultsLoaded() = overlay.setItem(NitroOverlayData())

    override fun onTitleReceived(title: String) {
        titleView.text = title
    }
}
