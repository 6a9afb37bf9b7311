package com.library.zomato.ordering.leaderboard

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.language.sideProfile.genericForm.ListenerAdapter
import com.zomato.reviewsFeed.feed.ui.fragment.BaseApiFragment

/** The leaderboard page; pulling it down refreshes it. */
class LeaderBoardFragment : BaseApiFragment() {
    override fun refreshListener(): SwipeRefreshLayout.f_2 = ListenerAdapter(this, 4)

    fun refreshData() = loadData()
}
