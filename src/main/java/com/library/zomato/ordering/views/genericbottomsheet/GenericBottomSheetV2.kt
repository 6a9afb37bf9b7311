/*
 * Shows the sheet data from the arguments as a dialog with its title. It then fetches a footer and
 * pushes its text and button into the base class's LiveData, which the observers here pass on. The
 * footer views come from BaseGenericBottomSheet. Create instances through newInstance, because
 * data reads a required serialized argument.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.library.zomato.commonskit.PageApi
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class GenericBottomSheetV2 : BaseGenericBottomSheet() {
    /**
     * Throws if the arguments are missing or hold no GenericBottomSheetData under "data". It is
     * read out of the Bundle again on every access.
     */
    val data get() = requireArguments().getSerializable(DATA) as GenericBottomSheetData

    class Footer(val bottomText: TextData?, val button: ButtonData?)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomTextLD.observe(this, LiveDataDispatchObserver(this, 19))
        buttonLD.observe(this, ObserverDispatcher(this, 18))
        /**
         * A null response leaves both LiveData values unchanged. Otherwise the text is wrapped
         * through ZTextData.create with 13.
         */
        PageApi.fetch("generic_bottom_sheet", Footer::class.java) { it?.let { bottomTextLD.value = ZTextData.create(13, it.bottomText); buttonLD.value = it.button } }
        return AlertDialog.Builder(requireContext()).setTitle(data.title).setView(column(requireContext(), bottomText, bottomButton)).create()
    }

    companion object {
        private const val DATA = "data"

        fun newInstance(data: GenericBottomSheetData) =
            GenericBottomSheetV2().apply { arguments = Bundle().apply { putSerializable(DATA, data) } }
    }
}
