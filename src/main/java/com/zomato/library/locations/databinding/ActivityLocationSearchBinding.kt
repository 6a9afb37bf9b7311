/*
 * Holds typed references to the location search screen's containers, looked up by id from one
 * inflated layout.
 */
package com.zomato.library.locations.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.application.zomato.R

/**
 * Only inflate or bind create it; every id must exist in the layout and the root must be a
 * FrameLayout.
 */
class ActivityLocationSearchBinding private constructor(
    val root: FrameLayout,
    val selectLocationContainer: FrameLayout,
    val changeLocationContainer: FrameLayout,
    val locationListContainer: FrameLayout,
    val addAddressContainer: FrameLayout,
    val addressFlowContainer: FrameLayout,
    val addressFlowTitle: TextView
) {
    /**
     * Another name for changeLocationContainer; the activity's back handling hides it when
     * visible.
     */
    val overlayContainer get() = changeLocationContainer

    companion object {
        /**
         * Inflates with no parent, so the caller must attach root, for example through
         * setContentView.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityLocationSearchBinding =
            bind(inflater.inflate(R.layout.activity_location_search, null, false))

        @JvmStatic
        fun bind(root: View) = ActivityLocationSearchBinding(
            root as FrameLayout, root.findViewById(R.id.select_location_container), root.findViewById(R.id.change_location_container),
            root.findViewById(R.id.location_list_container), root.findViewById(R.id.add_address_container),
            root.findViewById(R.id.address_flow_container), root.findViewById(R.id.address_flow_title)
        )
    }
}
