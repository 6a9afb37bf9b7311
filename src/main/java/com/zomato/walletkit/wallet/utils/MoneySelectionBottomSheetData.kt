package com.zomato.walletkit.wallet.utils

/** The amount the money sheet opens with. */
class MoneySelectionBottomSheetData(val amount: Int?)
