/*
 * Typed view binding for fragment_card_cvv. inflate inflates the layout once and looks up the
 * consent checkbox and pay button, so callers use fields instead of repeated lookups.
 */
package payments.zomato.paymentkit.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import com.application.zomato.R

class FragmentCardCvvBinding private constructor(val root: LinearLayout, val consentCheckbox: CheckBox, val payButton: Button) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCardCvvBinding {
            // The layout's root must be a LinearLayout, or this cast throws.
            val root = inflater.inflate(R.layout.fragment_card_cvv, parent, attachToParent) as LinearLayout
            return FragmentCardCvvBinding(root, root.findViewById(R.id.consent_checkbox), root.findViewById(R.id.pay_button))
        }
    }
}
