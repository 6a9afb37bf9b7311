/*
 * Phone-number verification screen. The base-class lambda builds the UI: an EditText stored as
 * phoneInputView, and a button that saves the number into mobile and loads the verify page into
 * verifyLD. verifyLD is observed for the life of the view. startCallVerificationTimer uses the
 * main-thread handler to schedule a missed-call check through service. onDestroyView cancels
 * anything that is still pending. country_code and technique are read from the fragment arguments.
 */
package com.library.zomato.ordering.order

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.camera.camera2.internal.y2
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.library.zomato.commonskit.PageApi
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.zomato.commons.network.NetworkCall
import com.zomato.commons.network.Resource
import com.zomato.ui.android.activities.phoneverification.BasePhoneVerificationFragment
import com.zomato.ui.android.activities.phoneverification.PhoneVerificationCallback
import com.zomato.ui.android.activities.phoneverification.PhoneVerificationService
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** Verifies a typed number with the app's API; the keyboard comes up for the number once the screen shows. */
class CheckPhoneVerificationFragment : BasePhoneVerificationFragment({ context ->
    val fragment = this as CheckPhoneVerificationFragment
    /**
     * The field is stored before the view is returned so the overridden phoneInputView is
     * available. The posted task runs only after the field is attached to a window.
     */
    val phone = EditText(context).also { fragment.phoneInputView = it; it.post(y2(fragment, 11)) }
    /**
     * Using viewLifecycleOwner ties the observer to this view, so a recreated view registers a
     * fresh observer and the old one is dropped.
     */
    fragment.verifyLD.observe(viewLifecycleOwner, CartPageObserver(fragment, 15))
    column(context, phone, button(context, getString(R.string.phone_verify)) {
        // mobile is captured at tap time, so a later missed-call check uses the last number
        // submitted.
        fragment.mobile = phone.text.toString()
        // The number is placed into the path as typed, e.g. 98765 gives phone/verify?mobile=98765.
        // The callback's value is set on verifyLD, which the observer above receives.
        PageApi.load("phone/verify?mobile=${fragment.mobile}", VerifyPhoneResponse::class.java) { fragment.verifyLD.value = it }
    })
}) {
    // Created with no value, so its observer is not called until a response is set.
    val verifyLD = MutableLiveData<Resource<VerifyPhoneResponse>?>()
    var isProgressRunning = false
    var mobile: String? = null
    // Re-read from arguments on every access; it is null when no country_code argument was passed.
    val countryCode: String? get() = arguments?.getString("country_code")
    val verificationTechnique: String? get() = arguments?.getString("technique")
    override val hostActivity: Activity get() = requireActivity()
    override var phoneInputView: View? = null
    // Bound to the main looper, so delayed checks run on the UI thread. The same handler is
    // cleared in onDestroyView.
    val mHandler = Handler(Looper.getMainLooper())
    var service: PhoneVerificationService? = null
    var verificationCall: NetworkCall<VerifyPhoneResponse>? = null
    var phoneVerificationCallback: PhoneVerificationCallback? = null
    var startListeningForMissedCall = 0L

    // Each call schedules its own check CALL_CHECK_MS (3000 ms) later; calling it twice queues two
    // checks.
    fun startCallVerificationTimer() {
        mHandler.postDelayed({
            // isAdded skips the check once the fragment is detached. A null service enqueues
            // nothing and sets verificationCall to null. Otherwise phoneVerificationCallback must
            // be set by then, or the !! throws.
            if (isAdded) verificationCall = service?.checkMissedCall(mobile, countryCode)?.also { it.enqueue(phoneVerificationCallback!!) }
        }, CALL_CHECK_MS)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null token removes every pending callback, cancelling any missed-call check once the
        // view is gone.
        mHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val CALL_CHECK_MS = 3000L
    }
}
