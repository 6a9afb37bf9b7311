package com.library.zomato.ordering.dine.tableReview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.camera.core.i1
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A tab of the table's review: its rows, under its loader until it is laid out and ready. */
class DineTableReviewTabFragment : Fragment() {
    fun interface TabListener {
        fun onTabReady()
    }

    private var loader: View? = null
    val listener = TabListener { loader?.visibility = View.GONE }

    /** The tab's rows. */
    val adapter = UniversalAdapter { parent, _ -> View(parent.context) }
        .holder(TextData::class.java, { UniversalAdapter.Holder(ZTextView(it.context)) }) { (itemView as ZTextView).text = it.text }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        column(requireContext(), ProgressBar(requireContext()).also { loader = it }, RecyclerView(requireContext()).also { it.layoutManager = LinearLayoutManager(it.context); it.adapter = adapter })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(i1(this, 7))
    }
}
