package com.application.zomato.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R

class FragmentLeaderboardBinding private constructor(val root: View, val llUserInfo: UserInfo?) {
    class UserInfo(root: View) {
        val llTopContainer: TopContainer? = root.findViewById<View>(R.id.ll_top_container)?.let(::TopContainer)
        val llBottomContainer: BottomContainer? = root.findViewById<View>(R.id.ll_bottom_container)?.let(::BottomContainer)
    }

    class BottomContainer(root: View) {
        val flUserBottomContainer: View? = root.findViewById(R.id.fl_user_bottom_container)
    }

    class TopContainer(root: View) {
        val clUserTopContainer: View? = root.findViewById(R.id.cl_user_top_container)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentLeaderboardBinding =
            inflater.inflate(R.layout.fragment_leaderboard, parent, false).let { FragmentLeaderboardBinding(it, it.findViewById<View>(R.id.ll_user_info)?.let(::UserInfo)) }
    }
}
