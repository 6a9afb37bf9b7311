package com.library.zomato.ordering.crystal.network.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.basePaymentHelper.PaymentResult

/** The API's word on a paid tip: the action to take on success. */
class TipsPaymentStatusResponse(val successAction: ActionItemData? = null) : PaymentResult
