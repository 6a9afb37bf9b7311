/*
 * A dialog that collects free-text cooking instructions. onCreateView builds an EditText and two
 * buttons stacked in a column. onDoneClicked passes the typed text to the host activity and then
 * closes the dialog. The input field is assigned only in onCreateView, so onDoneClicked depends on
 * the view having been created.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class SpecialInstructionsBottomSheetV2 : DialogFragment() {
    interface Listener {
        fun onInstructionsAdded(instructions: String)
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var input: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        input = EditText(inflater.context).apply { setHint(R.string.cooking_instructions) }
        return column(inflater.context, input, button(inflater.context, getString(R.string.done_button), ClickDispatcher(this, 18)), button(inflater.context, getString(R.string.back), ViewClickDispatcher(this, 16)))
    }

    /**
     * If the activity does not implement Listener, the text goes nowhere, but the dialog is still
     * dismissed.
     */
    fun onDoneClicked() {
        (activity as? Listener)?.onInstructionsAdded(input.text.toString())
        dismiss()
    }
}
