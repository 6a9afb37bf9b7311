/*
 * Shows only a progress bar, which its listener hides. After the view is created, it posts an i1
 * built with this fragment and 7 to that view.
 */
package com.library.zomato.ordering.dine.tableReview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.camera.core.i1
import androidx.fragment.app.Fragment

class DineTableReviewTabFragment : Fragment() {
    fun interface TabListener {
        fun onTabReady()
    }

    private var loader: View? = null
    /**
     * Before onCreateView the loader is null, so calling the listener then does nothing.
     */
    val listener = TabListener { loader?.visibility = View.GONE }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(requireContext()).also { loader = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(i1(this, 7))
    }
}
