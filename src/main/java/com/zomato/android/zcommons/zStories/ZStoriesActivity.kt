package com.zomato.android.zcommons.zStories

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.library.zomato.commonskit.PageLoader
import com.zomato.ui.atomiclib.utils.column

/** The stories of the link's "job", from the API, one shown at a time; a tap on the header loads them again. */
class ZStoriesActivity : FragmentActivity() {
    enum class State { INITIAL, LOADED }

    /** A job's stories and the one shown. */
    class JobStories(val jobId: String?, var stories: List<String> = emptyList(), var currentIndex: Int = 0)

    class StoriesPage(val stories: List<String>? = null)

    var actionBarTitle: TextView? = null
    var actionBarSubTitle: TextView? = null
    val storyView by lazy { TextView(this) }
    var jobStories: JobStories? = null
    var state = State.INITIAL
    val currentStoryItem get() = jobStories?.run { stories.getOrNull(currentIndex) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBarTitle = TextView(this).apply { setText(R.string.stories) }
        actionBarSubTitle = TextView(this).apply {
            setText(R.string.stories_reloading)
            visibility = View.GONE
        }
        val header = column(this, actionBarTitle!!, actionBarSubTitle!!).apply { setOnClickListener(ClickDispatcher(this@ZStoriesActivity, 24)) }
        setContentView(column(this, header, storyView))
        jobStories = JobStories(intent.getStringExtra("job"))
        fetchInitialData()
    }

    /** Shows the current story, or that there is none yet. */
    fun showInitialStory() {
        storyView.text = currentStoryItem ?: getString(R.string.page_not_loaded)
    }

    fun fetchInitialData() = fetchStories(null)

    /** Loads the stories, showing [story] again when it is still there; the first load ends the initial state. */
    fun fetchStories(story: String?) = PageLoader.load("v2/stories/${jobStories?.jobId}", StoriesPage::class.java) { page ->
        page?.stories?.let {
            jobStories?.stories = it
            jobStories?.currentIndex = maxOf(0, it.indexOf(story))
            state = State.LOADED
        }
        showInitialStory()
    }
}
