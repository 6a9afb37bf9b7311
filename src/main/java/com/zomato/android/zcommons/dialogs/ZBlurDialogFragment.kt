package com.zomato.android.zcommons.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.camera2.internal.DispatchingRunnable
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A dialog listing its [ARG_ITEMS] (comma-separated); once laid out, the list takes at most 60% of the display's height. */
class ZBlurDialogFragment : DialogFragment() {
    lateinit var rv: RecyclerView
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val items = arguments?.getString(ARG_ITEMS)?.split(',').orEmpty()
        rv = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = items.size
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply { minHeight = ROW_HEIGHT }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as TextView).text = items[position]
                }
            }
        }
        return rv
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(DispatchingRunnable(this, 14))
    }

    companion object {
        const val ARG_ITEMS = "items"
        private const val ROW_HEIGHT = 100
    }
}
