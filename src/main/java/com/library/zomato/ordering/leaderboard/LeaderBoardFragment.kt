/*
 * Shows a leaderboard: onCreateView puts the fragment's own inflated layout above the page that
 * BaseApiFragment builds, in one column. The binding is held only while the view exists. After
 * every layout change of the root view, two tasks are posted to the view's queue, so they run
 * after that layout pass rather than inside it. userHeaderHeight and bottomContainerHeight are
 * public mutable fields that start at 0.
 */
package com.library.zomato.ordering.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.n
import androidx.camera.core.SwitchTask
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.databinding.FragmentLeaderboardBinding
import com.application.zomato.language.sideProfile.genericForm.ListenerAdapter
import com.zomato.reviewsFeed.feed.ui.fragment.BaseApiFragment
import com.zomato.ui.atomiclib.utils.column

class LeaderBoardFragment : BaseApiFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that window; read it
     * with a null check.
     */
    var binding: FragmentLeaderboardBinding? = null
        private set
    var userHeaderHeight = 0f
    var bottomContainerHeight = 0f

    override fun refreshListener(): SwipeRefreshLayout.f_2 = ListenerAdapter(this, 4)

    /**
     * Public entry point that reloads by calling BaseApiFragment's loadData.
     */
    fun refreshData() = loadData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = super.onCreateView(inflater, container, savedInstanceState)
        // The binding's root is passed first, so it sits above the page returned by
        // super.onCreateView.
        return column(inflater.context, FragmentLeaderboardBinding.inflate(inflater, container).also { binding = it }.root, page)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> v.post(SwitchTask(this, 9)); v.post(n(this, 8)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from keeping the destroyed view tree alive.
        binding = null
    }
}
