/*
 * Shows a story screen with a header, a text view for the current story, a close button and a
 * ViewPager that has one ZStoriesParentFragment per story. The job's stories and current index are
 * kept in jobStories and fetched from v2/stories/<jobId> during create. After each fetch the
 * screen shows the current story and refreshes the pager. Each parent fragment adds a
 * ZStoryFragmentType4 child, which reads the story from its parent's arguments.
 */
package com.zomato.android.zcommons.zStories

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class ZStoriesActivity : FragmentActivity() {
    enum class State { INITIAL, LOADED }

    class JobStories(val jobId: String?, var stories: List<String> = emptyList(), var currentIndex: Int = 0)

    class StoriesPage(val stories: List<String>? = null)

    var actionBarTitle: TextView? = null
    var actionBarSubTitle: TextView? = null
    val storyView by lazy { TextView(this) }
    var viewPager: ViewPager? = null
    var jobStories: JobStories? = null
    /**
     * Becomes LOADED only when a fetch returns stories, and never goes back to INITIAL.
     */
    var state = State.INITIAL
    /**
     * Null when jobStories is null or the index is out of range; for example, index 0 on an empty
     * list gives null.
     */
    val currentStoryItem get() = jobStories?.run { stories.getOrNull(currentIndex) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBarTitle = TextView(this).apply { setText(R.string.stories) }
        actionBarSubTitle = TextView(this).apply {
            setText(R.string.stories_reloading)
            visibility = View.GONE
        }
        val header = column(this, actionBarTitle!!, actionBarSubTitle!!).apply { setOnClickListener(ClickDispatcher(this@ZStoriesActivity, 24)) }
        viewPager = ViewPager(this).apply {
            id = R.id.stories_pager
            adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = jobStories?.stories?.size ?: 0
                // The pager asks only for positions below getCount. getCount is 0 while jobStories
                // is null, so jobStories is always set when a page is built.
                override fun getItem(position: Int) = ZStoriesParentFragment().apply { arguments = Bundle().apply { putString("story", jobStories!!.stories[position]) } }
            }
        }
        setContentView(column(this, header, storyView, button(this, getString(R.string.close_button), ViewClickDispatcher(this, 23)), viewPager!!))
        // jobStories must be set before fetching because the request path uses its jobId. A
        // missing job extra makes the path v2/stories/null.
        jobStories = JobStories(intent.getStringExtra("job"))
        fetchInitialData()
    }

    fun showInitialStory() {
        storyView.text = currentStoryItem ?: getString(R.string.page_not_loaded)
        viewPager?.adapter?.notifyDataSetChanged()
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, so the first
     * resumed fragment counts as the current one.
     */
    fun getCurrentStoryFragment(): Fragment? = supportFragmentManager.fragments.firstOrNull { it.isResumed }

    fun fetchInitialData() = fetchStories(null)

    fun fetchStories(story: String?) = PageApi.fetch("v2/stories/${jobStories?.jobId}", StoriesPage::class.java) { page ->
        page?.stories?.let {
            jobStories?.stories = it
            // indexOf gives -1 when the story is null or absent, and maxOf turns that into 0. For
            // example, story c in [a, b, c] selects index 2.
            jobStories?.currentIndex = maxOf(0, it.indexOf(story))
            state = State.LOADED
        }
        // Runs even when the fetch returns nothing, so the page_not_loaded fallback text appears.
        showInitialStory()
    }
}

/**
 * commitNow adds the ZStoryFragmentType4 child synchronously, so currentFragment is set before
 * this page's own view is returned.
 */
class ZStoriesParentFragment : CodeFragment({ context ->
    (this as ZStoriesParentFragment).currentFragment = ZStoryFragmentType4().also { childFragmentManager.beginTransaction().add(it, "story").commitNow() }
    ZTextView(context).apply { text = arguments?.getString("story") }
}) {
    var currentFragment: Fragment? = null
}

class ZStoryFragmentType4 : CodeFragment({ ZTextView(it) }) {
    class TrackingData(val trackingDataList: List<String>?)

    val trackingData get() = TrackingData(listOfNotNull(parentFragment?.arguments?.getString("story")))
}
