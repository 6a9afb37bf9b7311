/*
 * A two-state phone step: entry mode shows the number field and the send button, while pending
 * mode shows where the code was sent and a change-number button. pendingState decides the mode:
 * null means entry, and a number means pending.
 */
package com.application.zomato.phoneverification.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class PhoneVerificationFragment : Fragment() {
    class PhoneVerificationViewModel : ViewModel() {
        val pendingState = MutableLiveData<String?>()
    }

    lateinit var viewModel: PhoneVerificationViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        viewModel = ViewModelProvider(this).get(PhoneVerificationViewModel::class.java)
        val phone = EditText(context)
        // Send stores the typed text as the pending number, and the observer turns that into
        // pending mode.
        val send = button(context, getString(R.string.phone_send_code)) { viewModel.pendingState.value = phone.text.toString() }
        val sentTo = ZTextView(context)
        val pending = column(context, sentTo, button(context, getString(R.string.phone_change_number), ActionClickListener(this, 3)))
        viewModel.pendingState.observe(viewLifecycleOwner) {
            // The observer hides one group as it shows the other, and send copies the phone
            // field's visibility.
            sentTo.text = it?.let { getString(R.string.phone_code_sent, it) }
            pending.visibility = if (it == null) View.GONE else View.VISIBLE
            phone.visibility = if (it == null) View.VISIBLE else View.GONE
            send.visibility = phone.visibility
        }
        // Reset on every view creation, so the entry form shows first even though the ViewModel
        // keeps its value across recreation.
        viewModel.pendingState.value = null
        return column(context, phone, send, pending)
    }
}
