/*
 * Shows a dialog with one line of text and one button whose click goes to ClickDispatcher with
 * actionId.
 */
package com.application.zomato.language.sideProfile.genericFormV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

open class TextButtonSheet(private val textRes: Int, private val buttonRes: Int, private val actionId: Int) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A title argument wins over textRes, and textRes 0 leaves the text empty.
        val text = TextView(inflater.context).apply { text = arguments?.getString("title") ?: if (textRes == 0) null else getString(textRes) }
        return column(inflater.context, text, button(inflater.context, getString(buttonRes), ClickDispatcher(this, actionId)))
    }
}
