package com.application.zomato.brandreferral.repo

import java.io.Serializable

/** A brand referral's page from the API. */
class BrandReferralResponse(val title: String? = null) : Serializable

/** What a brand referral screen opens for ("collect"). */
class BrandReferralInitModel(val type: String) : Serializable
