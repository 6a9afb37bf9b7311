/*
 * A dialog showing a column of instruction rows above a save button. When the view is created, it
 * fetches the instructions page, keeps the parsed SheetData, turns every item of each
 * InstructionsV4Data snippet into a row, and then signals instructionsChanged, which also fires
 * whenever a check box is toggled. The save button posts to the save endpoint, sets isProcessing
 * while that request is open, and dismisses the sheet when the callback runs.
 */
package com.zomato.library.locations.address.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.sushilib.molecules.inputfields.SushiCheckboxInputField
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data

/** The delivery instructions of an address, from the API: recordings and check boxes; saving is allowed once there is something to save. */
class LocationDeliveryInstructionBottomSheet : DialogFragment() {
    class SheetData(val items: List<Item>? = null) {
        class Item(val snippetData: UniversalRvData? = null)
    }

    var bottomSheetData: SheetData? = null
    var isProcessing = false
    val instructionsChanged = MutableLiveData<Unit>()
    private lateinit var rows: LinearLayout
    private lateinit var saveButton: ZButton

    /**
     * rows and saveButton are assigned only in onCreateView, so getSaveButton and enableSaveButton
     * throw if they are called before that.
     */
    fun getSaveButton() = saveButton

    fun enableSaveButton() {
        saveButton.isEnabled = true
        saveButton.isClickable = true
        // Enabling the button also repaints it with a rounded green background using the standard
        // corner radius.
        ViewUtils.setRoundedBackground(ResourceUtils.getDimension(R.dimen.sushi_corner_radius), ContextCompat.getColor(saveButton.context, R.color.sushi_green_500), saveButton)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rows = column(inflater.context)
        saveButton = button(inflater.context, getString(R.string.save_instructions)) {
            isProcessing = true
            // The callback ignores its argument, so any result that reaches it clears isProcessing
            // and closes the sheet.
            PageApi.fetch("location/delivery_instructions/save", Any::class.java) { isProcessing = false; dismiss() }
        }
        return column(inflater.context, rows, saveButton)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // LiveData notifies its observers on every setValue, so posting Unit again still reaches
        // this observer.
        instructionsChanged.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, -1))
        val types = listOf(InstructionsV4Data::class.java, LocationAudioData::class.java, ImageTextCheckBox3Data::class.java)
        PageApi.fetch("location/delivery_instructions", SheetData::class.java, types) { data ->
            bottomSheetData = data
            // Top-level snippets of other types are skipped; only the nested items of
            // InstructionsV4Data become rows, in response order.
            data?.items?.mapNotNull { it.snippetData as? InstructionsV4Data }?.flatMap { it.items.orEmpty() }?.forEach { item -> rows.addView(rowOf(item.data)) }
            instructionsChanged.value = Unit
        }
    }

    /**
     * Check box data gets a checkbox that writes its state back into the same data object and
     * signals a change. Any other type becomes a text row showing an audio item's uploadUrl, or no
     * text at all.
     */
    private fun rowOf(data: UniversalRvData?): View = when (data) {
        is ImageTextCheckBox3Data -> SushiCheckboxInputField(rows.context, data.checkBoxData?.title).apply {
            compoundButton?.isChecked = data.checkBoxData?.isChecked == true
            compoundButton?.setOnCheckedChangeListener { _, checked -> data.checkBoxData?.isChecked = checked; instructionsChanged.value = Unit }
        }
        else -> TextView(rows.context).apply { text = (data as? LocationAudioData)?.uploadUrl }
    }
}
