/*
 * Shows the offers passed under ARG_OFFERS as one line each in a scrolling dialog, keeps the
 * scroll view in containerView, and posts a runnable once the view exists. maxHeightRatio and
 * bottomSheetHeight are exposed, and the height stays 0 until setBottomSheetHeight is called.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.room.s

class OfferItemSelectionSheetFragment : DialogFragment() {
    val maxHeightRatio = 0.8
    var containerView: ScrollView? = null
        private set
    var bottomSheetHeight = 0
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // split keeps empty pieces, so "A,,B" gives three rows, one of them blank; a missing
        // argument adds no rows.
        arguments?.getString(ARG_OFFERS)?.split(',')?.forEach { list.addView(TextView(inflater.context).apply { text = it }) }
        return ScrollView(inflater.context).apply { addView(list) }.also { containerView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(s(this, 7))
    }

    fun setBottomSheetHeight(height: Int) {
        bottomSheetHeight = height
    }

    companion object {
        const val ARG_OFFERS = "offers"
    }
}
