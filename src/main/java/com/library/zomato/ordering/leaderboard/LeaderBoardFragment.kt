package com.library.zomato.ordering.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.SwitchTask
import androidx.fragment.app.Fragment
import com.application.zomato.databinding.FragmentLeaderboardBinding

/** The leaderboard; the user's header is measured once laid out, for the list to scroll under it. */
class LeaderBoardFragment : Fragment() {
    var binding: FragmentLeaderboardBinding? = null
        private set
    var userHeaderHeight = 0f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentLeaderboardBinding.inflate(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> v.post(SwitchTask(this, 9)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
