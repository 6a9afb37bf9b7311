/*
 * Builds a story page in code: a banner and a slide view both showing the ARG_TITLE argument,
 * above an empty panel, all inside an ExpandablePageLayout. Tapping the page expands it, and the
 * page listener then replaces the banner text with the expanded-story string. Once the view
 * exists, runnables are posted to the view and to the panel, another to the banner after
 * BANNER_MS, and one more to the panel on pause.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.camera.camera2.internal.DispatchingRunnable
import androidx.camera.camera2.internal.n
import androidx.fragment.app.Fragment
import com.zomato.sushilib.organisms.stacks.page.ExpandablePageLayout
import com.zomato.ui.atomiclib.utils.column

/** A restaurant's story ([ARG_TITLE]) on a page that expands on a tap. */
class MenuStoriesFragment : Fragment() {
    /**
     * The setters are private, so only this fragment assigns these views; the lateinit ones throw
     * if read before onCreateView.
     */
    var slideView: View? = null
        private set
    lateinit var banner: TextView
        private set
    lateinit var nextPanel: FrameLayout
        private set
    lateinit var page: ExpandablePageLayout
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        banner = TextView(context).apply { text = arguments?.getString(ARG_TITLE) }
        slideView = TextView(context).apply { text = arguments?.getString(ARG_TITLE) }
        nextPanel = FrameLayout(context)
        page = ExpandablePageLayout(context).apply {
            addView(column(context, banner, slideView!!, nextPanel))
            pageListener = ExpandablePageLayout.PageListener { banner.text = getString(com.application.zomato.R.string.story_expanded) }
            setOnClickListener { expand() }
        }
        return page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(DispatchingRunnable(this, 13))
        nextPanel.post(n(nextPanel, 9))
        // Runs 3000 ms after the view is created.
        banner.postDelayed(DispatchingRunnable(banner, 12), BANNER_MS)
    }

    override fun onPause() {
        super.onPause()
        nextPanel.post(DispatchingRunnable(nextPanel, 18))
    }

    companion object {
        const val ARG_TITLE = "title"
        const val BANNER_MS = 3000L
    }
}
