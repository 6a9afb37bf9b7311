/*
 * Gives bottom sheets a lazily built bottom text and button, live data to drive them, and a helper
 * that applies button data to the button.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData

abstract class BaseGenericBottomSheet : DialogFragment() {
    /**
     * These lazy views need the sheet attached to a context before their first use.
     */
    val bottomText by lazy { ZTextView(requireContext()) }
    val bottomButton by lazy { ZButton(requireContext()) }
    val bottomTextLD = MutableLiveData<ZTextData>()
    val buttonLD = MutableLiveData<ButtonData?>()

    companion object {
        @JvmStatic
        fun onButtonDataChanged(sheet: BaseGenericBottomSheet, data: ButtonData?) = sheet.bottomButton.run {
            // Null data hides the button; otherwise it shows the data's text and resolves its
            // click action on tap.
            visibility = if (data == null) View.GONE else View.VISIBLE
            text = data?.text
            setOnClickListener { ActionItemResolver.resolve(data?.clickAction, context) }
        }
    }
}
