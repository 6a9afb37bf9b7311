package payments.zomato.paymentkit.cards.recachecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import kotlin.jvm.internal.Ref.ObjectRef
import payments.zomato.paymentkit.databinding.FragmentCardCvvBinding

class CardCVVFragment : Fragment() {
    lateinit var binding: FragmentCardCvvBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCardCvvBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val card = ObjectRef<String>()
        binding.consentCheckbox.setOnClickListener(TypeFaqCardClickListener(21, this, card))
        card.element = arguments?.getString(ARG_CARD_ID)
    }

    companion object {
        const val ARG_CARD_ID = "card_id"
    }
}
