package com.library.zomato.ordering.dine.checkoutCart.view

import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineSheetCommunicator
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineSheetPageFragment

class DineCheckoutCartFragment : DineSheetPageFragment("dine/checkout/sheet", 12)

class DineCheckoutBottomSheetCommunicator(fragment: DineCheckoutCartFragment) : DineSheetCommunicator(fragment)
