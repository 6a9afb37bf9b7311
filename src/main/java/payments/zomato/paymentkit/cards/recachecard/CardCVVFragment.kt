package payments.zomato.paymentkit.cards.recachecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.zomato.commons.network.Resource
import paymentgateway.PaymentGateway
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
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
        binding.payButton.setOnClickListener { paymentLiveData.value = makePayment() }
        paymentLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 28))
    }

    val paymentLiveData = MutableLiveData<Resource<MakePaymentResponse>>()

    private fun makePayment(): Resource<MakePaymentResponse> {
        if (PaymentGateway.pay(0.0)) return Resource.success(MakePaymentResponse(getString(R.string.card_paid)))
        val message = getString(R.string.cart_payment_not_made)
        return Resource.error(message, MakePaymentResponse(message))
    }

    companion object {
        const val ARG_CARD_ID = "card_id"
    }
}
