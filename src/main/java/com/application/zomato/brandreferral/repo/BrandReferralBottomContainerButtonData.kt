package com.application.zomato.brandreferral.repo

import com.zomato.ui.atomiclib.data.button.ButtonData

/** The brand referral page's bottom buttons, side by side when [orientation] is "horizontal", else stacked. */
class BrandReferralBottomContainerButtonData(val items: List<ButtonData>? = null, val orientation: String? = null)
