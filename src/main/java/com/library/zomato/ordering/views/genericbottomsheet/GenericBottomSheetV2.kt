package com.library.zomato.ordering.views.genericbottomsheet

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class GenericBottomSheetV2 : BaseGenericBottomSheet() {
    val data get() = requireArguments().getSerializable(DATA) as GenericBottomSheetData

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(data.title).create()

    companion object {
        private const val DATA = "data"

        fun newInstance(data: GenericBottomSheetData) =
            GenericBottomSheetV2().apply { arguments = Bundle().apply { putSerializable(DATA, data) } }
    }
}
