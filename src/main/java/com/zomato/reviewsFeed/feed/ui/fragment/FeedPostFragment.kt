package com.zomato.reviewsFeed.feed.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.library.zomato.commonskit.ServiceLocator
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.BusEventDispatcher
import com.zomato.reviewsFeed.feed.models.ReviewFeedData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import okhttp3.Request

/** Writing a post for the feed: once the API publishes it, the new feed goes on the app's bus and the screen holding the post is told. */
class FeedPostFragment : Fragment(), ApiCallActionListener {
    interface FeedPostListener {
        fun onFeedPostUpdated()
    }

    val postedLiveData = MutableLiveData<Boolean?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = EditText(inflater.context)
        return column(inflater.context, text, button(inflater.context, getString(R.string.feed_post)) {
            val body = ServiceLocator.getGson().toJson(mapOf("text" to text.text.toString()))
            ActionItemResolver.resolve(ActionItemData("api_call", ApiCallActionData("feed/post", body).also { it.completionListener = this }), requireContext())
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = postedLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 24))

    override fun onStarted() = Unit

    override fun onSuccess(apiResponse: ApiCallActionResponse?) {
        BusEventDispatcher.post(BusEvent(ReviewFeedData::class.java, ServiceLocator.getGson().fromJson(apiResponse?.body, ReviewFeedData::class.java)))
        postedLiveData.value = true
    }

    override fun onFailure(response: ApiCallActionResponse?, nativeReq: Request?) = Unit
}
