/*
 * A bottom sheet whose content is built in code. The builder lambda creates a title and a bottom
 * button, fetches the sheet page, and stacks them in a column. The fetched result fills data, the
 * title and buttonLD, and buttonLD's observer is attached before the fetch. binding is set inside
 * the builder, so adjustForSingleButton and any other use of binding must come after the content
 * is built.
 */
package com.grofers.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.calvizo.calvizoCommonsKit.base.data.QdGenericBottomSheetData
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.CodeDialogFragment
import com.zomato.ui.atomiclib.utils.column

class GenericBottomSheet : CodeDialogFragment({ context ->
    val sheet = this as GenericBottomSheet
    val title = ZTextView(context)
    /**
     * The inner ZButton is not clickable. setupButton finds it as child 0 of this frame.
     */
    sheet.binding = Binding(ButtonBinding(FrameLayout(context).apply { addView(ZButton(context).apply { isClickable = false }) }))
    sheet.buttonLD.observe(this, LiveDataDispatchObserver(sheet, 4))
    /**
     * A null response clears data, the title and the button value.
     */
    PageApi.fetch("quick_delivery/sheet", QdGenericBottomSheetData::class.java) { sheet.data = it; title.text = it?.title; sheet.buttonLD.value = it?.bottomButton }
    column(context, title, sheet.binding.bottomButton.root)
}) {
    class ButtonBinding(val root: View)

    class Binding(val bottomButton: ButtonBinding)

    lateinit var binding: Binding
    var data: QdGenericBottomSheetData? = null
    val config get() = data
    val buttonLD = MutableLiveData<ButtonData?>()

    fun adjustForSingleButton() {
        // Layout params are null until the frame is attached to a parent; in that case this call
        // does nothing.
        binding.bottomButton.root.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    companion object {
        const val SHEET_TYPE_WITH_TOP_MARGIN = "with_top_margin"

        @JvmStatic
        fun setupButton(root: ViewGroup?, data: ButtonData) {
            (root?.getChildAt(0) as? ZButton)?.text = data.text
        }
    }
}
