/*
 * Builds a column in code: a coordinator layout with an app bar header, followed by buttons for
 * stats, login, writing a review and the cover. Each button only sets a LiveData field.
 * onViewCreated attaches dispatcher observers to those fields and to headerCollapseLiveData, then
 * refreshes the header title from the profile endpoint. onResume posts false to the collapse flag
 * each time.
 */
package com.application.zomato.user.profile.views

import android.content.Context
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.google.android.material.appbar.AppBarLayout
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
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.zomato.restaurantkit.newRestaurant.data.user.User

/** A user's profile (the link's "user_id"): its top shows the user's stats from the API; logging in opens the login screen. */
class ProfileFragment : Fragment() {
    /**
     * Button taps post to these fields; the observers attached in onViewCreated decide what
     * happens next.
     */
    val userStatsLiveData = MutableLiveData<ProfileTopUserTappedData.UserStats?>()
    val loginLiveData = MutableLiveData<Unit>()

    val coverTappedLD = MutableLiveData<User?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = column(inflater.context,
        CoordinatorLayout(inflater.context).also { profile ->
            val header = ProfileHeaderView(inflater.context)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the
            // header.
            profile.addView(header.binding.headerRoot, CoordinatorLayout.LayoutParams(-1, -2))
            // binding is set while the view is being built, so it already exists when
            // onViewCreated runs the refresh.
            binding = Binding(profile, header)
        },
        button(inflater.context, getString(R.string.profile_stats)) {
            // Each tap sends a new request, and a failed load posts null.
            PageApi.fetch("user/stats?user_id=" + arguments?.getString("user_id"), ProfileTopUserTappedData.UserStats::class.java) { userStatsLiveData.value = it }
        },
        button(inflater.context, getString(R.string.profile_log_in)) { loginLiveData.value = Unit },
        button(inflater.context, getString(R.string.profile_write_review)) { pendingRefresh = true; writeReviewLiveData.value = Unit },
        button(inflater.context, getString(R.string.profile_cover)) { coverTappedLD.value = User(arguments?.getString("user_id")) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        userStatsLiveData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 5))
        loginLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 7))
        coverTappedLD.observe(viewLifecycleOwner, LiveDataDispatchObserver(this, 1))
        writeReviewLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 8))
        headerCollapseLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(this, 7))
        // Runs after the observers are attached. The title is filled in when the fetch returns,
        // using whatever binding exists then, and is skipped if binding is null.
        refreshHandler.refresh()
    }

    override fun onResume() {
        super.onResume()
        // Posts false on every resume, so the observer runs each time the fragment comes back to
        // the foreground.
        headerCollapseLiveData.value = false
    }

    class ProfileHeaderView(context: Context) {
        class Binding(val headerRoot: AppBarLayout, val title: TextView)

        /**
         * The same TextView is added to the AppBarLayout and kept as title, so setting title text
         * updates the header.
         */
        val binding = TextView(context).let { Binding(AppBarLayout(context).apply { addView(it) }, it) }
    }

    class Binding(val profileContainer: CoordinatorLayout, val profileHeaderView: ProfileHeaderView)

    fun interface RefreshHandler {
        fun refresh()
    }

    var binding: Binding? = null
    var pendingRefresh = false
    val writeReviewLiveData = MutableLiveData<Unit>()
    val headerCollapseLiveData = MutableLiveData<Boolean?>()
    /**
     * Because RefreshHandler is a fun interface, this lambda serves as its refresh method.
     */
    val refreshHandler = RefreshHandler { PageApi.fetch("profile", PageApi.TitledPage::class.java) { binding?.profileHeaderView?.binding?.title?.text = it?.title } }
}
