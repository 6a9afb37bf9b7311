/*
 * Shows a single back button whose click goes to ClickActionListener, and exposes onBackPressed,
 * which hands over to the activity's own back handling.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.faq.views.ClickActionListener
import com.zomato.ui.atomiclib.utils.button

class RepeatCustomisationFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        button(requireContext(), getString(R.string.back), ClickActionListener(this, 15))

    /**
     * requireActivity throws when the fragment is not attached.
     */
    fun onBackPressed() = requireActivity().onBackPressed()
}
