/*
 * Handles a VerifyPhoneResponse. Status 1 tells a PersonalDetailsActivity host that the given
 * mobile and country code are verified. Any other status, or a failed call, starts the fragment's
 * call verification timer instead.
 */
package com.zomato.ui.android.activities.phoneverification

import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.zomato.commons.network.NetworkCallback

class PhoneVerificationCallback(private val fragment: CheckPhoneVerificationFragment, private val mobile: String?, private val countryCode: String?) : NetworkCallback<VerifyPhoneResponse> {
    override fun onSuccess(response: VerifyPhoneResponse) {
        // On status 1, a host of any other type is told nothing.
        if (response.getStatus() == 1) (fragment.hostActivity as? PersonalDetailsActivity)?.onPhoneVerified(mobile, countryCode)
        else fragment.startCallVerificationTimer()
    }

    override fun onFailure(e: Throwable?) = fragment.startCallVerificationTimer()
}
