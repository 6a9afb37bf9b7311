/*
 * Three static entry points for showing no-CVV details. One shows the title and message in an
 * alert whose OK button runs the optional listener, one writes them as text into a given
 * container, and one places a CardCVVFragment in a container slot.
 */
package com.zomato.cartkit

import android.app.AlertDialog
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.models.NoCvvDetailsData

object CartKitNavigation {
    @JvmStatic
    fun showNoCvvDetails(fragment: Fragment, fragmentManager: FragmentManager, listener: (() -> Unit)?, data: NoCvvDetailsData) {
        AlertDialog.Builder(fragment.requireContext()).setTitle(data.title).setMessage(data.message)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.invoke() }.show()
    }

    @JvmStatic
    fun showNoCvvDetails(fragment: Fragment, fragmentManager: FragmentManager, container: ViewGroup, data: NoCvvDetailsData) {
        // Clearing first keeps repeated calls from stacking texts; a null title or message is
        // dropped, so the text has one line, two lines or none.
        container.removeAllViews()
        container.addView(TextView(fragment.requireContext()).apply { text = listOfNotNull(data.title, data.message).joinToString("\n") })
    }

    @JvmStatic
    fun attachToContainer(fragment: Fragment, fragmentManager: FragmentManager, containerId: Int) {
        // A fragment is added only when the slot is empty, so repeated calls keep the existing
        // one.
        if (fragmentManager.findFragmentById(containerId) == null) fragmentManager.beginTransaction().replace(containerId, CardCVVFragment()).commit()
    }
}
