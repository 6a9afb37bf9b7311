/*
 * Builds a plain dialog whose content is a frame with the design_bottom_sheet id, holding one text
 * view that lists the filters from the arguments.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.camera.camera2.internal.x
import androidx.fragment.app.DialogFragment
import com.application.zomato.R

/** The filters sheet: its filters ([ARG_FILTERS], comma separated); it peeks at its full height once laid out. */
class FiltersBottomSheet : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext()).apply {
        val sheet = FrameLayout(context).apply { id = R.id.design_bottom_sheet }
        // Commas become line breaks, so "veg,rating" shows as two lines; a missing argument leaves
        // the text null.
        sheet.addView(TextView(context).apply { text = arguments?.getString(ARG_FILTERS)?.replace(",", "\n") })
        setContentView(sheet)
        sheet.post(x(6, this@FiltersBottomSheet, sheet))
    }

    companion object {
        const val ARG_FILTERS = "filters"
    }
}
