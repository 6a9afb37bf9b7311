/*
 * Builds a title, a retry button that starts hidden, and a write-review button. It then loads a
 * TitledPage from the path argument, or from v2/reviews when that argument is absent. Each result
 * sets the title, and the retry button shows only when the result is null. The retry button is
 * given a LoadingErrorStateData whose lambda calls load.
 */
package com.zomato.reviewsFeed.reviewv2.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.camera2.internal.y0
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** A list of reviews from the API ([ARG_PATH]); a failed load shows a retry. Writing a review starts with picking the restaurant. */
class GenericReviewListFragment : Fragment() {
    lateinit var titleView: TextView
        private set
    lateinit var retry: View
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        titleView = TextView(context)
        // Starts GONE, so no retry is offered before the first result arrives.
        retry = button(context, getString(R.string.try_again), y0(LoadingErrorStateData { load() }, 0)).apply { visibility = View.GONE }
        load()
        return column(context, titleView, retry, button(context, getString(R.string.write_review), y0(this, 3)))
    }

    private fun load() = PageApi.fetch(arguments?.getString(ARG_PATH) ?: "v2/reviews", PageApi.TitledPage::class.java) {
        // A result arriving while the fragment has no view is dropped, so it never writes into
        // views of a destroyed layout.
        if (view == null) return@fetch
        titleView.text = it?.title
        // A null result clears the title and shows retry. Any page hides retry again, e.g. after a
        // retry succeeds.
        retry.visibility = if (it == null) View.VISIBLE else View.GONE
    }

    companion object {
        const val ARG_PATH = "path"
    }
}
