/*
 * Retrofit definition of a GET to phone/verify_call with mobile and country_code query parameters.
 * Retrofit leaves out a parameter passed as null.
 */
package com.zomato.ui.android.activities.phoneverification

import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.zomato.commons.network.NetworkCall
import retrofit2.http.GET
import retrofit2.http.Query

interface PhoneVerificationService {
    @GET("phone/verify_call")
    fun checkMissedCall(@Query("mobile") mobile: String?, @Query("country_code") countryCode: String?): NetworkCall<VerifyPhoneResponse>
}
