package com.zomato.android.zcommons.zStories

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** Stories, one a page (the link's comma-separated "stories"); closing tracks the story shown, then leaves. */
class ZStoriesActivity : FragmentActivity() {
    var viewPager: ViewPager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val stories = intent.getStringExtra("stories").orEmpty().split(",")
        viewPager = ViewPager(this).apply {
            id = R.id.stories_pager
            adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = stories.size
                override fun getItem(position: Int) = ZStoriesParentFragment().apply { arguments = Bundle().apply { putString("story", stories[position]) } }
            }
        }
        setContentView(column(this, button(this, getString(R.string.common_close), ViewClickDispatcher(this, 23)), viewPager!!))
    }

    fun getCurrentStoryFragment(): Fragment? = supportFragmentManager.fragments.firstOrNull { it.isResumed }
}

/** A story's page, holding the story itself. */
class ZStoriesParentFragment : CodeFragment({ context ->
    (this as ZStoriesParentFragment).currentFragment = ZStoryFragmentType4().also { childFragmentManager.beginTransaction().add(it, "story").commitNow() }
    ZTextView(context).apply { text = arguments?.getString("story") }
}) {
    var currentFragment: Fragment? = null
}

/** A story: what its views are tracked with. */
class ZStoryFragmentType4 : CodeFragment({ ZTextView(it) }) {
    class TrackingData(val trackingDataList: List<String>?)

    val trackingData get() = TrackingData(listOfNotNull(parentFragment?.arguments?.getString("story")))
}
