package com.application.zomato.brandreferral.repo

import com.zomato.ui.atomiclib.data.button.ButtonData

/** Brand referral's bottom buttons, in a row when [orientation] is "horizontal". */
class BrandReferralBottomContainerButtonData(val items: List<ButtonData>? = null, val orientation: String? = null)
