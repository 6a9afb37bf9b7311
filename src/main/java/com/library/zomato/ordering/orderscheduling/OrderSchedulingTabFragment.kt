/*
 * Shows a horizontal strip of schedule tabs, with a label above it for the chosen tab. Tab names
 * come from a comma-separated tabs argument and the selection from a numeric selected argument;
 * both are re-parsed on every read. onCreateView builds the label and an inline adapter. Once the
 * view is attached, a SwitchTask built with this fragment is posted to run. tabsContainerViewModel
 * writes a given id into the label.
 */
package com.library.zomato.ordering.orderscheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.SwitchTask
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class OrderSchedulingTabFragment : Fragment() {
    /**
     * E.g. "10am,11am" gives two tabs. A missing argument gives none, while an empty string gives
     * one empty tab.
     */
    val tabList: List<String> get() = arguments?.getString(TABS)?.split(",").orEmpty()
    /**
     * A missing or non-numeric value becomes 0.
     */
    val selectedPosition get() = arguments?.getString(SELECTED)?.toIntOrNull() ?: 0
    /**
     * Null when the position is outside the list, e.g. selected 5 with two tabs.
     */
    val selectedTabId get() = tabList.getOrNull(selectedPosition)
    val snapHelper = LinearSnapHelper()
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var rvTimeSlots: RecyclerView
        private set
    lateinit var selectedSlotView: TextView
        private set
    /**
     * The index is ignored and only the label changes. Calling this before onCreateView throws,
     * because selectedSlotView is not yet set.
     */
    val tabsContainerViewModel: (Int, String?) -> Unit = { _, id -> selectedSlotView.text = id }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        selectedSlotView = TextView(context)
        rvTimeSlots = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                // Reads tabList on every call, so the count always follows the current arguments.
                override fun getItemCount() = tabList.size
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as TextView).text = tabList[position]
                }
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(selectedSlotView)
            addView(rvTimeSlots)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Posting delays the task until the view is attached, when rvTimeSlots and
        // selectedSlotView both exist.
        view.post(SwitchTask(this, 11))
    }

    companion object {
        const val TABS = "tabs"
        const val SELECTED = "selected"
    }
}
