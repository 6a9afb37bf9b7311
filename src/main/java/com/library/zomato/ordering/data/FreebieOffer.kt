/*
 * The minimum order value defaults to 0.0, and the unlock popup is optional.
 */
package com.library.zomato.ordering.data

import com.zomato.android.zcommons.popups.CustomAlertPopupData

class FreebieOffer(val minOrderValue: Double = 0.0, val unlockPopupData: CustomAlertPopupData? = null)
