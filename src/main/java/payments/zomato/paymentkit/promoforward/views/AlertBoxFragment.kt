/*
 * Builds an AlertDialog from the AlertBoxData under "alert_box_data". Both buttons have null
 * listeners, so a press only closes the dialog, and with no arguments requireArguments throws.
 */
package payments.zomato.paymentkit.promoforward.views

import android.app.AlertDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData

class AlertBoxFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?) = (requireArguments().getSerializable("alert_box_data") as AlertBoxData).let {
        AlertDialog.Builder(requireContext()).setTitle(it.title).setMessage(it.message).setPositiveButton(it.positiveButton, null).setNegativeButton(it.negativeButton, null).create()
    }
}
