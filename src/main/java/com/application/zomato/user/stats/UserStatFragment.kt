/*
 * Dialog fragment whose view is one TextView formatted from its arguments bundle.
 */
package com.application.zomato.user.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.application.zomato.R

/** A user's stats: their name and how many reviews they wrote. */
class UserStatFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = TextView(inflater.context).apply {
        val args = requireArguments()
        // A missing name gives null and a missing count gives 0, so an empty bundle formats the
        // text with null and 0.
        text = getString(R.string.user_stats, args.getString("stats_user_name"), args.getInt("stats_num_reviews"))
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle, showReviews: Boolean, showPhotos: Boolean) = UserStatFragment().apply {
            // The flags are written into the caller's own Bundle, not into a copy.
            arguments = args.apply { putBoolean("show_reviews", showReviews); putBoolean("show_photos", showPhotos) }
        }
    }
}
