/*
 * Carries a nullable amount, which is appended to the money page's query.
 */
package com.zomato.walletkit.wallet.utils

class MoneySelectionBottomSheetData(val amount: Int?)
