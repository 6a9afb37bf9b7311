package com.application.zomato.brandreferral.repo

import java.io.Serializable

class BrandReferralResponse(val title: String? = null, val bottomContainer: BrandReferralBottomContainerButtonData? = null) : Serializable

class BrandReferralInitModel(val type: String) : Serializable
