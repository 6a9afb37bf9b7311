/*
 * Shows a feed's reviews with a row of pills and a report button. onViewCreated loads the feed
 * once into feedResourceLiveData. A non-null payload is then copied into the fragment-scoped
 * BaseFeedViewModel's feedLiveData, which fills the reviews adapter, and the payload's pills go to
 * pillsLD. All LiveData is observed with the view's lifecycle owner, so a recreated view attaches
 * fresh observers and receives the last values again.
 */
package com.zomato.reviewsFeed.reviewv2.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.textAdapter
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.commons.network.Resource
import com.zomato.reviewsFeed.feed.models.ReviewFeedData
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetViewHolder
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.list

/** The feed's reviews from the API, which can be reported. */
class ReviewDisplayFragment : Fragment(), FeedSnippetViewHolder.Interaction {
    class ReportAnswer(val message: String?)

    var contentView: View? = null
    val feedResourceLiveData = MutableLiveData<Resource<ReviewFeedData>>()
    val messageLiveData = MutableLiveData<String?>()
    /**
     * Pairs the pills with a flag, which the load below always sets to true.
     */
    val pillsLD = MutableLiveData<Pair<HorizontalPillRvData?, Boolean>>()
    var pillView: PillsView? = null
    var pillsBackground: View? = null

    class PillsView(context: Context) : RecyclerView(context) {
        /**
         * The adapter is read back as a UniversalAdapter, so setting any other adapter type makes
         * this throw ClassCastException. setData maps each pill item to its TextData, using an
         * empty TextData where an item has none: three items with a bare middle one give [a,
         * empty, c]. Null pill data clears the row.
         */
        override fun getAdapter() = super.getAdapter() as UniversalAdapter?

        fun setData(data: HorizontalPillRvData?) = getAdapter()?.setData(data?.horizontalListItems.orEmpty().map { it.data?.textData ?: TextData() })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The three views are assigned before the !! reads below, which would throw if this order
        // changed.
        contentView = list(inflater.context, reviews)
        pillView = PillsView(inflater.context).apply { adapter = textAdapter() }
        pillsBackground = column(inflater.context, pillView!!)
        return column(inflater.context, contentView!!, pillsBackground!!, button(inflater.context, getString(R.string.review_report)) {
            // A null reply posts a null message, so its observer still fires.
            PageApi.fetch("feed/report", ReportAnswer::class.java) { messageLiveData.value = it?.message }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so it outlives a
        // recreated view.
        val viewModel = ViewModelProvider(this).get(BaseFeedViewModel::class.java)
        // Each new feed replaces the whole list and null reviews clear it, e.g. ["Tasty", "Slow"]
        // becomes two TextData rows.
        viewModel.feedLiveData.observe(viewLifecycleOwner) { reviews.setData(it.reviews.orEmpty().map(::TextData)) }
        // Only a Resource carrying data updates the ViewModel, so a resource without data keeps
        // the reviews already shown.
        feedResourceLiveData.observe(viewLifecycleOwner) { it.data?.let(viewModel.feedLiveData::setValue) }
        // Pairs each resource with the FEED key. The mapped LiveData only computes while observed,
        // here through a LiveDataDispatcher on this fragment.
        Transformations.map(feedResourceLiveData) { it to FEED }.observe(viewLifecycleOwner, LiveDataDispatcher(this, 29))
        messageLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 26))
        pillsLD.observe(viewLifecycleOwner, LiveDataDispatchObserver(this, 28))
        // Each result is stored whole, but only a result with data also pushes its pills.
        PageApi.load(FEED, ReviewFeedData::class.java) { feedResourceLiveData.value = it; it.data?.let { d -> pillsLD.value = d.pills to true } }
    }

    /**
     * TextData rows get a FeedSnippetViewHolder on a column whose only child is a ZTextView. bind
     * reads child 0 back as that ZTextView, so adding a view ahead of it breaks the cast.
     */
    val reviews = UniversalAdapter { p, _ -> View(p.context) }.holder(TextData::class.java, { FeedSnippetViewHolder(column(it.context, ZTextView(it.context)), this) }) { ((itemView as ViewGroup).getChildAt(0) as ZTextView).text = it.text }

    /**
     * The action code is ignored: any action shares the review's text as text/plain through the
     * chooser. The position must point at a TextData item, e.g. 1 shares the second review.
     */
    override fun onFeedActionClicked(position: Int, action: Int) =
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, (reviews.items[position] as TextData).text), null))

    companion object {
        const val FEED = "feed"
    }
}
