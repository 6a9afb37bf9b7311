package com.library.zomato.ordering.smartmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.faq.views.ClickActionListener
import com.zomato.ui.atomiclib.utils.button

/** The restaurant's ([RES_ID]) menu in AR; its back button leaves, tracked. */
class SmartMenuFragment : Fragment() {
    /** The toolbar's left action, for the restaurant shown. */
    class LeftAction(val resId: String?)

    val leftAction: LeftAction? get() = LeftAction(arguments?.getString(RES_ID))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        button(requireContext(), getString(R.string.back), ClickActionListener(this, 17))

    companion object {
        const val RES_ID = "res_id"
    }
}
