package com.grofers.quickdelivery.ui.screens.productListing.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.application.zomato.faq.views.ClickActionListener
import com.zomato.ui.atomiclib.utils.button

/** Asks for the user's age consent; its terms link opens the terms. */
class AgeConsentBottomSheet : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        button(requireContext(), getString(R.string.age_consent_terms), ClickActionListener(this, 9))
}
