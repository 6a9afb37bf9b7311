package com.application.zomato.tabbed.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.column

class TabsFragment : Fragment() {
    private var shimmer: ShimmerView? = null
    private var list: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = column(inflater.context,
        ShimmerView(inflater.context).apply { addView(ZTextView(context).apply { setText(R.string.home_loading) }); visibility = View.GONE }.also { shimmer = it },
        FrameLayout(inflater.context).apply { id = R.id.home_list; visibility = View.GONE }.also { list = it })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(R.id.home_list, HomeListFragment()).commit()
    }

    fun showList() {
        shimmer?.visibility = View.GONE
        list?.visibility = View.VISIBLE
    }

    fun resetTab() = shimmer?.stopShimmerAnimation()

    fun showShimmer() {
        shimmer?.visibility = View.VISIBLE
        shimmer?.startShimmerAnimation()
    }
}
