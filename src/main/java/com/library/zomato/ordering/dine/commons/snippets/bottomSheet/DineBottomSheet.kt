package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.application.zomato.activities.ViewClickRouter

/** A dining sheet showing [sheetData]; its button hands the data to [interaction] and closes the sheet. */
class DineBottomSheet(val sheetData: ZDineBottomSheetData, val interaction: Interaction?) : DialogFragment() {
    interface Interaction {
        fun onBottomSheetAction(data: ZDineBottomSheetData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(inflater.context).apply {
            text = sheetData.buttonText
            setOnClickListener(ViewClickRouter(this@DineBottomSheet, 6))
        }
}

/** What a dining sheet shows: its button's text and the action it takes. */
class ZDineBottomSheetData(val buttonText: String? = null, val actionType: String? = null) : java.io.Serializable
