package com.zomato.android.zcommons.otpBottomSheet

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.camera.view.SwitchingObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.column

/** Entering the OTP sent to the user: resending it is offered once its countdown from 30 s runs out (-1). */
open class BaseOTPBottomSheet : DialogFragment() {
    val countdownLiveData = MutableLiveData<Long?>()
    lateinit var resendOTPButton: ZButton
    val resendText: String get() = getString(R.string.resend_otp_in)
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        resendOTPButton = ZButton(inflater.context)
        return column(inflater.context, EditText(inflater.context), resendOTPButton)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        countdownLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 18))
        count(30)
    }

    private fun count(seconds: Long) {
        countdownLiveData.value = if (seconds > 0) seconds else -1
        if (seconds > 0) handler.postDelayed({ count(seconds - 1) }, 1000)
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        /** Shows [text] on [button], in the kit's red while it can be tapped, grey while not. */
        @JvmStatic
        fun updateButtonStyle(button: ZButton, enabled: Boolean, type: String, size: String, text: String) {
            button.text = text
            button.setTextColor(ContextCompat.getColor(button.context, if (enabled) R.color.sushi_red_500 else R.color.sushi_grey_400))
        }
    }
}
