package com.application.zomato.user.profile.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.application.zomato.user.profile.viewModel.ProfileTopUserTappedData
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** A user's profile (the link's "user_id"): its top shows the user's stats from the API; logging in opens the login screen. */
class ProfileFragment : Fragment() {
    val userStatsLiveData = MutableLiveData<ProfileTopUserTappedData.UserStats?>()
    val loginLiveData = MutableLiveData<Unit>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = column(inflater.context,
        button(inflater.context, getString(R.string.profile_stats)) {
            PageApi.fetch("user/stats?user_id=" + arguments?.getString("user_id"), ProfileTopUserTappedData.UserStats::class.java) { userStatsLiveData.value = it }
        },
        button(inflater.context, getString(R.string.profile_log_in)) { loginLiveData.value = Unit })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        userStatsLiveData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 5))
        loginLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 7))
    }
}
