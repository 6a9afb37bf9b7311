/*
 * The page is a column holding an options button and a text view, which is kept as pickedOption.
 * Each click fetches sheetPath afresh, and only a non-null answer reaches bottomSheetLiveData.
 * That LiveData is observed by a LiveDataObserverDispatcher built with this fragment and the
 * subclass's caseId. DineSheetCommunicator writes the chosen sheet's button text back into
 * pickedOption.
 */
package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** A dine-in page whose options button shows the API's sheet at [sheetPath]; the option picked there shows under it. */
open class DineSheetPageFragment(private val sheetPath: String, private val caseId: Int) : Fragment() {
    val bottomSheetLiveData = MutableLiveData<ZDineBottomSheetData?>()
    /**
     * Stays null until onCreateView runs, and the communicator's write is skipped while it is
     * null.
     */
    var pickedOption: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        column(inflater.context, button(inflater.context, getString(R.string.dine_options)) {
            PageApi.fetch(sheetPath, ZDineBottomSheetData::class.java) { data -> data?.let { bottomSheetLiveData.value = it } }
        }, TextView(inflater.context).also { pickedOption = it })

    /**
     * The observer is registered per view lifecycle, so a recreated view observes again and
     * receives the latest sheet data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = bottomSheetLiveData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, caseId))
}

open class DineSheetCommunicator(private val fragment: DineSheetPageFragment) : DineBottomSheet.Interaction {
    override fun onBottomSheetAction(data: ZDineBottomSheetData) {
        fragment.pickedOption?.text = data.buttonText
    }
}
