/*
 * An OTP entry sheet of an input and a resend button, driven by a countdown in countdownLiveData.
 * The view builder creates the button, observes the countdown on the view lifecycle, then starts
 * it at 30.
 */
package com.zomato.android.zcommons.otpBottomSheet

import android.os.Handler
import android.os.Looper
import android.widget.EditText
import androidx.camera.view.SwitchingObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.CodeDialogFragment
import com.zomato.ui.atomiclib.utils.column

/** Entering the OTP sent: resending it is offered once its countdown from 30 s runs out (-1). */
open class BaseOTPBottomSheet : CodeDialogFragment({ context ->
    with(this as BaseOTPBottomSheet) {
        resendOTPButton = ZButton(context)
        countdownLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 18))
        count(30)
        column(context, EditText(context), resendOTPButton)
    }
}) {
    val countdownLiveData = MutableLiveData<Long?>()
    lateinit var resendOTPButton: ZButton
    val resendText: String get() = getString(R.string.resend_otp_in)

    fun count(seconds: Long) {
        // Posts the seconds left while above zero and -1 once zero is reached: 30, 29, … 1, then
        // -1, one step per second on the main looper.
        countdownLiveData.value = if (seconds > 0) seconds else -1
        if (seconds > 0) Handler(Looper.getMainLooper()).postDelayed({ count(seconds - 1) }, 1000)
    }

    companion object {
        @JvmStatic
        fun updateButtonStyle(button: ZButton, enabled: Boolean, type: String, size: String, text: String) {
            button.text = text
            // Red when enabled, grey otherwise.
            button.setTextColor(ContextCompat.getColor(button.context, if (enabled) R.color.sushi_red_500 else R.color.sushi_grey_400))
        }
    }
}
