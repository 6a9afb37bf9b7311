/*
 * Sheet showing one button labelled with sheetData's text, whose clicks go to a ViewClickRouter
 * built from this sheet. interaction reads the current bottomSheetCommunicator, so reassigning
 * that field redirects later actions.
 */
package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.application.zomato.activities.ViewClickRouter

class DineBottomSheet(val sheetData: ZDineBottomSheetData, interaction: Interaction?) : DialogFragment() {
    var bottomSheetCommunicator: Interaction? = interaction
    val interaction get() = bottomSheetCommunicator

    interface Interaction {
        fun onBottomSheetAction(data: ZDineBottomSheetData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(inflater.context).apply {
            text = sheetData.buttonText
            setOnClickListener(ViewClickRouter(this@DineBottomSheet, 6))
        }
}

/**
 * Serializable, so it can be placed in a Bundle; both fields default to null.
 */
class ZDineBottomSheetData(val buttonText: String? = null, val actionType: String? = null) : java.io.Serializable
