package payments.zomato.paymentkit.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import com.application.zomato.R

class FragmentCardCvvBinding private constructor(val root: CheckBox, val consentCheckbox: CheckBox) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCardCvvBinding {
            val root = inflater.inflate(R.layout.fragment_card_cvv, parent, attachToParent) as CheckBox
            return FragmentCardCvvBinding(root, root)
        }
    }
}
