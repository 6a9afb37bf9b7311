package com.grofers.quickdelivery.ui.screens.productListing.views

import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.ui.atomiclib.utils.CodeDialogFragment
import com.zomato.ui.atomiclib.utils.button

/** The products to buy more of; its close button closes it. */
class ProductBuyMoreBottomSheet : CodeDialogFragment({ button(it, getString(R.string.common_close), ViewClickDispatcher(this, 9)) })
