/*
 * Shows the latest payload of the app event bus's LIVE_EVENT in a single text view, which is the
 * fragment's whole layout. The text view is created lazily on first access, which needs an
 * attached context.
 */
package com.library.zomato.ordering.home

import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.AppEventBus
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.CodeFragment

class ZomatoLiveHomeListFragment : CodeFragment({
    AppEventBus.liveData(LIVE_EVENT).observe(viewLifecycleOwner, LiveDataDispatchObserver(this, 9))
    (this as ZomatoLiveHomeListFragment).news
}) {
    val news by lazy { ZTextView(requireContext()) }

    companion object {
        const val LIVE_EVENT = "zomato_live_event"

        @JvmStatic
        fun handleLiveEvent(fragment: ZomatoLiveHomeListFragment, event: BusEvent) {
            // A payload that is not a String clears the text.
            fragment.news.text = event.payload as? String
        }
    }
}
