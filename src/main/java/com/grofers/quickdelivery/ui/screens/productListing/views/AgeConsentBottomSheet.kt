/*
 * An age-consent dialog with a terms button and a positive button. On each view creation, it
 * publishes consent data whose actions are keyed by trigger name. The positive entry holds a
 * deep-link action built from the positive argument.
 */
package com.grofers.quickdelivery.ui.screens.productListing.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.library.zomato.jumbo2.Jumbo
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.column
import com.application.zomato.R
import com.application.zomato.faq.views.ClickActionListener
import com.zomato.ui.atomiclib.utils.button

class AgeConsentBottomSheet : DialogFragment() {
    class AgeConsentData(val triggerActions: Map<String, List<ActionItemData>>?)

    val ageConsentLiveData = MutableLiveData<AgeConsentData>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        /**
         * The map always has the positive key. With no positive argument its list is empty; with a
         * positive string, it holds one deeplink action built from that string.
         */
        ageConsentLiveData.value = AgeConsentData(mapOf("positive" to listOfNotNull(arguments?.getString("positive")?.let { ActionItemData("deeplink", CalvizoDeeplinkActionData(it)) })))
        return column(requireContext(), button(requireContext(), getString(R.string.age_consent_terms), ClickActionListener(this, 9)),
            button(requireContext(), getString(R.string.age_consent_positive), ActionClickListener(this, 8)))
    }

    companion object {
        @JvmStatic
        fun trackAction(action: String) = Jumbo.logEvent("age_consent_action", null, action)
    }
}
