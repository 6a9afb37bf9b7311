package com.library.zomato.ordering.data

import com.zomato.android.zcommons.popups.CustomAlertPopupData

/** A free dish unlocked at [minOrderValue]; [unlockPopupData] tells the user it is unlocked. */
class FreebieOffer(val minOrderValue: Double = 0.0, val unlockPopupData: CustomAlertPopupData? = null)
