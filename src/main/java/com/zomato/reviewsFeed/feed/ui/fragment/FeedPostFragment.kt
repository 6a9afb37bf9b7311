/*
 * Shows a text field and a post button. Tapping the button fetches feed/post with the typed text.
 * A non-null ReviewFeedData reply is posted as a BusEvent and then sets postedLiveData to true.
 * onViewCreated observes postedLiveData through a DispatchingObserver on this fragment, tied to
 * the view's lifecycle.
 */
package com.zomato.reviewsFeed.feed.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.library.zomato.commonskit.PageApi
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.BusEventDispatcher
import com.zomato.reviewsFeed.feed.models.ReviewFeedData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** Writing a post for the feed; the new feed goes on the app's bus. */
class FeedPostFragment : Fragment() {
    interface FeedPostListener {
        fun onFeedPostUpdated()
    }

    /**
     * Only ever set to true here. The field lives on the fragment rather than the view, so an
     * observer on a recreated view receives the last true again.
     */
    val postedLiveData = MutableLiveData<Boolean?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = EditText(inflater.context)
        return column(inflater.context, text, button(inflater.context, getString(R.string.feed_post)) {
            // Uri.encode keeps spaces and reserved characters intact in the query, e.g. "nice &
            // quick" becomes "nice%20%26%20quick".
            PageApi.fetch("feed/post?text=" + Uri.encode(text.text.toString()), ReviewFeedData::class.java) { feed ->
                feed ?: return@fetch
                // A null reply ends the callback just above, so neither the bus nor postedLiveData
                // hears of it.
                BusEventDispatcher.post(BusEvent(ReviewFeedData::class.java, feed))
                postedLiveData.value = true
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = postedLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 24))
}
