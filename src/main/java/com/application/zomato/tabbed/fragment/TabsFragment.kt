package com.application.zomato.tabbed.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ShimmerView

/** A tab of the home screen. */
class TabsFragment : Fragment() {
    private var shimmer: ShimmerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ShimmerView(inflater.context).apply { addView(ZTextView(context).apply { setText(R.string.home_loading) }); visibility = View.GONE }.also { shimmer = it }

    fun resetTab() = shimmer?.stopShimmerAnimation()

    fun showShimmer() {
        shimmer?.visibility = View.VISIBLE
        shimmer?.startShimmerAnimation()
    }
}
